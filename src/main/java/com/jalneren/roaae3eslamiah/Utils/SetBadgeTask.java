/*
 * Counts anasheed entries across all sections under "sections" that are unseen and dated within 30
 * days, then passes the count to Utils.setBadge. doInBackground only registers a one-time listener
 * and returns null at once. The counting therefore happens later, in the listener's callback, and
 * onPostExecute runs before any count exists.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.ref.WeakReference;

public class SetBadgeTask extends AsyncTask {

    WeakReference<Context> reference;
    NewItems newItems ;
    DatabaseReference anasheed_titles = FirebaseDatabase.getInstance().getReference().child("sections");

    /**
     * The count accumulates over the loop and is never reset; BadgeAlarm creates a new task for
     * each delivery, so each count starts at zero.
     */
    int num = 0;

    public SetBadgeTask(Context context) {
        this.reference = new WeakReference<>(context);
        newItems = new NewItems(context);
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        anasheed_titles.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot anasheed_title : dataSnapshot.getChildren() ) {
                    DataSnapshot anasheed = anasheed_title.child("anasheed");
                    for (final DataSnapshot anashed_snapshot : anasheed.getChildren()) {
                        String id = anashed_snapshot.child("ID").getValue(String.class);
                        Long date = anashed_snapshot.child("date").getValue(Long.class);
                        if (date != null) {
                                if (newItems.CheckNewWithDate( id , date , 30) ) {
                                 num++;
                             }
                        }

                    }
                }
                // WeakReference.get() returns null once the Context has been collected, and that
                // value is handed on as is.
                Utils.setBadge(reference.get(),num);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}
