/*
 * Robolectric tests for the profile form. A name is stored in preferences before the form opens,
 * so the test can see it prefilled. Other tests save edited fields and check that they reach
 * preferences, the saved message is toasted and Forex News opens. They also check that a failed or
 * erroring save closes the progress dialog and says so, that Cancel opens WFB services, and that
 * with no connection or a failing country list the form stays hidden.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.jalrovex.activity.MainActivity;
import com.jalrovex.fragment.ForexNewsFragment;
import com.jalrovex.fragment.WFBServiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    private MainActivity openProfile() throws InterruptedException {
        MainActivity activity = startApp();
        // The name is written after startApp so that it is in place when the profile screen opened
        // next reads it.
        prefs().edit().putString("name", "Ana").commit();
        open(activity, R.id.menu_profile);
        return activity;
    }

    @Test
    public void saveStoresTheBackendsAnswerAndOpensForexNews() throws Exception {
        MainActivity activity = openProfile();
        EditText name = activity.findViewById(R.id.name);
        EditText phone = activity.findViewById(R.id.mobile);
        AutoCompleteTextView country = activity.findViewById(R.id.country);
        assertEquals("Ana", name.getText().toString());
        // the first start's "-" placeholders show as empty fields
        assertEquals("", phone.getText().toString());
        assertEquals("", country.getText().toString());
        assertEquals("Australia", country.getAdapter().getItem(0));
        // Six countries, Australia first; "Spain" is typed below rather than picked from the list.
        assertEquals(6, country.getAdapter().getCount());

        name.setText("Ana Ruiz");
        ((EditText) activity.findViewById(R.id.email_id)).setText("ana@example.com");
        phone.setText("+34 600 000 000");
        country.setText("Spain");
        activity.findViewById(R.id.save).performClick();
        // The save is answered asynchronously. The wait is on the name only, and country and phone
        // are read once it has changed.
        waitFor(() -> prefs().getString("name", "").equals("Ana Ruiz"));
        assertEquals("Spain", prefs().getString("country", ""));
        assertEquals("+34 600 000 000", prefs().getString("phone", ""));
        assertEquals("Your profile is saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof ForexNewsFragment);
    }

    @Test
    public void failedRequestsCloseTheDialogAndSaySo() throws Exception {
        MainActivity activity = openProfile();
        // With the backend stopped the request itself fails, so only the "Something Went Wrong"
        // prefix is checked; the server error below gives the full text.
        stopBackend();
        activity.findViewById(R.id.save).performClick();
        // The progress dialog must be dismissed on failure too, or this wait does not succeed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something Went Wrong"));
        serverErrors();
        activity.findViewById(R.id.save).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something Went Wrong Try Other Some Times", ShadowToast.getTextOfLatestToast());

        // the country list: a server error leaves the form hidden, a failure says so
        shadowOf(activity).clickMenuItem(R.id.menu_profile);
        // Reopened while server errors are still on, so the country list comes back as an error
        // and the form must stay INVISIBLE, not become visible.
        screen(activity);
        settle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.profile_layout).getVisibility());
        stopBackend();
        int shown = ShadowToast.shownToastCount();
        shadowOf(activity).clickMenuItem(R.id.menu_profile);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something Went Wrong"));
    }

    @Test
    public void cancelOpensWfbServices() throws Exception {
        MainActivity activity = openProfile();
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(screen(activity) instanceof WFBServiceFragment);
    }

    @Test
    public void noConnectionShowsTheToastAndLeavesTheFormEmpty() throws Exception {
        MainActivity activity = startApp();
        prefs().edit().putString("name", "Ana").commit();
        // A null active network counts as no connection. The form is then neither filled from the
        // stored name nor shown.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.menu_profile);
        screen(activity);
        assertEquals("There is No Inernet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.profile_layout).getVisibility());
    }
}
