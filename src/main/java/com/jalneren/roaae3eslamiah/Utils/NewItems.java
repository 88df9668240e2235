/*
 * Tracks which items the user has seen with one boolean per item in the "shared" preferences. Each
 * is stored under the item ID followed by "new" and reads true until setOld writes false. An item
 * counts as new only while it is unseen and its timestamp is at most a given number of days old.
 * getNewCount applies this rule with a 30-day window to every child of a database node and shows
 * the count in a TextView.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Date;

public class NewItems {

    private Context context;

    public NewItems(Context context) {
        this.context = context;
    }

    public SharedPreferences shared() {
        return context.getSharedPreferences("shared", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return shared().edit();
    }


    public boolean CheckNew(String ID_Key) {
        // A missing key reads as true, so unseen items are new by default; a null ID yields the
        // key "nullnew", which all such items share.
        return  shared().getBoolean(ID_Key+"new",true);
    }

    public void CheckNew(String ID_Key,View view) {
        if (CheckNew(ID_Key)){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    public void setOld(String ID_Key) {
        edit().putBoolean( ID_Key+"new" , false).apply();
    }

    public  boolean CheckNewWithDate( String ID_Key , Long longDate , int days) {
        if (CheckNew(ID_Key)) {

            if (getDateDiff(longDate) <= days) {
                return true;
            }
        }
        return false;
    }

    public void CheckNewWithDate( String ID_Key , Long longDate , int days , View view) {
        if (CheckNewWithDate( ID_Key,  longDate , days)) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);

        }
    }

    public int getDateDiff(Long longDate) {
        long milliseconds1 = longDate;
        long milliseconds2 = new Date().getTime();
        long diff = milliseconds2 - milliseconds1;
        // Integer division truncates, so 47 hours gives 1 day; a timestamp in the future gives
        // zero or a negative number, which passes a check with days of zero or more.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return (int) diffDays;
    }


    public void getNewCount(DatabaseReference databaseReference, final String ID_Key , final TextView tv) {

        databaseReference.keepSynced(true);

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int count = 0;
                for (final DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String id = postSnapshot.child(ID_Key).getValue(String.class);

                    Long longDate = postSnapshot.child("date").getValue(Long.class);
                    // Children without a date are never counted.
                    if (longDate != null) {
                        if (CheckNewWithDate(id,longDate,30)){
                            count++;
                        }
                    }

                }

                // With zero new items the TextView is hidden rather than showing 0.
                if (count == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("" + count);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

}
