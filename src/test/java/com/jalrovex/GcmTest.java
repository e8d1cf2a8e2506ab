/*
 * Robolectric tests for the GCM listener. receive() builds a message bundle, hands it to a freshly
 * set-up MyGcmListenerService and reads back the notification posted under the message's u_id. The
 * tests check its title and text, and that it has no picture when the image cannot be loaded. They
 * also check that each notification's content intent carries its own category, and that a cat "2"
 * message sets both preference flags while a cat "1" message leaves PREF_REGISTERED unset.
 */
package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.jalrovex.gcm.MyGcmListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GcmTest extends AppTestBase {

    private Notification receive(String cat, int id) {
        Bundle data = new Bundle();
        data.putString("title", "Rate decision");
        data.putString("message", "The ECB holds rates");
        data.putString("cat", cat);
        // u_id is also the notification id read back below, so distinct ids keep two notifications
        // from replacing each other.
        data.putString("u_id", String.valueOf(id));
        // an image the backend does not have
        data.putString("image", context.getString(R.string.base_url) + "missing.png");
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived("/topics/news", data);
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void newsMessagePostsANotification() {
        Notification notification = receive("1", 5);
        assertEquals("Rate decision", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The ECB holds rates", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertFalse(prefs().getBoolean(MyGcmListenerService.PREF_REGISTERED, false));
    }

    @Test
    public void eachNotificationOpensWithItsOwnCategory() {
        Notification news = receive("1", 5);
        Notification other = receive("2", 6);
        // The category comes back under the extra "title", not "cat". Reading both intents shows
        // that the second notification's intent did not overwrite the first one's extras.
        assertEquals("1", shadowOf(news.contentIntent).getSavedIntent().getStringExtra("title"));
        assertEquals("2", shadowOf(other.contentIntent).getSavedIntent().getStringExtra("title"));
    }

    @Test
    public void otherMessageAlsoStoresTheVerification() {
        Notification notification = receive("2", 6);
        assertEquals("The ECB holds rates", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(prefs().getBoolean(MyGcmListenerService.PREF_VERIFICATION, false));
        assertTrue(prefs().getBoolean(MyGcmListenerService.PREF_REGISTERED, false));
    }
}
