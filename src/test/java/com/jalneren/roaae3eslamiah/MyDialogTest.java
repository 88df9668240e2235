/*
 * Shows the brightness dialog over a ShowThikr and moves its SeekBar three times, recording each
 * colour string the callback receives. Each expected string is black with only the alpha part
 * changing, and progress 100 gives fully opaque black.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.SeekBar;

import com.jalneren.roaae3eslamiah.Activities.ShowThikr;
import com.jalneren.roaae3eslamiah.Dialogs.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The brightness dialog hands each slider value to its caller as an overlay colour. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    @Test
    public void sliderMovesGiveOverlayColours() {
        List<String> colours = new ArrayList<>();
        // colours::add records each value in order; the empty strings and button labels are passed
        // as they stand.
        MyDialog.showDialog(Robolectric.buildActivity(ShowThikr.class).setup().get(), colours::add, "", "", "تحديد", "إلغاء");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        seekBar.setProgress(7);
        seekBar.setProgress(42);
        seekBar.setProgress(100);
        // One entry per setProgress call, in the order the calls were made.
        assertEquals(List.of("#07000000", "#42000000", "#ff000000"), colours);
    }
}
