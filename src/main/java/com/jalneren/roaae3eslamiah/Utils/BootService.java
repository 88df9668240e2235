package com.jalneren.roaae3eslamiah.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Reschedules the badge alarm, and the thikr alarm when it is enabled.
 */
public class BootService extends BroadcastReceiver {
    /**
     * Alarms do not survive a reboot, so both are re-armed here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Set the alarm here.
        new BadgeAlarm().setAlarm(context);


        SharedPreferences prefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE);

        // A missing "thikr" preference counts as enabled.
        if (prefs.getBoolean("thikr", true)) {
            new EventAlarm().setAlarm(context);
        }
    }
}
