/*
 * Shows the title and content of one AthkarClass in a dialog. The thikr is read from the
 * fragment's arguments before the views are bound and filled.
 */
package com.jalneren.roaae3eslamiah.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalneren.roaae3eslamiah.Datas.AthkarClass;
import com.jalneren.roaae3eslamiah.R;

public class ShowThikrDialog extends DialogFragment {
    View view;
    AthkarClass thikr;
    TextView titleTV,contentTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_show_thikr, container, false);
        // Must run before UpdateUI, which reads thikr.
        getMYArguments();
        // Must run before UpdateUI, which writes into these TextViews.
        intitViews();
        UpdateUI();
        return view;
    }

    private void UpdateUI(){
        titleTV.setText(thikr.getTitle());
        contentTV.setText(thikr.getContent());
    }

    private void getMYArguments(){
        if (getArguments()!=null){
         // Expects the caller to have put the AthkarClass in the Bundle under the key "thikr".
         thikr=(AthkarClass)getArguments().getSerializable("thikr");
        }else {
            dismiss();
        }
    }
    private void intitViews(){
        titleTV=view.findViewById(R.id.titleTV);
        contentTV=view.findViewById(R.id.contentTV);
    }



}
