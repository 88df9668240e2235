/*
 * RecyclerView holder that keeps the row view and looks up its titleTV text view once, so an
 * adapter can set the title without another findViewById.
 */
package com.jalneren.roaae3eslamiah.Holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.R;

public class AthkarHolder extends RecyclerView.ViewHolder {

    public View view;
    public TextView titleTV;
    public AthkarHolder(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        titleTV = view.findViewById(R.id.titleTV);
    }
}
