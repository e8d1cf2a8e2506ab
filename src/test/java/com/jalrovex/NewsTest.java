/*
 * Robolectric tests for the forex news and WFB services pagers and for the link and video screens
 * they open. Through the running app they page through items and check each item's button label,
 * the intent it starts or the no-link toast. They also check that reaching the third news page
 * reloads the list once. Adapters built directly check the intro and end pages around the items;
 * with the backend erroring or stopped, the tests check which screens report it. The last test
 * builds the link and video activities from intents and checks the URL each loads.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalrovex.activity.AuthorActivity;
import com.jalrovex.activity.HomePageActivity;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.activity.VideoPlayerActivity1;
import com.jalrovex.activity.WFBDetailActivity;
import com.jalrovex.adapter.ForexNewsAdapter;
import com.jalrovex.adapter.WFBAdapter;
import com.jalrovex.fragment.ForexNewsFragment;
import com.jalrovex.fragment.WFBServiceFragment;
import com.jalrovex.modal.ForexNewsDetail;
import com.jalrovex.modal.WFBNewsDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class NewsTest extends AppTestBase {
    /**
     * Toast both pagers show when an item has no link.
     */
    private static final String NO_LINK = "There Is no Link Avaliable For this Post";

    @Test
    public void forexNewsPagesOpenTheirLinksAndTheThirdPageReloadsOnce() throws Exception {
        MainActivity activity = startApp();
        ViewPager pager = activity.findViewById(R.id.vertical_viewpager);
        // a new user: two intro pages, three news items, the end page
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        View article = page(pager, "EUR/USD holds above 1.08 ahead of the rate decision");
        assertEquals("Read More", ((TextView) article.findViewById(R.id.textView)).getText().toString());
        article.findViewById(R.id.read_more).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(WFBDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.example.com/news/eur-usd-rate-decision", detail.getStringExtra("URL"));

        pager.setCurrentItem(2, false);
        // Reaching index 2 stores the returning-user flag and reloads the pager: 6 pages (2 intro
        // + 3 news + 1 end) become 4 (3 news + 1 end).
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertTrue(prefs().getBoolean(ForexNewsFragment.PREF_NEW, false));
        // After the reload the intro pages are gone, so the news items sit at indexes 0 to 2 and
        // the end page at 3.
        pager.setCurrentItem(1, false);
        View video = page(pager, "Weekly outlook: gold, oil and the yen");
        assertEquals("Watch Video", ((TextView) video.findViewById(R.id.textView)).getText().toString());
        video.findViewById(R.id.read_more).performClick();
        Intent player = nextStartedActivity();
        assertEquals(VideoPlayerActivity1.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.example.com/video/weekly-outlook.mp4", player.getStringExtra("URL"));
        // A news item with no link gives the toast instead.
        page(pager, "GBP slips after weak retail sales").findViewById(R.id.read_more).performClick();
        assertEquals(NO_LINK, ShadowToast.getTextOfLatestToast());

        // the reload happens once: reaching the third page again keeps the same pages
        pager.setCurrentItem(2, false);
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void introAndEndPagesFrameTheNewsItems() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The adapters are built here without their fragment, so the static preferences they read
        // the returning-user flag from are assigned by hand; the flag is still unset at this
        // point.
        ForexNewsFragment.pref = prefs();
        FrameLayout container = new FrameLayout(activity);
        // new user, no news: intro, intro, end
        ForexNewsAdapter newUser = new ForexNewsAdapter(activity, Collections.<ForexNewsDetail>emptyList());
        assertEquals(3, newUser.getCount());
        assertEquals(activity.getString(R.string.intro_one), text(newUser.instantiateItem(container, 0)));
        assertEquals(activity.getString(R.string.intro_two), text(newUser.instantiateItem(container, 1)));
        assertEquals(activity.getString(R.string.news_end), text(newUser.instantiateItem(container, 2)));
        // returning user: only the end page
        prefs().edit().putBoolean(ForexNewsAdapter.PREF_NEW, true).commit();
        ForexNewsAdapter adapter = new ForexNewsAdapter(activity, new ArrayList<ForexNewsDetail>());
        assertEquals(1, adapter.getCount());
        assertEquals(activity.getString(R.string.news_end), text(adapter.instantiateItem(container, 0)));
        // each adapter finds its end page by its own count
        assertEquals(activity.getString(R.string.news_end), text(newUser.instantiateItem(container, 2)));
        WFBServiceFragment.pref = prefs();
        // WFBAdapter adds only the end page, with no intro pages: 0 posts give 1 page and 2 posts
        // give 3.
        WFBAdapter noPosts = new WFBAdapter(activity, Collections.<WFBNewsDetail>emptyList());
        assertEquals(1, noPosts.getCount());
        assertEquals(3, new WFBAdapter(activity, Arrays.asList(new WFBNewsDetail(), new WFBNewsDetail())).getCount());
        assertEquals(activity.getString(R.string.news_end), text(noPosts.instantiateItem(container, 0)));
    }

    private static String text(Object page) {
        // Assumes each page's first child is the TextView holding its text; any other layout fails
        // with a ClassCastException.
        return ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString();
    }

    @Test
    public void aServerErrorShowsTheToastInsteadOfPages() throws Exception {
        MainActivity activity = startApp();
        // Errors are turned on after the first screen has loaded, so only the screens opened below
        // get them.
        serverErrors();
        for (int menuItem : new int[] {R.id.menu_wfb_services, R.id.menu_forex_news}) {
            // The count is taken before each click, so each screen must add its own toast; the
            // toast from the previous loop does not satisfy the wait.
            int shown = ShadowToast.shownToastCount();
            shadowOf(activity).clickMenuItem(menuItem);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("Something Went Wrong Try Other Some Times", ShadowToast.getTextOfLatestToast());
            // No adapter means no pages were built from the failed answer.
            assertNull(((ViewPager) screen(activity).getView()).getAdapter());
        }
    }

    @Test
    public void aScreenLeftBeforeItsAnswerShowsNothing() throws Exception {
        MainActivity activity = startApp();
        stopBackend();
        int shown = ShadowToast.shownToastCount();
        for (int menuItem : new int[] {R.id.menu_wfb_services, R.id.menu_forex_news, R.id.menu_broker_list}) {
            shadowOf(activity).clickMenuItem(menuItem);
            // Committing each switch at once means the WFB and news screens are left while their
            // requests are still pending.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        // only the broker list, still shown, says that its request failed
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // settle() lets any later callbacks run, so a toast from a screen already left would push
        // the count past shown + 1.
        settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void wfbPostsOpenTheirLinkAndTheirAuthor() throws Exception {
        MainActivity activity = startApp();
        ViewPager pager = (ViewPager) open(activity, R.id.menu_wfb_services).getView();
        // two posts and the closing page
        assertEquals(3, pager.getAdapter().getCount());
        View post = page(pager, "Account management for funded traders");
        // The post shows its author's name, and clicking linearLayout2 opens that author with ID
        // "7", the same id AuthorTest shows as Nadia Perrin.
        assertEquals("Nadia Perrin", ((TextView) post.findViewById(R.id.post_by)).getText().toString());
        post.findViewById(R.id.read_more).performClick();
        // A post with a link starts a screen with the link in its "URL" extra.
        assertEquals("https://www.example.com/services/account-management", nextStartedActivity().getStringExtra("URL"));
        post.findViewById(R.id.linearLayout2).performClick();
        Intent author = nextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("7", author.getStringExtra("ID"));
        page(pager, "One-to-one MT4 coaching").findViewById(R.id.read_more).performClick();
        assertEquals(NO_LINK, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkAndVideoScreensLoadTheirUrl() {
        // The "WFB" extra becomes each screen's title and the "URL" extra is what it loads.
        Intent intent = new Intent(context, WFBDetailActivity.class)
                .putExtra("URL", "https://www.example.com/page").putExtra("WFB", "Forex News");
        WFBDetailActivity detail = Robolectric.buildActivity(WFBDetailActivity.class, intent).setup().get();
        assertEquals("Forex News", detail.getTitle().toString());
        // Assumes the WebView is the activity's whole content view, the first child of
        // android.R.id.content; the VideoView check below assumes the same.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.example.com/page", shadowOf(web).getLastLoadedUrl());

        intent = new Intent(context, VideoPlayerActivity1.class)
                .putExtra("URL", "https://www.example.com/v.mp4").putExtra("WFB", "Video Player");
        VideoPlayerActivity1 player = Robolectric.buildActivity(VideoPlayerActivity1.class, intent).setup().get();
        assertEquals("Video Player", player.getTitle().toString());
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.example.com/v.mp4", shadowOf(videoView).getVideoURIString());
    }
}
