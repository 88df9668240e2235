/*
 * Posts a reminder notification with a randomly chosen phrase, driven by an alarm that reschedules
 * itself every hour. Each delivery builds the notification only from 07:00 on, but always sets the
 * next alarm one hour ahead. BootService starts the chain with setAlarm when the "thikr"
 * preference is on, and cancelAlarm stops it by matching request code 0 and this receiver class.
 * Tapping the notification opens MainActivity with an event_name extra.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class EventAlarm extends WakefulBroadcastReceiver {


        private AlarmManager alarmMgr;
        private PendingIntent alarmIntent;

        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendarNOW = Calendar.getInstance();

            // Hours 0 through 6 are skipped, so a delivery at 06:40 posts nothing while one at
            // 07:05 posts.
            if (calendarNOW.get(Calendar.HOUR_OF_DAY) > 6) {

                // event_name stays null when there are no extras and is passed on as is.
                Bundle bundle = intent.getExtras();

                // The alarm intent scheduled below carries no extras
                String event_name = bundle != null ? bundle.getString("event_name") : null;

                build_notification(context, event_name);
            }
                // This sits outside the hour check so the chain survives the silent night hours.
                setAlarm(context);

        }

        public void setAlarm(Context context) {


            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, EventAlarm.class);



            Calendar calendarSet = Calendar.getInstance(TimeZone.getDefault());
            calendarSet.setTimeInMillis(System.currentTimeMillis());
            calendarSet.add(Calendar.HOUR_OF_DAY,1);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this receiver, so
            // repeated calls leave a single pending alarm.
            alarmIntent = PendingIntent.getBroadcast(context,0, intent, PendingIntent.FLAG_CANCEL_CURRENT);




            // API 23 and up fire even in Doze through setExactAndAllowWhileIdle, API 19 to 22 use
            // setExact, and older versions use the plain set.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1)
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarSet.getTimeInMillis(),alarmIntent);
            else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendarSet.getTimeInMillis(), alarmIntent);
                else
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, calendarSet.getTimeInMillis(), alarmIntent);

            }


        }


    public void cancelAlarm(Context context){
        if (alarmMgr==null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr!=null) {
            if(alarmIntent==null){
                // An instance that never called setAlarm has no saved intent, so an equal one is
                // rebuilt; AlarmManager matches by intent equality, so the earlier alarm is still
                // found.
                alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, EventAlarm.class), PendingIntent.FLAG_CANCEL_CURRENT);
                Log.i("alarmIntent","cancel");
            }
            alarmIntent.cancel();
            alarmMgr.cancel(alarmIntent);



        }

    }

    private void build_notification(Context context, String events) {
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("event_name", events);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i
                , PendingIntent.FLAG_ONE_SHOT);


        // Notification Chanel >=  Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when missing. Android keeps an existing channel's
            // importance and vibration, so edits here do not reach devices that already have the
            // channel.
            NotificationChannel channel = mNotifyManager.getNotificationChannel("channel2");
            if (channel == null) {
                String id = "channel2";
                // Create a notification channel
                CharSequence name = "title";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel(id, name, importance);

                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


                mNotifyManager.createNotificationChannel(channel);
            }
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        ArrayList<String> zekr = new ArrayList<>();
        zekr.add("صل على رسول الله");
        zekr.add("سبحان الله");
        zekr.add("الحمد لله");
        zekr.add("لا إله إلا الله");
        zekr.add("الله أكبر");
        zekr.add("لا حول ولا قوة إلا بالله");
        zekr.add("رب اغفر لي ولوالدي");
        zekr.add("رب قني عذابك يوم تبعث عبادك");
        zekr.add("اهدنا الصراط المستقيم");



        // nextInt(size) gives an index from 0 to 8, so each of the nine phrases is equally likely.
        int randomIndex = new Random().nextInt(zekr.size());

        String randomElement = zekr.get(randomIndex);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"channel2")
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(randomElement)
                        .setContentText("اذكر الله")
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        // The fixed ID makes each reminder replace the previous one; Notification.ShowNotification
        // also posts with ID 1, so the two replace each other.
        mNotifyManager.notify(1 /* notification ID*/, mBuilder.build());


    }


}
