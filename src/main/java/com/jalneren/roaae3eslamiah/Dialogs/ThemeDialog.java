/*
 * Shows ten theme buttons; each one stores its theme number through ThemeClass. It then restarts
 * MainActivity and finishes the host activity, so the screen is rebuilt with the new theme. The
 * static helper shows the dialog in Holo dialog style.
 */
package com.jalneren.roaae3eslamiah.Dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

public class ThemeDialog extends DialogFragment implements View.OnClickListener {
    Button theme1BTN,theme2BTN,theme3BTN,theme4BTN,theme5BTN,theme6BTN,theme7BTN,theme8BTN,theme9BTN,theme10BTN;

    View v;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.dialog_themes, container, false);
        initViews();

        return v;
    }

    private void initViews(){

        theme1BTN=v.findViewById(R.id.theme1BTN);
        theme2BTN=v.findViewById(R.id.theme2BTN);
        theme3BTN=v.findViewById(R.id.theme3BTN);
        theme4BTN=v.findViewById(R.id.theme4BTN);
        theme5BTN=v.findViewById(R.id.theme5BTN);
        theme6BTN=v.findViewById(R.id.theme6BTN);
        theme7BTN=v.findViewById(R.id.theme7BTN);
        theme8BTN=v.findViewById(R.id.theme8BTN);
        theme9BTN=v.findViewById(R.id.theme9BTN);
        theme10BTN=v.findViewById(R.id.theme10BTN);

        theme1BTN.setOnClickListener(this);
        theme2BTN.setOnClickListener(this);
        theme3BTN.setOnClickListener(this);
        theme4BTN.setOnClickListener(this);
        theme5BTN.setOnClickListener(this);
        theme6BTN.setOnClickListener(this);
        theme7BTN.setOnClickListener(this);
        theme8BTN.setOnClickListener(this);
        theme9BTN.setOnClickListener(this);
        theme10BTN.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Maps button ids to theme numbers 1 to 10; any other id skips the store but still
        // restarts.
        switch (view.getId())
        {
            case R.id.theme10BTN:
                ThemeClass.setThemeNum(10,getActivity());
                break;
            case R.id.theme1BTN:
                ThemeClass.setThemeNum(1,getActivity());
                break;
            case R.id.theme2BTN:
                ThemeClass.setThemeNum(2,getActivity());
                break;
            case R.id.theme3BTN:
                ThemeClass.setThemeNum(3,getActivity());
                break;
            case R.id.theme4BTN:
                ThemeClass.setThemeNum(4,getActivity());
                break;
            case R.id.theme5BTN:
                ThemeClass.setThemeNum(5,getActivity());
                break;
            case R.id.theme6BTN:
                ThemeClass.setThemeNum(6,getActivity());
                break;
            case R.id.theme7BTN:
                ThemeClass.setThemeNum(7,getActivity());
                break;
            case R.id.theme8BTN:
                ThemeClass.setThemeNum(8,getActivity());
                break;
            case R.id.theme9BTN:
                ThemeClass.setThemeNum(9,getActivity());
                break;
        }
        // Starts MainActivity before dismissing, while getActivity() is still attached.
        startActivity(new Intent(getActivity(), MainActivity.class));
        dismiss();
        // Guards finish() in case the fragment was already detached and getActivity() returns
        // null.
        if (getActivity()!=null){
            getActivity().finish();
        }

    }

    public static void ShowThemeDialog(FragmentActivity fragmentActivity) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        final DialogFragment newFragment = new ThemeDialog();
        // The Bundle is empty; the dialog reads no arguments.
        newFragment.setArguments(args);
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // The download string resource is used as the fragment tag.
        newFragment.show(ft, fragmentActivity.getString(R.string.download));

    }

}
