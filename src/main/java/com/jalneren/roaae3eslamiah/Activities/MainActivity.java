/*
 * Runs the home screen. onCreate applies the theme, starts the badge task, schedules the badge
 * alarm and shows the theme dialog on first run. It also loads a banner ad, installs the toolbar
 * and schedules the event alarm when the "thikr" preference is on (the default). Buttons route
 * through go_to to the app's other screens by view id. The options menu switches the "thikr"
 * preference and the EventAlarm together and titles its item with the action the next tap will
 * take. Back must be pressed twice within two seconds to exit.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalneren.roaae3eslamiah.Dialogs.ThemeDialog;
import com.jalneren.roaae3eslamiah.Helpers.Shared;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.BadgeAlarm;
import com.jalneren.roaae3eslamiah.Utils.EventAlarm;
import com.jalneren.roaae3eslamiah.Utils.SetBadgeTask;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * The window, in milliseconds, within which a second back press exits.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always falls
     * outside the window and shows the toast.
     */
    private long mBackPressed;
    SharedPreferences sharedPreferences;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new SetBadgeTask(MainActivity.this).execute("");
        new BadgeAlarm().setAlarm(this);
        CheckFirstRung();
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This "shared" file with the "thikr" key is read again by updateMenuTitles and
        // onOptionsItemSelected, which need the field set here first.
        sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
        // The default is true, so on a fresh install the event alarm is scheduled without any user
        // action.
        if (sharedPreferences.getBoolean("thikr", true)) {

            new EventAlarm().setAlarm(this);
        }
    }

    private void CheckFirstRung() {
        // The flag defaults to true and is set to false right after the dialog is shown, so the
        // dialog appears on the first launch only.
        boolean first_run = Shared.getShared(this).getBoolean("first_run", true);
        if (first_run) {
            ThemeDialog.ShowThemeDialog(this);
            Shared.getEditor(this).putBoolean("first_run", false).apply();
        }
    }

    /**
     * Chooses the target screen by the clicked view's id and slides it in. An id not listed does
     * nothing.
     */
    public void go_to(View view) {
        switch (view.getId()) {
            case R.id.about_btn:
                startActivity(new Intent(this, about.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.anasheed_btn:
                startActivity(new Intent(this, anasheed_sections.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.read_quraan_btn:
                startActivity(new Intent(this, Fahras.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.listen_quraan_btn:
                startActivity(new Intent(this, qare2_list.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.lire_quran_btn:
                startActivity(new Intent(this, LireQuran.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.azkarBTN:
                startActivity(new Intent(this, AthkarActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        updateMenuTitles(menu);
        return true;
    }

    /**
     * Runs when the menu is created. Later toggles set the title directly in
     * onOptionsItemSelected, so both places must use the same two titles.
     */
    private void updateMenuTitles(Menu menu) {
        boolean isTikrTOn = sharedPreferences.getBoolean("thikr", true);
        MenuItem thikrMenuItem = menu.findItem(R.id.thikr_menu);

        if (isTikrTOn) {
            thikrMenuItem.setTitle("إيقاف الذكر");
        } else {
            thikrMenuItem.setTitle("تشغيل الذكر");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.thikr_menu) {
            // The current value decides the direction. When on, the alarm is cancelled and false
            // is stored; when off, it is set and true is stored. The new title names the opposite
            // action.
            boolean isTikrTOn = sharedPreferences.getBoolean("thikr", true);
            if (isTikrTOn) {
                item.setTitle("تشغيل الذكر");
                new EventAlarm().cancelAlarm(this);
                sharedPreferences.edit().putBoolean("thikr", false).apply();


            } else {
                item.setTitle("إيقاف الذكر");
                new EventAlarm().setAlarm(this);
                sharedPreferences.edit().putBoolean("thikr", true).apply();

            }

            // The toggle consumes the event. The theme item shows its dialog and then falls
            // through to super.
            return true;
        }
        if (id == R.id.theme) {
            ThemeDialog.ShowThemeDialog(this);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores 10,000. A second press at 11,500 passes the check
        // (12,000 > 11,500) and closes the app's activities in this task, while one at 12,500
        // shows the toast again and resets the time.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            return;
        } else {
            Toast.makeText(getBaseContext(), "اضغط مرة ثانية للخروج من التطبيق", Toast.LENGTH_SHORT).show();
        }

        mBackPressed = System.currentTimeMillis();
    }

}
