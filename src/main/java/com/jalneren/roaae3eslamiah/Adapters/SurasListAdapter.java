/*
 * Binds a list of FahrasClass entries to rows that show each entry's name. Tapping a row opens
 * ReadMoshaf and passes that entry's page number under the PAGE_NUMBER extra.
 */
package com.jalneren.roaae3eslamiah.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Datas.FahrasClass;
import com.jalneren.roaae3eslamiah.R;

import java.util.ArrayList;
import java.util.List;

public class SurasListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private List<FahrasClass> Datalist = null;
    /**
     * Holds its own ArrayList of the elements that were in Datalist at construction time, so later
     * additions to or removals from Datalist do not show up here.
     */
    private ArrayList<FahrasClass> arraylist;

    public SurasListAdapter(Activity context, List<FahrasClass> Datalist) {
        this.context = context;
        this.Datalist = Datalist;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<FahrasClass>();
        this.arraylist.addAll(Datalist);
    }


    @Override
    public int getCount() {
        return Datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return Datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates a new row on every call and ignores the recycled view, so each visible row has
        // its own listener.
        view = inflater.inflate(R.layout.row_sorah, parent, false);

        TextView titleTV = view.findViewById(R.id.titleid);
        titleTV.setText(Datalist.get(position).getName());




        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                Intent go = new Intent(context, ReadMoshaf.class);
                // Reads the entry at the captured position when the click happens, so it uses
                // whatever Datalist holds at that index then.
                go.putExtra(PAGE_NUMBER, Datalist.get(position).getPage());
                context.startActivity(go);

            }
        });

        return view;

    }


    /**
     * Extra key that ReadMoshaf is started with; the value is the entry's int page.
     */
    public static final String PAGE_NUMBER = "pageNumber";
}
