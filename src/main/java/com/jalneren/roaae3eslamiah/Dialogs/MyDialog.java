/*
 * Builds a slider dialog from the brightness layout. Each slider change becomes an ARGB overlay
 * string that is passed to the caller's callback.
 */
package com.jalneren.roaae3eslamiah.Dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.jalneren.roaae3eslamiah.R;

public class MyDialog {
    /**
     * Only s[2] and s[3] are read, as the positive and negative button labels, so s needs at least
     * four elements or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static void showDialog(Context context, PositiveButton positiveButton, String... s) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_brightness, null);
        SeekBar dialogseek = dialogview.findViewById(R.id.seekbar);
        dialog.setView(dialogview);
        dialogseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same mapping as in CardPopup: 7 gives "#07000000" and 100 gives "#ff000000".
                int p = i;
                String sh = "" + p;
                if (p == 100)
                    sh = "ff";
                else if (sh.length() == 1)
                    sh = "0" + sh;
                sh = "#" + sh + "000000";
                // Fires on every slider change rather than on a button press, so the caller sees
                // each intermediate value.
                positiveButton.pressed(sh);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both buttons only close the dialog; the color has already been sent through the
        // callback.
        dialog.setPositiveButton(s[2], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.setNegativeButton(s[3], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }

    /**
     * Receives the "#AA000000"-style color string built from the slider.
     */
    public interface PositiveButton{
        void pressed(String color);
    }

}
