/*
 * Drives the app against the local backend that AppTestBase starts for each test. It covers a
 * first start followed by every menu screen, direct API calls, and a dialog on the home page. The
 * helpers startApp, open and screen idle the main looper and wait for each screen's data, so each
 * assertion runs after the enqueued callbacks have finished.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrovex.activity.HomePageActivity;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.api.ApiManager;
import com.jalrovex.fragment.BrokerListFragment;
import com.jalrovex.fragment.ForexNewsFragment;
import com.jalrovex.fragment.ProfileDetailFragment;
import com.jalrovex.fragment.PromoOffersFragment;
import com.jalrovex.fragment.WFBServiceFragment;
import com.jalrovex.modal.Register;
import com.jalrovex.modal.response.TermsResponse;
import com.jalrovex.modal.response.WFBDetailResponse;
import com.jalrovex.view.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestBase {

    /** Also the README's start: it prints what the first screen shows. */
    @Test
    public void firstStartRegistersShowsForexNewsAndMenuOpensEachScreen() throws Exception {
        MainActivity activity = startApp();
        // startApp has already waited for reg_type, so the registration callback has written its
        // keys; dev_id is the ANDROID_ID the base set, as returned by the server.
        assertEquals(DEVICE_ID, prefs().getString("dev_id", ""));
        assertEquals("1", prefs().getString("reg_type", ""));
        // screen idles the main looper first, because the fragment commit in onCreate is not
        // applied at once.
        assertTrue(screen(activity) instanceof ForexNewsFragment);
        ViewPager pager = activity.findViewById(R.id.vertical_viewpager);
        System.out.println("Screen: " + MainActivity.title.getText());
        System.out.println("Pages: " + pager.getAdapter().getCount() + " (intro pages, news, end page)");
        pager.setCurrentItem(1, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView news = pager.getChildAt(i).findViewById(R.id.title);
            if (news != null) {
                System.out.println("First news: " + news.getText());
            }
        }
        assertEquals("Forex News", MainActivity.title.getText().toString());

        // The three arrays run in step, so item i must open screens[i] titled titles[i]. Ending on
        // Forex News checks that the first screen can be picked again from the menu.
        int[] items = {R.id.menu_wfb_services, R.id.menu_broker_list, R.id.menu_promo_offers, R.id.menu_profile, R.id.menu_forex_news};
        Class<?>[] screens = {WFBServiceFragment.class, BrokerListFragment.class, PromoOffersFragment.class, ProfileDetailFragment.class, ForexNewsFragment.class};
        String[] titles = {"WFB Services", "Broker List", "Promo Offers", "Profile Detail", "Forex News"};
        for (int i = 0; i < items.length; i++) {
            // open clicks the item and then waits until the new screen's pager or list has an
            // adapter or its root is visible; a fetch that never succeeds times out after ten
            // seconds.
            assertEquals(screens[i], open(activity, items[i]).getClass());
            assertEquals(titles[i], MainActivity.title.getText().toString());
        }
    }

    @Test
    public void callsWithNoScreenAnswerFromTheBackend() throws Exception {
        startApp();
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        TermsResponse terms = api.fetchTerms().execute().body();
        assertEquals("1", terms.getSuccess());
        assertTrue(terms.getTerms().contains("risk"));

        WFBDetailResponse posts = api.fetchUserWFBnews("8").execute().body();
        assertEquals(1, posts.getWFBNewsDetails().size());
        assertEquals("Tomas Reyes", posts.getWFBNewsDetails().get(0).getUserInfo().getName());

        // startApp has registered this device, so the server answers with that user, whose country
        // is the "-" sent at first start; an id it has never seen gets success "0".
        Register register = api.register("0", DEVICE_ID).execute().body();
        assertEquals("1", register.getSuccess());
        assertEquals(DEVICE_ID, register.getUserInfo().getUserDeviceId());
        assertEquals("-", register.getUserInfo().getUserCountry());

        assertEquals("0", api.register("0", "unknown-device").execute().body().getSuccess());
    }

    @Test
    public void mt4DialogAndHomePageOpen() {
        // setup() takes the activity through create, start and resume, so the dialog has a visible
        // window to attach to.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        CustomDialog dialog = new CustomDialog(home);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
    }
}
