/*
 * Shows one text passed in by intent inside a scroll view, with fonts loaded from assets, and
 * remembers the scroll position for each name. onCreate fills the views and adds a scroll listener
 * that hides the up button while scrolling down and shows it while scrolling up. onPause saves
 * scrollY under the name plus the SHARED suffix, and onResume restores it after layout.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

public class show_sora extends AppCompatActivity {
    TextView txt,txt2,bismillah;
    ScrollView scrollView;
    boolean showed;
    Typeface typeface,typeface2,typeface3,typeface4;
    private String souraname;
    /**
     * Scroll offset seen at the previous scroll callback, so each event compares only against the
     * last one.
     */
    float oldy;
    Button upBTN;
    public final String SHARED = "shared";
    SharedPreferences sharedPreferences;
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it.
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sora);
        txt=findViewById(R.id.textsora);
        txt2=findViewById(R.id.soraname);
        bismillah=findViewById(R.id.bismillah);
        scrollView = findViewById(R.id.scrollview);
        upBTN=findViewById(R.id.upBTN);
        sharedPreferences = getSharedPreferences(SHARED,MODE_PRIVATE);
        //get typefaces
        typeface3 = Typeface.createFromAsset(getAssets(), "Naskh.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "hafs.otf");
        typeface2 = Typeface.createFromAsset(getAssets(), "hafs2.otf");

        Intent intent = getIntent();
        String sora = intent.getStringExtra("sora");
        souraname = intent.getStringExtra("souraname");
        int id = intent.getExtras().getInt("id");
        txt.setText(sora);
        txt2.setText(souraname);
        // Only ids 10 and 2 hide the bismillah view; INVISIBLE keeps its space in the layout, so
        // the text below does not shift.
        if(id==10 || id==2){
            bismillah.setVisibility(View.INVISIBLE);
        }
        txt.setTypeface(typeface3);
        txt2.setTypeface(typeface2);
        bismillah.setTypeface(typeface);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                float y = scrollView.getScrollY();
                // Example: oldy 100 and y 115 give +15, so a visible button hides; y 85 gives -15,
                // so a gone button shows again. A move of 10 pixels or less per event leaves the
                // button as it is.
                if(y-oldy>10 && upBTN.getVisibility() == View.VISIBLE){
                    upBTN.setVisibility(View.GONE);
                }else if (y-oldy<(-10) && upBTN.getVisibility() == View.GONE){
                    upBTN.setVisibility(View.VISIBLE);
                }
                oldy = y;
            }
        });

        // showed starts false on each new instance, so this takes the else branch and shows the
        // button.
        if(showed){
            upBTN.setVisibility(View.GONE);
            showed = false;
        }else{
            upBTN.setVisibility(View.VISIBLE);
            showed = true;
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Posting delays scrollTo until after layout, when the content height is known; the
        // default 0 keeps a first visit at the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int getPos =(int) sharedPreferences.getFloat(souraname+SHARED,0);
                scrollView.scrollTo(0,getPos);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        sharedPreferences.edit().putFloat(souraname+SHARED,scrollView.getScrollY()).apply();
    }

    public void ScrollUp(View view) {
        // The resulting scroll event has a large negative delta, so the listener shows the button
        // again if it was hidden.
        scrollView.scrollTo(0,0);
    }
}
