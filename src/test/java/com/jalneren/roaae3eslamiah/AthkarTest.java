/*
 * Checks the athkar screen: its recycler holds 43 titles in a three-column grid, and tapping a
 * cell opens a dialog fragment tagged with that cell's title. The dialog repeats the title and
 * shows content that begins with "((". The helper lays the list out itself so that a view holder
 * exists for the position it checks, then clicks that holder and runs the main looper.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Activities.AthkarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The athkar grid and the dialog a tap shows. */
@RunWith(RobolectricTestRunner.class)
public class AthkarTest {

    @Test
    public void gridOfTitlesAndATapShowsTheThikr() {
        // setup() takes the activity through create, start and resume, so the adapter is filled
        // before the test reads it.
        AthkarActivity activity = Robolectric.buildActivity(AthkarActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.RV);
        // Positions 0 and 42, checked below, are the first and last of these 43 items.
        assertEquals(43, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        assertShows(activity, rv, 0, activity.getString(R.string.estegazfromsleeping));
        assertShows(activity, rv, 42, activity.getString(R.string.sleep));
    }

    private static void assertShows(AthkarActivity activity, RecyclerView rv, int position, String title) {
        // Scrolling only asks for a position; the explicit measure and layout at 480 by 800 bind
        // its view holder, without which findViewHolderForAdapterPosition would give null here.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View cell = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) cell.findViewById(R.id.titleTV)).getText().toString());
        assertTrue(cell.performClick());
        // The click's fragment work is posted to the main looper, so idling is needed before the
        // dialog can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must equal the tapped title; a null lookup here means the wrong tag or no
        // dialog.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(title)).getView();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.titleTV)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.contentTV)).getText().toString().startsWith("(("));
    }
}
