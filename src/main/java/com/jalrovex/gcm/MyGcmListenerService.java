/*
 * Receives GCM downstream messages and turns each one into a system notification that opens
 * MainActivity. onMessageReceived logs the sender and message, then passes the whole bundle to
 * sendNotification, which reads title, message, image, cat and u_id from it. When cat is "1", it
 * shows a big-picture notification with an image fetched synchronously from the image URL.
 * Otherwise it sets two flags to true in the PrefLogFile preferences and shows a plain
 * notification. The u_id value serves as both the notification id and the PendingIntent request
 * code, and the last cat value stays in a public static field.
 */
package com.jalrovex.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyGcmListenerService extends GcmListenerService {
    private static final String TAG = "MyGcmListenerService";
    /**
     * Reset to null before each download and left null when the fetch fails, in which case the
     * big-picture style gets no image.
     */
    private Bitmap myBitmap;
    /**
     * Overwritten by every message with its cat value, so other classes can read it after the
     * service runs.
     */
    public static String cat;
    public static final String PREF_VERIFICATION="verification";
    public static final String PREF_REGISTERED="registered";

    public static final String PREFS_NAME = "PrefLogFile";
    SharedPreferences pref;

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        } else {
            // normal downstream message.
        }

        sendNotification( data);
}

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param data GCM message received.
     */
    private void sendNotification(Bundle data) {
        pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String id = data.getString("message_id");
        String imageUrl = data.getString("image");
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("yourpackage.notifyId", id);
        // The bundle must carry cat and u_id, and u_id must parse as an int; for example, "42"
        // gives notification id 42.
        cat=data.get("cat").toString();
        intent.putExtra("title", cat);
        int draw = R.mipmap.ic_logo;
        int notificationId=Integer.parseInt(data.get("u_id").toString());

        // The request code keeps PendingIntents distinct per u_id, and FLAG_UPDATE_CURRENT
        // refreshes the extras when an id repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Malformed URLs and I/O errors are caught and printed, so the notification is still built
        // and shown.
        try
        {
            myBitmap = null;
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream in = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(in);
            in.close();
            connection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(cat.equals("1")) {
            notificationBuilder.setSmallIcon(draw)
                    .setContentTitle(data.getString("title"))
                    .setContentText(data.getString("message"))
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap))
                    .setContentIntent(pendingIntent);

        }else{
            // Only messages whose cat is not "1" set these two flags, and each edit is applied
            // asynchronously.
            pref.edit().putBoolean(PREF_VERIFICATION, true).apply();
            pref.edit().putBoolean(PREF_REGISTERED, true).apply();
            notificationBuilder.setSmallIcon(draw)
                    .setContentTitle(data.getString("title"))
                    .setContentText(data.getString("message"))
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Reusing a u_id replaces the earlier notification with that id; for example, two messages
        // with u_id 7 leave a single notification.
        notificationManager.notify(notificationId, notificationBuilder.build());




    }
}
