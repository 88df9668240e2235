/*
 * Handles the Pause, Stop and Continue buttons of the download notification. Each broadcast that
 * carries an action first stops DownloadService and then updates static flags that DownloadService
 * and DownloadMoshafImages read. ServiceRunning gates the timer and the download chain, and
 * myAction decides, when the service is created again, whether it starts its timer and which
 * button it shows. Pause and Continue start the service again, so the notification comes back with
 * the matching button.
 */
package com.jalneren.roaae3eslamiah.Receivers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.jalneren.roaae3eslamiah.Services.DownloadService;

import static com.jalneren.roaae3eslamiah.Services.DownloadService.PAUSE;
import static com.jalneren.roaae3eslamiah.Services.DownloadService.START;
import static com.jalneren.roaae3eslamiah.Services.DownloadService.STOP;
import static com.jalneren.roaae3eslamiah.Services.DownloadService.ServiceRunning;
import static com.jalneren.roaae3eslamiah.Services.DownloadService.myAction;

public class NotifiActionRecevier extends BroadcastReceiver {

    /**
     * Set to the DownloadService instance by its fore_ground_service.
     */
    public static Service service;



    @Override
    public void onReceive(final Context context, Intent intent) {


        if (intent.getAction()!= null){



            // Stopping first means each action that restarts the service goes through a fresh
            // onCreate, which reads myAction.
            context.stopService(new Intent(context,
                    DownloadService.class));
            // STOP clears ServiceRunning, so the running task ends the chain, and myAction, so a
            // later download starts running even after a pause.
            if (intent.getAction().equals(STOP)){
                ServiceRunning=false;
                myAction =null;
                Log.d("Constraints", "onReceive:stop ");
            }else if (intent.getAction().equals(PAUSE)){
                ServiceRunning=false;
                Log.d("Constraints", "onReceive: p");
                // Restarts the service with myAction set to PAUSE, so its onCreate starts no timer
                // and the notification shows Continue.
                Pause(context);
            } else   if (intent.getAction().equals(START)){
                // With myAction set to START, the recreated service's onCreate starts the
                // ten-second timer again.
                myAction =START;
                ServiceRunning=true;
                Log.d("Constraints", "onReceive: s");
                Intent serviceIntent = new Intent(context, DownloadService.class);
                serviceIntent.setAction(START);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                    ContextCompat.startForegroundService(context,serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }


        }
    }


    private void Pause(Context context){
        // Pause service when notification clicked

        myAction =PAUSE;
        Intent serviceIntent = new Intent(context, DownloadService.class);
        Log.d("Constraints", "Pause: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
            ContextCompat.startForegroundService(context,serviceIntent);
        } else {
            context.startService(serviceIntent);
        }

    }


}
