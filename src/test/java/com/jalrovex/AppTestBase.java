package com.jalrovex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovex.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs each test against a fresh backend stand-in on the port of the app's base-URL setting, on a
 * device whose ANDROID_ID is set, as a device's is.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEVICE_ID = "a1b2c3d4e5f60718";
    protected Context context;
    private int port;
    private Backend backend;
    private HttpServer errors;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        port = Uri.parse(context.getString(R.string.base_url)).getPort();
        backend = new Backend(port);
    }

    /** Stops the backend, or the server that stands in its place: requests then fail. */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        if (errors != null) {
            errors.stop(0);
            errors = null;
        }
    }

    /** Puts a server in the backend's place that answers every request with HTTP 500. */
    protected void serverErrors() throws IOException {
        stopBackend();
        errors = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        errors.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errors.start();
    }

    /** Lets the answers already asked for arrive and runs their callbacks. */
    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("PrefLogFile", 0);
    }

    /** Runs the main looper until the condition holds, as the backend's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the app as the launcher does; waits for the first-start registration and the news. */
    protected MainActivity startApp() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> prefs().contains("reg_type"));
        waitForData(screen(activity));
        return activity;
    }

    /** Opens a screen from the menu and waits until its data has arrived. */
    protected static Fragment open(MainActivity activity, int menuItem) throws InterruptedException {
        shadowOf(activity).clickMenuItem(menuItem);
        Fragment fragment = screen(activity);
        waitForData(fragment);
        return fragment;
    }

    private static void waitForData(Fragment fragment) throws InterruptedException {
        View root = fragment.getView();
        waitFor(() -> root instanceof ViewPager ? ((ViewPager) root).getAdapter() != null
                : root instanceof RecyclerView ? ((RecyclerView) root).getAdapter() != null
                : root.getVisibility() == View.VISIBLE);
    }

    protected static Fragment screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The pager's page, among those it has made, whose R.id.title reads the given text. */
    protected static View page(ViewGroup pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.title);
            if (text != null && text.getText().toString().equals(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page titled " + title);
    }

    protected Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
