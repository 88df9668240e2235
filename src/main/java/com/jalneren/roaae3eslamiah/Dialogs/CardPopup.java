/*
 * Runs the reader's options popup, anchored to a view and opened with a circular reveal on API 21
 * and later. Its buttons act on the host ReadMoshaf: they save or restore a bookmarked page
 * through Shared preferences, set Fahras.titlesType and switch to the index, or open a slider
 * dialog. Slider progress becomes a black overlay color on rm.brightnessView. Field p carries the
 * last progress between the listener and the next opening of the dialog.
 */
package com.jalneren.roaae3eslamiah.Dialogs;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jalneren.roaae3eslamiah.Activities.Fahras;
import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Helpers.Shared;
import com.jalneren.roaae3eslamiah.R;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class CardPopup extends RelativePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int GALLERY_PICTURE=111;
    public static final int PICKFILE_REQUEST_CODE=222;
    ImageButton brightBTN;
    Button saveMarkBTN,goMarkBTN,FahrasBTN,partsBTN,pagesBTN;


    ReadMoshaf rm;
    Activity activity;

    public CardPopup(Activity activity) {
        this.activity = activity;
        // Same object as activity, cast once; the constructor throws ClassCastException if the
        // host is not a ReadMoshaf.
        rm = (ReadMoshaf) activity;

        // Inflate the content view to get view reference
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_popup_card, null);

        // Init views
        initViews(contentView);

        // Init popup window
        initWindow(contentView);
    }

    private void initWindow(View contentView) {
        setContentView(contentView);

        // Setting width and height of the popup window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set focusable and outside touchable properties of the popup window
        setFocusable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        setOutsideTouchable(true);

        // Set a transparent background drawable for the popup
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable the default window animation; the circular reveal is used instead
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimationStyle(0);
        }
    }

    private void initViews(View contentView) {

        brightBTN=contentView.findViewById(R.id.brightBTN);
        brightBTN.setOnClickListener(this);
        saveMarkBTN=contentView.findViewById(R.id.saveMarkBTN);
        saveMarkBTN.setOnClickListener(this);
        goMarkBTN=contentView.findViewById(R.id.goMarkBTN);
        goMarkBTN.setOnClickListener(this);
        FahrasBTN=contentView.findViewById(R.id.FahrasBTN);
        FahrasBTN.setOnClickListener(this);
        partsBTN=contentView.findViewById(R.id.partsBTN);
        partsBTN.setOnClickListener(this);
        pagesBTN=contentView.findViewById(R.id.pagesBTN);
        pagesBTN.setOnClickListener(this);
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean animated) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, animated);
        // createCircularReveal exists only from API 21, the same bound under which the window
        // animation is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(View anchor) {
        final View contentView = getContentView();

        // Posted so it runs after the popup is laid out, when on-screen locations and sizes are
        // real.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] popupLocation = new int[2];
                int[] anchorLocation = new int[2];

                contentView.getLocationOnScreen(popupLocation);
                anchor.getLocationOnScreen(anchorLocation);

                // Reveal from the center of the anchor, relative to the popup
                int cx = (anchorLocation[0] - popupLocation[0]) + anchor.getWidth() / 2;
                int cy = (anchorLocation[1] - popupLocation[1]) + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The radius reaches the farthest corner from the center. With width 1080, cx 550,
                // height 400 and cy 50 it is hypot(550, 350), about 652.
                float finalRadius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy)
                );

                Animator reveal = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, finalRadius);
                reveal.setDuration(500);
                reveal.start();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each button is registered with this same listener, so the view id picks the action.
        switch (view.getId())
        {
            case R.id.FahrasBTN:

                FahrasBTNClick();
                break;
            case R.id.brightBTN:

                brightBTNClick();
                break;
            case R.id.goMarkBTN:

                goMarkBTNClick();
                break;
            case R.id.pagesBTN:

                pagesBTNClick();
                break;
            case R.id.partsBTN:

                partsBTNClick();
                break;
            case R.id.saveMarkBTN:

                saveMarkBTNClick();
                break;
        }
    }
    /**
     * Last slider progress; it starts at 0 for each popup and restores the slider when the dialog
     * is opened again.
     */
    int p;
    private void brightBTNClick(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(rm);
        View dialogview = LayoutInflater.from(rm).inflate(R.layout.dialog_brightness, null);
        SeekBar dialogseek = dialogview.findViewById(R.id.seekbar);
        dialogseek.setProgress(p);
        dialog.setView(dialogview);
        // Set after setProgress(p), so restoring the slider does not fire this listener.
        dialogseek.setOnSeekBarChangeListener(this);

        // The button only closes the dialog, because the overlay is already applied live as the
        // slider moves.
        dialog.setPositiveButton("تحديد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }
    private void saveMarkBTNClick(){
        int n=rm.PageNumber;
        // Stores the current page under "marker", replacing any earlier bookmark.
        Shared.getEditor(rm).putInt("marker",n).apply();
        rm.UpdateUI();
    }

    private void goMarkBTNClick(){
        // 0 is the default when nothing is saved, so only a page above 0 counts as a bookmark.
        int n=Shared.getShared(rm).getInt("marker",0);
        if (n>0){
            rm.PageNumber=n;
            rm.UpdateUI();
        }else {
            Toast.makeText(activity, "لا يوجد علامة محفوظة", Toast.LENGTH_SHORT).show();
        }
    }

    private void FahrasBTNClick(){
        // Type 0 is set before going back, so the screen below sees it if it reads titlesType.
        Fahras.titlesType=0;
        rm.onBackPressed();
    }
    private void partsBTNClick(){
        // Type 1 is set before Fahras starts; the reader then finishes so it is not left on the
        // back stack.
        Fahras.titlesType=1;
        Intent go=new Intent(rm,Fahras.class);
        rm.startActivity(go);
                rm.finish();
    }

    private void pagesBTNClick(){

        Fahras.titlesType=2;
        Intent go=new Intent(rm,Fahras.class);
        rm.startActivity(go);
        rm.finish();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Turns progress into an ARGB string whose alpha is the progress digits read as hex. For
        // example, 5 gives "#05000000", 50 gives "#50000000" (alpha 80 of 255), and 100 gives
        // "#ff000000", which is fully opaque black.
        p=i;
        String sh= ""+p;
        if (p==100)
            sh="ff";
        else if (sh.length()==1)
            sh="0"+sh;
        sh="#"+sh+"000000";
        rm.brightnessView.setBackgroundColor(Color.parseColor(sh));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
