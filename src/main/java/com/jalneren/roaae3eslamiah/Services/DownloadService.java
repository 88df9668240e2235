/*
 * Foreground service that drives the page download loop and owns its notification. Unless myAction
 * is PAUSE, onCreate starts a Handler timer that calls DownloadMoshafImages.DownloadMoshaf at once
 * and then every ten seconds while ServiceRunning is true. fore_ground_service builds the
 * notification with Pause and Stop actions that broadcast to NotifiActionRecevier, which changes
 * the static flags and recreates this service. onDestroy clears ServiceRunning and removes the
 * queued tick.
 */
package com.jalneren.roaae3eslamiah.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.jalneren.roaae3eslamiah.Activities.Splash;
import com.jalneren.roaae3eslamiah.Helpers.DownloadMoshafImages;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Receivers.NotifiActionRecevier;

public class DownloadService extends Service {

    Handler customHandler;
    PendingIntent pendingIntent;
    NotificationManager notificationManager;
    boolean[] notifications_titles_boolean;
    Intent serviceIntent;
    String id, title, content, job_content;
    String link;
    /**
     * Rebuilt by each fore_ground_service call; being static, it holds the builder of the latest
     * instance.
     */
    public static NotificationCompat.Builder notificationBuilder;

    public static final String START ="START";
    public static final String PAUSE ="PAUSE";
    public static final String STOP ="STOP";
    /**
     * Shared with NotifiActionRecevier and DownloadMoshafImages: null or START means download, and
     * PAUSE means show Continue and keep the service alive. The receiver resets it to null on
     * STOP.
     */
    public static String myAction;

    int NOTIFICATION_ID  =1234;


    @Override
    public IBinder onBind(Intent intent) {

        serviceIntent = intent;
        return null;
    }


    /**
     * Checked by the timer, by each download task and by onPostExecute to decide whether to go on.
     */
    public static boolean ServiceRunning = false; // if true download else stop

    @Override
    public void onCreate() {
        super.onCreate();
        Intent notificationIntent = new Intent(getApplicationContext(), Splash.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Null covers a first start from askPermissions; under PAUSE no timer starts, so nothing
        // downloads until Continue is pressed.
        if (myAction ==null || myAction.equals(START)) {
            ServiceRunning = true;
            customHandler = new Handler();
            customHandler.postDelayed(updateTimerThread, 0);

        }

        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Must run after notificationManager is set, because it looks up the channel through it.
        fore_ground_service();
    }

    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            if (ServiceRunning) {
                // A tick that arrives while a page is still being fetched returns at once inside
                // DownloadMoshaf, so ticks only restart a chain that stopped after a failure.
                DownloadMoshafImages.DownloadMoshaf(getApplicationContext());
                // Rescheduled only while ServiceRunning holds; once it is false, this instance's
                // timer stops for good.
                customHandler.postDelayed(this, 10000);
            }
        }
    };


    public void fore_ground_service() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("id");
            // The channel is created only once; later calls reuse the existing "id" channel with
            // its settings.
            if (notificationChannel == null) {
                String description = "title";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel("id", description, importance);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        Intent actionIntent1 = new Intent(getApplicationContext(), NotifiActionRecevier.class);
        actionIntent1.setAction(PAUSE);
        PendingIntent broadCast = PendingIntent.getBroadcast(getApplicationContext(),
                112, actionIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent actionIntent2 = new Intent(getApplicationContext(), NotifiActionRecevier.class);
        actionIntent2.setAction(STOP);
        // Uses the same request code 112 as the pause intent, but its different action makes it a
        // separate PendingIntent.
        PendingIntent broadCast2 = PendingIntent.getBroadcast(getApplicationContext(),
                112, actionIntent2, PendingIntent.FLAG_UPDATE_CURRENT);



        NotifiActionRecevier.service=this;

        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "id")
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.pages_are_downloading))
                .setContentText("")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_pause2, getString(R.string.pause), broadCast)
                .addAction(R.drawable.ic_stop, getString(R.string.stop), broadCast2);

        if (serviceIntent!= null && serviceIntent.getAction()!=null)
            Toast.makeText(this, ""+serviceIntent.getAction(),Toast.LENGTH_SHORT).show();


        // Under PAUSE the first action is replaced by Continue before the notification is posted.
        if (myAction!=null && myAction.equals(PAUSE))
            continueAgainBTN(notificationBuilder);
        else startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }


    private void continueAgainBTN(NotificationCompat.Builder notificationBuilder){
        // change pause with continue button
        Intent actionIntent1 = new Intent(getApplicationContext(), NotifiActionRecevier.class);
        actionIntent1.setAction(START);
        PendingIntent broadCast = PendingIntent.getBroadcast(getApplicationContext(),
                112, actionIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // Index 0 is the Pause action, added first in fore_ground_service; the Stop action at
        // index 1 stays.
        notificationBuilder.mActions.set(0,new NotificationCompat.Action(R.drawable.ic_play2, getString(R.string.continue_download), broadCast));

        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes a running task end the chain at its next check, and the queued
        // tick is removed, so a service recreated soon after runs the only timer.
        ServiceRunning = false;
        if (customHandler != null)
            customHandler.removeCallbacks(updateTimerThread);
        stopForeground(true);
        stopSelf();

    }


}
