/*
 * Drives MainActivity, then LireQuran, then show_sora through the intents each one starts. open
 * taps a row of the sura list and returns the intent the list started, and layout gives a window a
 * fixed 480 by 800 size. The tests check the 114 rows and the second row's name and verse count,
 * whether the bismillah is shown for rows 0, 1 and 8, and that the scroll position survives a
 * destroyed and rebuilt sura screen.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalneren.roaae3eslamiah.Activities.LireQuran;
import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Activities.show_sora;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The text Qur'an: the sura list from quranlire.sqlite and the sura screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextQuranTest {

    /**
     * The ScrollView gets a height here; before layout, a scroll of 5000 pixels would have no
     * effect.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static Intent open(LireQuran list, int row) {
        ListView ls = list.findViewById(R.id.listshow_tout);
        // Builds the row view from the adapter and clicks with position and id both equal to row,
        // so the list's item listener sees the same values a real tap would pass.
        ls.performItemClick(ls.getAdapter().getView(row, null, ls), row, row);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void mainButtonOpensTheSurasAndATapShowsTheSura() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lire_quran_btn).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        LireQuran list = Robolectric.buildActivity(LireQuran.class, started).setup().get();
        ListView ls = list.findViewById(R.id.listshow_tout);
        // One row per sura.
        assertEquals(114, ls.getAdapter().getCount());
        // Adapter position 1 is the second sura.
        View row = ls.getAdapter().getView(1, null, ls);
        assertEquals("البقرة", ((TextView) row.findViewById(R.id.textsoraname)).getText().toString());
        assertEquals("عدد اياتها:286", ((TextView) row.findViewById(R.id.numberofaya)).getText().toString());

        // Position 0 must show its text with the verse-7 marker and keep the bismillah INVISIBLE,
        // not GONE.
        show_sora fatiha = Robolectric.buildActivity(show_sora.class, open(list, 0)).setup().get();
        assertEquals("الفاتحة", ((TextView) fatiha.findViewById(R.id.soraname)).getText().toString());
        assertTrue(((TextView) fatiha.findViewById(R.id.textsora)).getText().toString().contains("﴿٧﴾"));
        assertEquals(View.INVISIBLE, fatiha.findViewById(R.id.bismillah).getVisibility());

        show_sora baqarah = Robolectric.buildActivity(show_sora.class, open(list, 1)).setup().get();
        assertEquals("البقرة", ((TextView) baqarah.findViewById(R.id.soraname)).getText().toString());
        assertEquals(View.VISIBLE, baqarah.findViewById(R.id.bismillah).getVisibility());
    }

    @Test
    public void theBismillahIsHiddenForAtTawbah() {
        LireQuran list = Robolectric.buildActivity(LireQuran.class).setup().get();
        // Position 8 is the ninth sura, whose bismillah must also be INVISIBLE.
        show_sora tawbah = Robolectric.buildActivity(show_sora.class, open(list, 8)).setup().get();
        assertEquals(View.INVISIBLE, tawbah.findViewById(R.id.bismillah).getVisibility());
    }

    @Test
    public void theScrollPositionIsRememberedAndTheUpButtonGoesToTheTop() {
        // Both screens are built from this one intent, so they show the same sura.
        Intent intent = open(Robolectric.buildActivity(LireQuran.class).setup().get(), 1);
        ActivityController<show_sora> first = Robolectric.buildActivity(show_sora.class, intent).setup();
        layout(first.get().getWindow().getDecorView());
        ScrollView scroll = first.get().findViewById(R.id.scrollview);
        scroll.scrollTo(0, 5000);
        // Runs the lifecycle through to destroy, and the next instance gets no saved state, so the
        // 5000 must survive outside the instance.
        first.pause().stop().destroy();

        show_sora again = Robolectric.buildActivity(show_sora.class, intent).setup().get();
        layout(again.getWindow().getDecorView());
        // After layout, runs tasks posted during setup before the scroll offset is read.
        shadowOf(Looper.getMainLooper()).idle();
        scroll = again.findViewById(R.id.scrollview);
        assertEquals(5000, scroll.getScrollY());

        // performClick returns true only when a click listener is set; the scroll must then be
        // back at 0.
        assertTrue(again.findViewById(R.id.upBTN).performClick());
        assertEquals(0, scroll.getScrollY());
    }
}
