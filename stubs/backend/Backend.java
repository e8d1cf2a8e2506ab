// Stand-in for the app's PHP backend, which is not to be had here: a small HTTP server that answers
// every path of com.jalrovex.api.ApiManager with the JSON the app's modal classes read. Its data
// starts from seed.json beside it; brokers keep per-device votes and counts, and register.php keeps
// users by device id, for as long as the server runs.
// Alone: mvn -q compile exec:java -Dexec.mainClass=backend.Backend [-Dexec.arguments=PORT] (8089 by default).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Backend {
    private final HttpServer server;
    private final JsonObject seed;
    // device id -> broker id -> "1" (like) or "2" (dislike)
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    // device id -> user_info
    private final Map<String, JsonObject> users = new HashMap<>();

    public Backend(int port) throws IOException {
        seed = new JsonParser().parse(new InputStreamReader(
                Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new Backend(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "forex-news.php":
                answer = listing("news_details", seed.get("news_details"));
                break;
            case "forex-services.php":
                answer = listing("wfb_news_details", form.containsKey("user_id")
                        ? postsOf(form.get("user_id")) : seed.get("wfb_news_details"));
                break;
            case "promo-offers.php":
                answer = listing("promos", seed.get("promos"));
                break;
            case "country.php":
                answer = listing("country", seed.get("country"));
                break;
            case "terms-and-conditions.php":
                answer = listing("terms", seed.get("terms"));
                break;
            case "forex-broker.php":
                answer = form.containsKey("broker_id") ? vote(form) : listing("brokers", brokersFor(form.get("device_id")));
                break;
            case "register.php":
                answer = register(form);
                break;
            case "forex-services-author.php":
                String id = form.get("post_userid");
                answer = listing("author", id == null ? null : seed.getAsJsonObject("authors").get(id));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // success "1" with the data under key, or success "0" when there is none
    private static JsonObject listing(String key, JsonElement data) {
        JsonObject answer = new JsonObject();
        boolean found = data != null && !(data.isJsonArray() && data.getAsJsonArray().size() == 0);
        answer.addProperty("success", found ? "1" : "0");
        if (found) {
            answer.add(key, data);
        }
        return answer;
    }

    private JsonArray postsOf(String userId) {
        JsonArray posts = new JsonArray();
        for (JsonElement post : seed.getAsJsonArray("wfb_news_details")) {
            if (post.getAsJsonObject().get("post_userid").getAsString().equals(userId)) {
                posts.add(post);
            }
        }
        return posts;
    }

    private JsonArray brokersFor(String deviceId) {
        Map<String, String> mine = votes.getOrDefault(deviceId, Map.of());
        JsonArray brokers = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("brokers")) {
            JsonObject broker = element.getAsJsonObject().deepCopy();
            broker.addProperty("viewstatus", mine.getOrDefault(broker.get("broker_id").getAsString(), "0"));
            brokers.add(broker);
        }
        return brokers;
    }

    // Records this device's vote; a first vote adds one count, a changed vote moves one count
    // between like and dislike.
    private JsonObject vote(Map<String, String> form) {
        String brokerId = form.get("broker_id");
        String status = "1".equals(form.get("like")) ? "1" : "1".equals(form.get("dislike")) ? "2" : null;
        JsonObject broker = null;
        for (JsonElement element : seed.getAsJsonArray("brokers")) {
            if (element.getAsJsonObject().get("broker_id").getAsString().equals(brokerId)) {
                broker = element.getAsJsonObject();
            }
        }
        if (broker == null || status == null) {
            return listing("brokers", null);
        }
        String previous = votes.computeIfAbsent(form.get("device_id"), k -> new HashMap<>()).put(brokerId, status);
        if (!status.equals(previous)) {
            String added = status.equals("1") ? "broker_like" : "broker_dislike";
            String taken = status.equals("1") ? "broker_dislike" : "broker_like";
            broker.addProperty(added, broker.get(added).getAsInt() + 1);
            if (previous != null) {
                broker.addProperty(taken, broker.get(taken).getAsInt() - 1);
            }
        }
        return listing("vote", broker);
    }

    /**
     * The 8-field form (it carries user_reg_type) creates or updates the device's user; the 5-field
     * and 2-field forms update a known device. Every field sent is kept in the user's user_info.
     */
    private JsonObject register(Map<String, String> form) {
        String deviceId = form.get("user_device_id");
        JsonObject user = users.get(deviceId);
        if (user == null) {
            if (deviceId == null || !form.containsKey("user_reg_type")) {
                return listing("user_info", null);
            }
            user = new JsonObject();
            user.addProperty("user_mt4id", "");
            user.addProperty("user_gcm_id", "");
            users.put(deviceId, user);
        }
        for (Map.Entry<String, String> field : form.entrySet()) {
            user.addProperty(field.getKey(), field.getValue());
        }
        JsonObject answer = listing("user_info", user);
        answer.addProperty("message", "Your profile is saved");
        return answer;
    }
}
