/*
 * Robolectric walks through the nasheed screens: the sections with their new counts, one section's
 * list, the player, and downloads. Before each test db() seeds two sections through the SoundSteps
 * helpers: A holds n1, n2 and n3, and B holds n4. Only n1's url names a file that exists, a temp
 * file, so only n1 can be downloaded. Lists load asynchronously, so the tests poll with waitFor.
 * They also idle the main looper so MediaPlayer preparation and the player's ticks run.
 */
package com.jalneren.roaae3eslamiah;

import static com.jalneren.roaae3eslamiah.SoundSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Activities.anasheed_list;
import com.jalneren.roaae3eslamiah.Activities.anasheed_sections;
import com.jalneren.roaae3eslamiah.Activities.view_sound;
import com.jalneren.roaae3eslamiah.Utils.NewItems;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnasheedTest {
    /**
     * Section titles, used both in the seeded data and as the expected row texts.
     */
    static final String A = "أناشيد", B = "قصائد";

    @After
    public void noDb() {
        // Clears the firebase.database system property after each test so it does not carry into
        // the next.
        System.clearProperty("firebase.database");
    }

    File source;
    String url;

    @Before
    public void db() throws Exception {
        source = File.createTempFile("nasheed", ".mp3");
        // 3000 zero bytes; the download test compares the saved copy against them.
        Files.write(source.toPath(), new byte[3000]);
        url = source.toURI().toString();
        // n2, n3 and n4 name files that are never created, which is why n2's download fails.
        useDb(section(A, nasheed("n1", "طلع البدر", url, 2), nasheed("n2", "يا طيبة", "file:/n2.mp3", 40),
                        nasheed("n3", "بلا تاريخ", "file:/n3.mp3", null)),
                section(B, nasheed("n4", "البردة", "file:/n4.mp3", 31)));
        launcherTakesBadges();
    }

    @Test
    public void sectionsShowNewCountsAndATapPlaysANasheed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.anasheed_btn).performClick();
        anasheed_sections sections = Robolectric.buildActivity(anasheed_sections.class, started(main)).setup().get();
        // The adapter fills asynchronously, so the test waits for both sections before looking up
        // rows.
        waitFor(() -> sections.anasheed_recycler.getAdapter().getItemCount() == 2);
        View a = row(sections.anasheed_recycler, 0), b = row(sections.anasheed_recycler, 1);
        assertEquals(A, text(a, R.id.anasheed_list_title_tv));
        // A counts one new nasheed; B has none, so its count view yields no text.
        assertEquals("1", text(a, R.id.new_number_tv));
        assertEquals(B, text(b, R.id.anasheed_list_title_tv));
        assertNull(text(b, R.id.new_number_tv));
        a.performClick();

        Intent open = started(sections);
        assertEquals(A, open.getStringExtra("section"));
        anasheed_list list = Robolectric.buildActivity(anasheed_list.class, open).setup().get();
        waitFor(() -> list.anasheed_recycler.getAdapter().getItemCount() == 3);
        View n1 = row(list.anasheed_recycler, 0);
        assertEquals("طلع البدر", text(n1, R.id.anasheed_list_title_tv));
        // Of A's rows only n1 carries the new mark.
        assertEquals(View.VISIBLE, n1.findViewById(R.id.new_tv).getVisibility());
        assertNull(text(row(list.anasheed_recycler, 1), R.id.new_tv));
        assertNull(text(row(list.anasheed_recycler, 2), R.id.new_tv));
        // Cleared so only broadcasts sent from the tap onward remain.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        n1.performClick();

        Intent play = started(list);
        assertEquals("طلع البدر", play.getStringExtra("title"));
        assertEquals("n1", play.getStringExtra("ID"));
        // Position 0 is n1's index in anasheed_list.sounds, the list view_sound steps through.
        assertEquals(0, play.getIntExtra("position", -1));
        // Opening n1 clears its new mark, and with no new nasheed left the badge reads 0.
        assertFalse(new NewItems(list).CheckNew("n1"));
        waitFor(() -> badge() != null);
        assertEquals(0, (int) badge());
        // Declares n1's source with a length of 60000 ms before a player opens it.
        media(url, 60000);
        view_sound player = Robolectric.buildActivity(view_sound.class, play).setup().get();
        // Idling lets the asynchronous prepare finish and onPrepared start playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(player, url));
    }

    /** Leaves the screen and comes back, as opening a row and returning does: only the new adapter listens. */
    static void leaveAndReturn(ActivityController<?> screen, RecyclerView recycler) throws Exception {
        // Each return to the front must swap in a new FirebaseRecyclerAdapter, and the old
        // adapter's snapshots must stop listening while the new one's listen.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        FirebaseRecyclerAdapter<?, ?> left = (FirebaseRecyclerAdapter<?, ?>) recycler.getAdapter();
        // pause, stop, restart, resume is the lifecycle of leaving for another screen and coming
        // back.
        screen.pause().stop().restart().resume();
        FirebaseRecyclerAdapter<?, ?> back = (FirebaseRecyclerAdapter<?, ?>) recycler.getAdapter();
        assertNotSame(left, back);
        assertFalse("the left adapter still listens", left.getSnapshots().isListening(left));
        assertTrue(back.getSnapshots().isListening(back));
    }

    @Test
    public void returningToSectionsOrAListLeavesOnlyItsNewAdapterListening() throws Exception {
        ActivityController<anasheed_sections> sections = Robolectric.buildActivity(anasheed_sections.class).setup();
        leaveAndReturn(sections, sections.get().anasheed_recycler);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), anasheed_list.class).putExtra("section", A);
        ActivityController<anasheed_list> list = Robolectric.buildActivity(anasheed_list.class, open).setup();
        leaveAndReturn(list, list.get().anasheed_recycler);
    }

    /** Opens section A's list and taps the row at position, as the user does. */
    Intent tap(int position) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), anasheed_list.class).putExtra("section", A);
        anasheed_list list = Robolectric.buildActivity(anasheed_list.class, open).setup().get();
        // anasheed_list.sounds is the static list view_sound uses for next and previous, so the
        // tap waits until all three of A's nasheeds are in it.
        waitFor(() -> anasheed_list.sounds.size() == 3);
        row(list.anasheed_recycler, position).performClick();
        return started(list);
    }

    @Test
    public void playerPlaysPausesSeeksAndMovesThroughTheList() throws Exception {
        media(url, 60000);
        // These lengths test the time format: 125000 ms shows as 02 : 05, and 754000 ms as 12 :
        // 34.
        media("file:/n2.mp3", 125000);
        media("file:/n3.mp3", 754000);
        // tap(1) opens n2, so next and previous start from index 1.
        ActivityController<view_sound> controller = Robolectric.buildActivity(view_sound.class, tap(1)).setup();
        view_sound player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("يا طيبة", text(player, R.id.sound_title_tv));
        assertEquals("02 : 05", text(player, R.id.total_time_tv));
        assertTrue(plays(player, "file:/n2.mp3"));

        View playPause = player.findViewById(R.id.play_pause_btn);
        playPause.performClick();
        assertFalse(player(player).isPlaying());
        playPause.performClick();
        // Three seconds of idle time run three ticks of updateTime, moving the bar to about 3000
        // and the text to 00 : 03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        SeekBar seekBar = player.findViewById(R.id.sound_seekbar);
        assertEquals(3000, seekBar.getProgress(), 100);
        assertEquals("00 : 03", text(player, R.id.current_time_tv));
        // On a 125000 ms bar the seek bar's key increment is 125000 / 20 = 6250. The key therefore
        // moves the bar from about 3000 to about 9250, which the player seeks to and shows as 00 :
        // 09.
        int to = seekBar.getProgress() + seekBar.getKeyProgressIncrement();
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(to, player(player).getCurrentPosition(), 500);
        assertEquals("00 : 09", text(player, R.id.current_time_tv));

        // Next from index 1 moves to n3 at index 2 and prepares its source.
        player.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("بلا تاريخ", text(player, R.id.sound_title_tv));
        assertEquals("12 : 34", text(player, R.id.total_time_tv));
        assertTrue(plays(player, "file:/n3.mp3"));
        // Two steps back pass through n2 to n1 at index 0, whose url is the temp file.
        player.findViewById(R.id.previous_btn).performClick();
        player.findViewById(R.id.previous_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(player, url));

        // The player in use when the screen is destroyed must end in the END state, which
        // release() in onDestroy brings about.
        MediaPlayer last = player(player);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void nextAndPreviousStopAtTheEndsOfTheList() throws Exception {
        media(url, 60000);
        media("file:/n3.mp3", 754000);
        view_sound player = Robolectric.buildActivity(view_sound.class, tap(2)).setup().get();
        // From the last index, next is out of range, so n3 keeps playing.
        player.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(player, "file:/n3.mp3"));
        player = Robolectric.buildActivity(view_sound.class, tap(0)).setup().get();
        // From index 0, previous would give -1, so n1 keeps playing.
        player.findViewById(R.id.previous_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(player, url));
    }

    @Test
    public void downloadSavesTheNasheedAndThePlayerPlaysTheSavedFile() throws Exception {
        // Storage permissions let the download write under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), anasheed_list.class).putExtra("section", A);
        anasheed_list list = Robolectric.buildActivity(anasheed_list.class, open).setup().get();
        waitFor(() -> list.anasheed_recycler.getAdapter().getItemCount() == 3);
        View download = row(list.anasheed_recycler, 0).findViewById(R.id.download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The saved path is the folder from Utils.getSoundFile, then the title and ID with no
        // separator, then .mp3.
        File saved = new File(Environment.getExternalStorageDirectory(), "روائع إسلامية/طلع البدرn1.mp3");
        waitFor(() -> ShadowToast.showedToast(list.getString(R.string.download_finished)));
        // The saved file holds exactly the source's bytes.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(saved.toPath()));
        // a nasheed whose file cannot be fetched is told as failed and leaves no file
        row(list.anasheed_recycler, 1).findViewById(R.id.download).performClick();
        waitFor(() -> ShadowToast.showedToast(list.getString(R.string.download_failed)));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "روائع إسلامية/يا طيبةn2.mp3").exists());

        // A second tap on an already downloaded nasheed shows the asserted toast instead of
        // downloading again, and hides its download button.
        download.performClick();
        assertEquals("لقد تم تحميل هذا الملف فعلا", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, download.getVisibility());

        media(url, 60000);
        // The saved file is declared as a source so the player can prepare it.
        media(saved.getPath(), 125000);
        view_sound player = Robolectric.buildActivity(view_sound.class, tap(0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the saved file present, the player opens its path rather than the url.
        assertTrue(plays(player, saved.getPath()));
    }
}
