/*
 * Shows each anasheed_class item's title in a row_sorah cell. A tap starts soras_list, passing the
 * item's url as the en_name extra and its ID as server_number, then slides the screens.
 */
package com.jalneren.roaae3eslamiah.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Activities.soras_list;
import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;

import java.util.ArrayList;

/**
 * The reciters' names. A tap opens soras_list with the reciter's folder (url) and server (ID).
 */
public class Qare2Adapter extends RecyclerView.Adapter<Qare2Adapter.Qare2Holder> {
    ArrayList<anasheed_class> qare2_list;
    Activity activity;

    public Qare2Adapter(ArrayList<anasheed_class> qare2_list, Activity activity) {
        this.qare2_list = qare2_list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Qare2Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_sorah, parent, false);
        return new Qare2Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Qare2Holder holder, int position) {
        // Final so the click listener, set again each time the holder is rebound, opens this row's
        // reciter.
        final anasheed_class qare2 = qare2_list.get(position);
        holder.titleTV.setText(qare2.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, soras_list.class);
                // The extra names differ from the fields: url travels as en_name and ID as
                // server_number, the keys soras_list receives.
                intent.putExtra("en_name", qare2.url);
                intent.putExtra("server_number", qare2.ID);
                activity.startActivity(intent);
                // Called right after startActivity so the slide animations apply to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return qare2_list.size();
    }

    /**
     * Static, so it holds no reference to the adapter. It looks up titleid once per inflated view
     * rather than on every bind.
     */
    public static class Qare2Holder extends RecyclerView.ViewHolder {
        TextView titleTV;

        public Qare2Holder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleid);
        }
    }
}
