/*
 * Builds and posts a low-importance, indeterminate progress notification for a download, titled
 * with the given index out of 604, and returns its builder. The builder and manager are held in
 * static fields that each call overwrites. The channel "11" is created only when missing. The post
 * itself runs on a new thread, using a notification that is already built.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalneren.roaae3eslamiah.R;

public class Notification {

    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotifyManager;



    public static NotificationCompat.Builder ShowNotification(final Context context,  final int index){

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification Chanel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = mNotifyManager.getNotificationChannel("11");
            if (channel == null) {
                String id = "11" ;
                // Create a notification channel
                CharSequence name= "title";
                // IMPORTANCE_LOW shows the notification without sound.
                int importance = NotificationManager.IMPORTANCE_LOW;
                channel = new NotificationChannel(id, name, importance);

                channel.enableVibration(true);

                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});



                mNotifyManager.createNotificationChannel(channel);
            }
        }


        mBuilder = new NotificationCompat.Builder(context,"11");

        // As a non-summary member of its group with GROUP_ALERT_SUMMARY, this notification makes
        // no sound or vibration of its own.
        mBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setGroup("My group")
                .setGroupSummary(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Index 12, for example, gives the title "12/604".
        mBuilder .setContentTitle(index+ "/604")
                .setContentText(context.getString(R.string.downloading))
                .setSmallIcon(R.drawable.icon);



            // Indeterminate progress indicator
            mBuilder.setProgress(100, 50 , true);
            // The notification is built here, so a later call or change to the returned builder
            // cannot alter what the other thread posts.
            final android.app.Notification notification = mBuilder.build();
            // The manager is captured in a final local for the anonymous Runnable.
            final NotificationManager manager = mNotifyManager;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Displays the progress bar
                    manager.notify(1, notification);
                }
        }).start();

        // Changes to the returned builder show only when the caller posts it again.
        return mBuilder;
    }


}
