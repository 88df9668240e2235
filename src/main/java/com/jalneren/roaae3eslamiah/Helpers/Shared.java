/*
 * Gives access to the app's single private SharedPreferences file named "shared"; getEditor
 * returns a new editor whose changes the caller must commit or apply.
 */
package com.jalneren.roaae3eslamiah.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {
    public static final String SHARED = "shared";



    public static SharedPreferences getShared(Context con){
        return con.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
    }


    public  static SharedPreferences.Editor getEditor(Context con){
        return Shared.getShared(con).edit();
    }
}
