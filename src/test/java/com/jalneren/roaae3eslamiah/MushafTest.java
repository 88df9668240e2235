/*
 * Tests the mushaf index (Fahras), the page reader (ReadMoshaf) and the reader's popup menu.
 * Fahras.titlesType selects suras (0), parts (1) or pages (2), and the reader opens at the page
 * given in the "pageNumber" extra. Before each test, storage permissions are granted and the
 * static list type and the service's running flag are reset. The mushaf folder is left holding
 * pages 1 to 3 as tiny PNGs. PageDownloadTest reuses writePage, waitFor and openReader.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.jalneren.roaae3eslamiah.Activities.Fahras;
import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Services.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 6-8: the mushaf index, the page reader and its menu. */
@RunWith(RobolectricTestRunner.class)
public class MushafTest {

    @Before
    public void setUp() throws Exception {
        // Granted before every test so the app's storage access is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both are static, so they outlive a single test and are reset here.
        Fahras.titlesType = 0;
        DownloadService.ServiceRunning = false;
        File folder = new File(Constants.FolderPath);
        folder.mkdirs();
        // Emptying the folder first leaves every test with the same stored pages; listFiles gives
        // null if the folder could not be made.
        for (File f : folder.listFiles()) f.delete();
        for (int page = 1; page <= 3; page++) writePage(new File(folder, page + ".png"));
    }

    static void writePage(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 6 bitmap saved as PNG is a small image that decodes.
            Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper, moving its clock on by step each round, until the condition holds. */
    static void waitFor(String what, Duration step, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of real time. Each round moves the fake clock on by step and then
        // sleeps 20 ms, so background threads can post their results. With a zero step, it only
        // runs tasks that are already due.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    static ReadMoshaf openReader(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadMoshaf.class).putExtra("pageNumber", page);
        ReadMoshaf reader = Robolectric.buildActivity(ReadMoshaf.class, intent).setup().get();
        // Runs what the reader posted while starting, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    private static ListView list(Fahras fahras) {
        return fahras.findViewById(R.id.fahrasLV);
    }

    private static Intent tapRow(Fahras fahras, int row) {
        ListView lv = list(fahras);
        // The row view comes straight from the adapter without layout, so the click handling must
        // sit on the row view itself; the returned intent is consumed.
        lv.getAdapter().getView(row, null, lv).performClick();
        return shadowOf(fahras).getNextStartedActivity();
    }

    private static PopupWindow tapPage(ReadMoshaf reader) {
        ViewPager pager = reader.findViewById(R.id.viewPager);
        // Child 0 is the first laid-out page, not always the current one; a tap on any page should
        // open the menu.
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int currentPage(ReadMoshaf reader) {
        // ViewPager items are zero-based, while page numbers start at 1.
        return ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem() + 1;
    }

    @Test
    public void indexListsSurasPartsAndPagesAndOpensThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.read_quraan_btn).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Fahras.class.getName(), started.getComponent().getClassName());
        ActivityController<Fahras> controller = Robolectric.buildActivity(Fahras.class, started).setup();
        Fahras fahras = controller.get();
        // {titlesType, rows, row tapped, its page}
        int[][] cases = {{0, 114, 1, 2}, {1, 30, 29, 582}, {2, 604, 99, 100}};
        for (int[] c : cases) {
            Fahras.titlesType = c[0];
            // pause then resume makes Fahras rebuild its list from the new static type, as happens
            // when the user comes back to it.
            controller.pause().resume();
            assertEquals(c[1], list(fahras).getAdapter().getCount());
            Intent open = tapRow(fahras, c[2]);
            assertEquals(ReadMoshaf.class.getName(), open.getComponent().getClassName());
            assertEquals(c[3], open.getIntExtra("pageNumber", -1));
        }
        // titlesType is still 2 from the last case, so row 603 is the last page, 604.
        ReadMoshaf reader = Robolectric.buildActivity(ReadMoshaf.class, tapRow(fahras, 603)).setup().get();
        assertEquals(604, currentPage(reader));
    }

    @Test
    public void readerShowsStoredPagesAndATapOpensTheMenu() throws Exception {
        ReadMoshaf reader = openReader(3);
        assertEquals(3, currentPage(reader));
        ViewPager pager = reader.findViewById(R.id.viewPager);
        // The adapter always has 604 items, whichever pages are stored.
        assertEquals(604, pager.getAdapter().getCount());
        // pages 2, 3 and 4 are laid out; only 2 and 3 are stored
        waitFor("stored pages drawn", Duration.ZERO, () -> drawn(pager) == 2);
        // The current page plus one neighbour on each side, under the pager's default offscreen
        // limit of 1.
        assertEquals(3, pager.getChildCount());
        PopupWindow popup = tapPage(reader);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.saveMarkBTN));
    }

    private static int drawn(ViewPager pager) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((ImageView) pager.getChildAt(i)).getDrawable() != null) n++;
        return n;
    }

    @Test
    public void menuDimsThePageAndSavesAndReturnsToTheBookmark() {
        ReadMoshaf reader = openReader(2);
        View menu = tapPage(reader).getContentView();
        menu.findViewById(R.id.brightBTN).performClick();
        SeekBar slider = ShadowDialog.getLatestDialog().findViewById(R.id.seekbar);
        // Progress 100 must give an opaque black overlay on the reader.
        slider.setProgress(100);
        assertEquals(0xff000000, ((ColorDrawable) reader.brightnessView.getBackground()).getColor());

        // Saving on page 2 shows the marker; moving to item 9 (page 10) hides it, and returning to
        // the bookmark shows it again.
        menu.findViewById(R.id.saveMarkBTN).performClick();
        assertEquals(View.VISIBLE, reader.markerIV.getVisibility());
        ((ViewPager) reader.findViewById(R.id.viewPager)).setCurrentItem(9);
        assertEquals(View.GONE, reader.markerIV.getVisibility());
        menu.findViewById(R.id.goMarkBTN).performClick();
        assertEquals(2, currentPage(reader));
        assertEquals(View.VISIBLE, reader.markerIV.getVisibility());
    }

    @Test
    public void goToBookmarkWithNoneSavedShowsAToastAndStaysOnThePage() {
        ReadMoshaf reader = openReader(5);
        View menu = tapPage(reader).getContentView();
        // With no bookmark saved, going to it only shows a toast and leaves the page unchanged.
        menu.findViewById(R.id.goMarkBTN).performClick();
        assertEquals("لا يوجد علامة محفوظة", ShadowToast.getTextOfLatestToast());
        assertEquals(5, currentPage(reader));
        // a bookmark saved now is this page
        menu.findViewById(R.id.saveMarkBTN).performClick();
        assertEquals(5, currentPage(reader));
        assertEquals(View.VISIBLE, reader.markerIV.getVisibility());
        menu.findViewById(R.id.goMarkBTN).performClick();
        // The bookmark is page 5, so going to it keeps the reader on page 5.
        assertEquals(5, currentPage(reader));
    }

    @Test
    public void indexButtonReturnsToSurasWhilePartsAndPagesStartAFreshIndex() {
        Fahras.titlesType = 1;
        ActivityController<Fahras> index = Robolectric.buildActivity(Fahras.class).setup();
        // Row 0 of the parts list gives the intent that opens the reader; pausing the index stands
        // for it lying under the reader.
        Intent open = tapRow(index.get(), 0);
        index.pause();
        ReadMoshaf reader = Robolectric.buildActivity(ReadMoshaf.class, open).setup().get();
        // The index button finishes the reader without starting anything, which returns the user
        // to the paused index.
        tapPage(reader).getContentView().findViewById(R.id.FahrasBTN).performClick();
        assertTrue(reader.isFinishing());
        assertNull(shadowOf(reader).getNextStartedActivity());
        index.resume();
        // After resume the index lists the 114 suras, so the button set titlesType back to 0.
        assertEquals(114, list(index.get()).getAdapter().getCount());

        // Each pair is a menu button and the titlesType it must set before starting a new Fahras
        // and finishing the reader.
        int[][] buttons = {{R.id.partsBTN, 1}, {R.id.pagesBTN, 2}};
        for (int[] b : buttons) {
            reader = openReader(7);
            tapPage(reader).getContentView().findViewById(b[0]).performClick();
            assertEquals(b[1], Fahras.titlesType);
            assertEquals(Fahras.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
            assertTrue(reader.isFinishing());
        }
    }
}
