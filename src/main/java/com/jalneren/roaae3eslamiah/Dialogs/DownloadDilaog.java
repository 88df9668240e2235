/*
 * Shows a dialog saying how many Quran pages are not yet downloaded, taking the count from the
 * host ReadMoshaf's restPages. The download button hands off to
 * DownloadMoshafImages.askPermissions with the host activity and closes the dialog. The other two
 * buttons only close it.
 */
package com.jalneren.roaae3eslamiah.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Helpers.DownloadMoshafImages;
import com.jalneren.roaae3eslamiah.R;

public class DownloadDilaog extends DialogFragment {
    View view;

    Button downloadBTN,cancelBTN,cancel;
    TextView downloadTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_download, container, false);
        // Back press and outside touches can close the dialog.
        setCancelable(true);
        DeclareViews();
        OnclickS();
        return view;
    }

    private void OnclickS() {

        downloadBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before dismiss(), while getActivity() still returns the host.
                DownloadMoshafImages.askPermissions(getActivity());
                dismiss();
            }
        });
        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void DeclareViews(){
        downloadBTN=view.findViewById(R.id.downloadBTN);
        downloadTV=view.findViewById(R.id.downloadTV);
        cancelBTN=view.findViewById(R.id.cancelBTN);
        cancel=view.findViewById(R.id.cancel);
        // The host must be a ReadMoshaf, or this cast throws when the view is created.
        ReadMoshaf rm=(ReadMoshaf)getActivity();
        // Joins the string resources around restPages, with the download prompt on its own line.
        downloadTV.setText(getString(R.string.there_are)+rm.restPages+getString(R.string.pages_not_downloaded)+"\n"+getString(R.string.download_now));
    }


    @Override
    public void onStart()
    {
        super.onStart();


    }

}
