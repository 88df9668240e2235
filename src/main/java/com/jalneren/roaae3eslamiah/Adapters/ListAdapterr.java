/*
 * Feeds a ListView from Data rows. getView reuses a row_sorah view when one is given and shows the
 * subject. A tap starts view_sound with the subject as title, the link as url, en_name as ID and
 * the row index as position.
 */
package com.jalneren.roaae3eslamiah.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneren.roaae3eslamiah.Activities.view_sound;
import com.jalneren.roaae3eslamiah.Datas.Data;
import com.jalneren.roaae3eslamiah.R;

import java.util.ArrayList;

/**
 * One reciter's suras. A tap plays the sura in view_sound; ID is the reciter's en_name, as
 * soras_list gives every item of anasheed_list.sounds.
 */
public class ListAdapterr extends BaseAdapter {
    Activity activity;
    ArrayList<Data> arraylist;
    /**
     * The same for every row, so the saved file view_sound looks for is named by the subject plus
     * en_name.
     */
    String en_name;

    public ListAdapterr(Activity activity, ArrayList<Data> arraylist, String en_name) {
        this.activity = activity;
        this.arraylist = arraylist;
        this.en_name = en_name;
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int i) {
        return arraylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just row indexes, so they change if the list order changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        // Inflates only when the ListView hands back no recycled view.
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.row_sorah, parent, false);
        TextView titleTV = view.findViewById(R.id.titleid);
        titleTV.setText(arraylist.get(i).getSubject());
        // Set again on every call, so a recycled view always opens the row it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, view_sound.class);
                intent.putExtra("title", arraylist.get(i).getSubject());
                intent.putExtra("url", arraylist.get(i).getLink());
                intent.putExtra("ID", en_name);
                // view_sound steps next and previous from this index in anasheed_list.sounds.
                intent.putExtra("position", i);
                activity.startActivity(intent);
            }
        });
        return view;
    }
}
