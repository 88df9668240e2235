/*
 * Walks the Quran listening path: main screen, the list of 20 reciters, a reciter's 114 suras, a
 * sura tap into the player, and the player's next button. Robolectric does not launch activities
 * by itself. Each screen is therefore built from the intent the previous one started, read through
 * started(). Before each URL is played, media() is called for it with a duration.
 */
package com.jalneren.roaae3eslamiah;

import static com.jalneren.roaae3eslamiah.SoundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Activities.qare2_list;
import com.jalneren.roaae3eslamiah.Activities.soras_list;
import com.jalneren.roaae3eslamiah.Activities.view_sound;
import com.jalneren.roaae3eslamiah.Datas.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListeningTest {

    @Test
    public void reciterOpensHisSurasAndATapPlaysOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the started intent matters; it is read below when the reciters screen is built.
        main.findViewById(R.id.listen_quraan_btn).performClick();
        qare2_list reciters = Robolectric.buildActivity(qare2_list.class, started(main)).setup().get();
        // Row 0 is checked below as the first reciter.
        assertEquals(20, reciters.anasheed_recycler.getAdapter().getItemCount());
        View ajmi = row(reciters.anasheed_recycler, 0);
        assertEquals("أحمد بن علي العجمي", text(ajmi, R.id.titleid));
        ajmi.performClick();

        // The suras screen gets the intent the reciter tap started, so it knows which reciter to
        // list.
        soras_list suras = Robolectric.buildActivity(soras_list.class, started(reciters)).setup().get();
        ListView list = suras.findViewById(R.id.listviewid);
        assertEquals(114, list.getCount());
        // Index 113 is the 114th sura; its link ends in the reciter's id and the number 114.
        assertEquals("https://server10.mp3quran.net/ajm/114.mp3", ((Data) list.getItemAtPosition(113)).getLink());
        // A ListView has no child rows until it is laid out; 2000 px of height ensures row 0
        // exists to read and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals("الفاتحة", text(list.getChildAt(0), R.id.titleid));
        list.getChildAt(0).performClick();

        Intent play = started(suras);
        // Position is zero-based: position 0 is sura 1, whose URL ends in "001".
        assertEquals("ajm", play.getStringExtra("ID"));
        assertEquals(0, play.getIntExtra("position", -1));
        String url = "https://server10.mp3quran.net/ajm/001.mp3";
        assertEquals(url, play.getStringExtra("url"));
        // Registered before the player is built, since the player must be able to play this URL
        // right after setup.
        media(url, 60000);
        view_sound player = Robolectric.buildActivity(view_sound.class, play).setup().get();
        // Runs the work the player posted while starting, before its title and playback are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الفاتحة", text(player, R.id.sound_title_tv));
        assertTrue(plays(player, url));

        // Next moves from position 0 to 1, so the URL for sura 2, ending in "002", must be ready
        // first.
        media("https://server10.mp3quran.net/ajm/002.mp3", 60000);
        player.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("البقرة", text(player, R.id.sound_title_tv));
        assertTrue(plays(player, "https://server10.mp3quran.net/ajm/002.mp3"));
    }
}
