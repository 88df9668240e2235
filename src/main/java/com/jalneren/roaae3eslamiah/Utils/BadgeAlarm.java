/*
 * Keeps a launcher badge count fresh through an alarm that reschedules itself. Each delivery runs
 * onReceive, which starts a SetBadgeTask to recount new items and then sets the next broadcast
 * four hours ahead. BootService calls setAlarm to start the chain, and cancelAlarm stops it by
 * matching request code 1 and this receiver class.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;
import java.util.TimeZone;

public class BadgeAlarm extends WakefulBroadcastReceiver {


        private AlarmManager alarmMgr;
        private PendingIntent alarmIntent;

        @Override
        public void onReceive(Context context, Intent intent) {
            new SetBadgeTask(context).execute();
            // Rescheduling on every delivery keeps the chain going; without it the badge would
            // refresh only once.
            setAlarm(context);
        }

        public void setAlarm(Context context) {
            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, BadgeAlarm.class);



            Calendar calendarSet = Calendar.getInstance(TimeZone.getDefault());
            calendarSet.setTimeInMillis(System.currentTimeMillis());
            calendarSet.add(Calendar.HOUR_OF_DAY,4);

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code, so
            // only one badge alarm is pending at a time.
            alarmIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);


            // API 23 and up use setExactAndAllowWhileIdle, so the alarm also fires in Doze; API 19
            // to 22 use setExact, and older versions use set.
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
            // An instance that never called setAlarm has no saved intent, so an equal one is
            // rebuilt; AlarmManager matches alarms by intent equality, so it still finds the one
            // set earlier.
            if(alarmIntent==null){
                alarmIntent = PendingIntent.getBroadcast(context, 1, new Intent(context, BadgeAlarm.class), PendingIntent.FLAG_CANCEL_CURRENT);
                Log.i("alarmIntent","cancel");
            }
            alarmIntent.cancel();
            alarmMgr.cancel(alarmIntent);



        }

    }


}
