/*
 * Shows the splash layout, then after 700 ms opens MainActivity with a slide animation and
 * finishes itself. go_to_main does the same jump at once and sets go to 1, and the delayed task
 * checks that flag so MainActivity is not started a second time.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

public class Splash extends AppCompatActivity {

    // Splash screen timer
    static final int SPLASH_DISPLAY_LENGTH = 700;
    /**
     * Stays 0 until go_to_main runs. The Handler is created on the main thread, so the delayed
     * Runnable and go_to_main run on the same thread, and the check in run sees the update.
     */
    int go;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        go=0;
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if(go==0) {
                    /* Create an Intent that will start the main activity. */
                    Intent mainIntent = new Intent(Splash.this,MainActivity.class);
                    Splash.this.startActivity(mainIntent);
                    Splash.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    Splash.this.finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * Its single View parameter matches the signature Android requires for a click handler
     * declared in a layout.
     */
    public void go_to_main(View view) {
        startActivity(new Intent(this,MainActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
        go=1;
    }
}
