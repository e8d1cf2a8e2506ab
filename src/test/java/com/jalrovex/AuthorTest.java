/*
 * Robolectric tests for the author screen. Each test builds AuthorActivity from an intent whose
 * "ID" extra names the author and waits for the screen to fill in. The first test then checks the
 * shown fields, which social icons are hidden and the view intent a Facebook click starts. The
 * second checks that an unknown id, and then a server error, each show the toast and keep the
 * layout hidden.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.activity.AuthorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AuthorTest extends AppTestBase {

    /**
     * Starts the app and then builds the author screen; author() alone is used later in the same
     * test, once the app is already running.
     */
    private AuthorActivity openAuthor(String id) throws InterruptedException {
        startApp();
        return author(id);
    }

    private AuthorActivity author(String id) {
        Intent intent = new Intent(context, AuthorActivity.class).putExtra("ID", id);
        // setup() runs the activity through create, start, resume and visible before returning,
        // but the author's data is shown later, so callers wait on the layout or on a toast.
        return Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
    }

    @Test
    public void authorFieldsAndSocialLinks() throws Exception {
        AuthorActivity activity = openAuthor("7");
        View layout = activity.findViewById(R.id.author_layout);
        // The layout turns visible only once an author has been shown (it stays GONE on every
        // failure below), so the field checks must wait for it.
        waitFor(() -> layout.getVisibility() == View.VISIBLE);
        assertEquals("Nadia Perrin", ((TextView) activity.findViewById(R.id.author_name)).getText().toString());
        assertEquals("Lyon", ((TextView) activity.findViewById(R.id.city)).getText().toString());
        // no Google or Twitter link: those icons are gone
        assertEquals(View.GONE, activity.findViewById(R.id.gp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.twi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fb).getVisibility());
        activity.findViewById(R.id.fb).performClick();
        Intent link = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/fb/nadia", link.getDataString());
    }

    @Test
    public void unknownAuthorOrServerErrorShowsTheToast() throws Exception {
        AuthorActivity activity = openAuthor("999");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something Went Wrong Try Other Some Times", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.author_layout).getVisibility());

        // Id 7, which loaded in the other test, must now fail too, and this is this test's second
        // toast, so the wait counts toasts instead of checking for null.
        serverErrors();
        activity = author("7");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something Went Wrong Try Other Some Times", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.author_layout).getVisibility());
    }
}
