/*
 * Builds an about screen with the AboutPage library. Three Element rows (privacy policy, rate,
 * share) are added under the app icon, and the View it creates becomes the content view. The
 * privacy row carries a ready-made ACTION_VIEW intent. The rate and share rows run their own click
 * listeners, and both build Play Store addresses from the package name at click time.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class about extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the views created afterwards pick it up.
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);


        // The intent is built here and handed to the Element, and it is only started when that row
        // is tapped.
        Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/privacy_policy.html?alt=media&token=YOUR_STORAGE_TOKEN"));


        Element privacy_policy = new Element()
                .setTitle("Privacy policy")
                .setIconDrawable(R.drawable.privavy_policy_icon)
                .setIconTint(R.color.privacy_policy_color)
                .setIntent(i);


        Element share = new Element();
        share.setTitle("شارك التطبيق مع أصدقائك");
        share.setIconDrawable(R.drawable.share_nav);
        share.setIconTint(R.color.blue);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package name is read when the row is clicked. It goes into a Play Store
                    // link that is sent as plain text through the system chooser, so the user
                    // picks the target app.
                    String appName = getPackageName();//getPackageName() from Context or Activity object
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + appName);
                    about.this.startActivity(Intent.createChooser(sendIntent, "اختيار:"));
                } catch(Exception e) {
                    e.toString();
                }
            }

        });

        Element rate = new Element();
        rate.setTitle("قيم التطبيق على جوجل بلاي");
        rate.setIconDrawable(R.drawable.google_play_icon);
        rate.setIconTint(R.color.GP_color);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName = getPackageName();//getPackageName() from Context or Activity object

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                }
            }

        });


        // Rows appear in the order of the addItem calls: privacy policy, then rate, then share.
        View aboutPage = new AboutPage(this)
                .isRTL(false)
                .setDescription(" ")
                .setImage(R.drawable.icon)
                .addItem(privacy_policy)
                .addItem(rate)
                .addItem(share)
                .create();

        setContentView(aboutPage);
    }
}
