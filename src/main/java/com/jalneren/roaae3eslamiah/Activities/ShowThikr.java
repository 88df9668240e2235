package com.jalneren.roaae3eslamiah.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

/**
 * Shows the activity_show_thikr layout in the theme set by ThemeClass, which is applied before
 * super.onCreate; it has no other logic.
 */
public class ShowThikr extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_thikr);
    }
}
