/*
 * Saves the chosen theme number in the "shared" preferences and applies the matching style to an
 * activity. setTheme only affects views inflated afterward, so setMyTheme belongs before the
 * activity sets its content view.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalneren.roaae3eslamiah.R;

public class ThemeClass {

    public static final String THEME_NUMBER="theme_number";
    /**
     * NewItems and BootService use the same file name, so all three read and write one preferences
     * file.
     */
    public static final String SHARED="shared";

    public static int getThemeNum(Context context) {
        SharedPreferences shared = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
        // With nothing saved yet the number is 1, which selects theme1.
        return shared.getInt(THEME_NUMBER, 1);
    }
    public static void setThemeNum(int theme_num, Context context) {
        SharedPreferences shared = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putInt(THEME_NUMBER,theme_num).apply();

    }

    public static void setMyTheme(Activity activity) {
        // Numbers 1 to 10 map to theme1 through theme10; any other saved value matches no case and
        // leaves the activity's current theme in place.
        switch (getThemeNum(activity)){
            case 1:
                activity.setTheme(R.style.theme1);
                break;
            case 2:
                activity.setTheme(R.style.theme2);

                break;
            case 3:
                activity.setTheme(R.style.theme3);

                break;
            case 4:
                activity.setTheme(R.style.theme4);
                break;
            case 5:
                activity.setTheme(R.style.theme5);
                break;
            case 6:
                activity.setTheme(R.style.theme6);
                break;
            case 7:
                activity.setTheme(R.style.theme7);
                break;
            case 8:
                activity.setTheme(R.style.theme8);
                break;
            case 9:
                activity.setTheme(R.style.theme9);
                break;
            case 10:
                activity.setTheme(R.style.theme10);
                break;


        }

    }


}
