/*
 * Robolectric tests for the broker list and the promo offers screen. The vote test clicks like and
 * dislike in the running list and checks each row's counts and selection at once. It then polls
 * the server through the app's own Retrofit API until the stored vote and counts match. The
 * binding test gives an adapter hand-built brokers to map viewstatus to the selected buttons, and
 * the promo test binds rows directly to check names and the header and footer colours by position.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrovex.activity.HomePageActivity;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.api.ApiManager;
import com.jalrovex.adapter.BrokerAdapter;
import com.jalrovex.modal.Broker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class BrokerPromoTest extends AppTestBase {

    @Test
    public void aVoteMovesTheCountsAndTheBackendKeepsIt() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = (RecyclerView) open(activity, R.id.menu_broker_list).getView();
        waitFor(() -> list.getChildCount() == 3);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Northgate FX starts at 10 likes and 4 dislikes, with no vote from this device
        row.itemView.findViewById(R.id.like).performClick();
        // The row's counts change right after the click, with no wait, so they are asserted before
        // any answer could arrive.
        assertCounts(row, "11", "4");
        assertTrue(row.itemView.findViewById(R.id.like).isSelected());
        // The server lags the click, so this polls until it records viewstatus "1" (a like) for
        // this device, and only then reads the counts.
        waitFor(() -> backendBroker("1").getViewstatus().equals("1"));
        assertEquals("11", backendBroker("1").getBrokerLike());
        assertEquals("4", backendBroker("1").getBrokerDislike());

        // Changing a like into a dislike moves one count rather than adding one: 11/4 becomes
        // 10/5, not 11/5.
        row.itemView.findViewById(R.id.dis_like).performClick();
        // The row is updated at once here too, so the values the server stores are compared after
        // it catches up.
        assertCounts(row, "10", "5");
        waitFor(() -> backendBroker("1").getViewstatus().equals("2"));
        assertEquals("10", backendBroker("1").getBrokerLike());
        assertEquals("5", backendBroker("1").getBrokerDislike());

        // Bluewater Markets, 7 and 2, no vote yet: a dislike leaves the likes alone
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        second.itemView.findViewById(R.id.dis_like).performClick();
        assertCounts(second, "7", "3");
        waitFor(() -> backendBroker("2").getViewstatus().equals("2"));
        assertEquals("7", backendBroker("2").getBrokerLike());
        assertEquals("3", backendBroker("2").getBrokerDislike());
    }

    private static void assertCounts(RecyclerView.ViewHolder row, String like, String dislike) {
        assertEquals(like, ((TextView) row.itemView.findViewById(R.id.like_cnt)).getText().toString());
        assertEquals(dislike, ((TextView) row.itemView.findViewById(R.id.dislike_cnt)).getText().toString());
    }

    /**
     * Fetches the whole broker list for this test's device id with a blocking execute() and
     * returns the broker with the given id. An I/O failure or a missing id fails the test instead
     * of returning null. Called from inside waitFor conditions, so each poll sends a new request.
     */
    private Broker backendBroker(String id) {
        try {
            for (Broker broker : MainActivity.retrofit.create(ApiManager.class).fetchBroker(DEVICE_ID).execute().body().getBrokers()) {
                if (broker.getBrokerId().equals(id)) {
                    return broker;
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no broker " + id);
    }

    @Test
    public void aRowShowsThisDevicesVote() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Gson gson = new Gson();
        // Gson's lenient parsing accepts these unquoted keys and single quotes. Viewstatus 0, 1
        // and 2 stand for no vote, a like and a dislike, as the table below and the vote test
        // show.
        List<Broker> brokers = Arrays.asList(
                gson.fromJson("{broker_id:'1',broker_like:'1',broker_dislike:'1',viewstatus:'0'}", Broker.class),
                gson.fromJson("{broker_id:'2',broker_like:'1',broker_dislike:'1',viewstatus:'1'}", Broker.class),
                gson.fromJson("{broker_id:'3',broker_like:'1',broker_dislike:'1',viewstatus:'2'}", Broker.class));
        BrokerAdapter adapter = new BrokerAdapter(brokers, activity, DEVICE_ID);
        // Row i holds {like selected, dislike selected} for the broker bound at position i, whose
        // viewstatus is i.
        boolean[][] expected = {{false, false}, {true, false}, {false, true}};
        // one holder for all three rows, as a recycled row is bound again
        BrokerAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        for (int status = 0; status < 3; status++) {
            // Each bind must also clear what the previous one set: going from position 1 to 2 must
            // turn like off as it turns dislike on.
            adapter.onBindViewHolder(holder, status);
            assertEquals(expected[status][0], holder.itemView.findViewById(R.id.like).isSelected());
            assertEquals(expected[status][1], holder.itemView.findViewById(R.id.dis_like).isSelected());
        }
    }

    @Test
    public void promoOffersColourTheirCardsInFours() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = (RecyclerView) open(activity, R.id.menu_promo_offers).getView();
        // Five offers are expected, so positions 0 to 4 exist.
        assertEquals(5, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("Northgate FX", ((TextView) first.itemView.findViewById(R.id.name)).getText().toString());
        RecyclerView.ViewHolder fifth = list.getAdapter().createViewHolder(list, 0);
        // Position 4 wraps round to the first colours (4 % 4 = 0), while position 3 takes the
        // fourth; colorOne and colorone are two separate resources.
        list.getAdapter().bindViewHolder(fifth, 4);
        assertEquals(activity.getColor(R.color.colorOne), color(fifth, R.id.header));
        assertEquals(activity.getColor(R.color.colorone), color(fifth, R.id.footer));
        // Rebinding the same holder must replace the header colour left from position 4.
        list.getAdapter().bindViewHolder(fifth, 3);
        assertEquals(activity.getColor(R.color.colorFour), color(fifth, R.id.header));
    }

    private static int color(RecyclerView.ViewHolder holder, int id) {
        // The cast assumes the background was set as a plain colour; any other drawable fails the
        // test with a ClassCastException.
        return ((ColorDrawable) holder.itemView.findViewById(id).getBackground()).getColor();
    }
}
