/*
 * Inflates a row_athkar cell per item through AthkarHolder and sets its title. A tap puts the item
 * under Constants.THIKR in a new ShowThikrDialog's arguments and shows that dialog through the
 * activity's support fragment manager.
 */
package com.jalneren.roaae3eslamiah.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Constants;
import com.jalneren.roaae3eslamiah.Datas.AthkarClass;
import com.jalneren.roaae3eslamiah.Dialogs.ShowThikrDialog;
import com.jalneren.roaae3eslamiah.Holders.AthkarHolder;
import com.jalneren.roaae3eslamiah.R;

import java.util.ArrayList;

/**
 * One cell per thikr title. A tap shows ShowThikrDialog with that AthkarClass.
 */
public class AthkarAdapter extends RecyclerView.Adapter<AthkarHolder> {
    /**
     * Needed both to inflate rows and for getSupportFragmentManager when a cell is tapped.
     */
    AppCompatActivity activity;
    ArrayList<AthkarClass> athkar;

    public AthkarAdapter(AppCompatActivity activity, ArrayList<AthkarClass> athkar) {
        this.activity = activity;
        this.athkar = athkar;
    }

    @NonNull
    @Override
    public AthkarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_athkar, parent, false);
        return new AthkarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AthkarHolder holder, int position) {
        // Final so the listener keeps this position's item; the listener is set again on every
        // bind because holders are reused.
        final AthkarClass thikr = athkar.get(position);
        holder.titleTV.setText(thikr.getTitle());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowThikrDialog(thikr);
            }
        });
    }

    @Override
    public int getItemCount() {
        return athkar.size();
    }

    private void ShowThikrDialog(AthkarClass thikr) {
        FragmentTransaction f = activity.getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // putSerializable only accepts AthkarClass because it is Serializable.
        args.putSerializable(Constants.THIKR, thikr);
        DialogFragment frag = new ShowThikrDialog();
        frag.setArguments(args);
        // The style is set before show so the dialog opens without an action bar.
        frag.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // The thikr's title becomes the fragment tag.
        frag.show(f, thikr.getTitle());
    }
}
