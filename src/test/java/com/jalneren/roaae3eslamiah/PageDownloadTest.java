/*
 * Tests the download of missing mushaf pages through DownloadService and DownloadMoshafImages, and
 * the upload of one page. Storage is played by a temporary folder named in a system property.
 * Setup leaves pages 1 and 2 on disk and pages 3 to 30 in storage, each 50,000 bytes filled with
 * its page number, so stored() can tell them apart. The service is run by hand: runStartedService
 * builds it from the app's pending start intent, and tap() hands a notification action straight to
 * NotifiActionRecevier. Timers move on the fake main-looper clock in TICK steps, while real sleeps
 * let background fetches finish.
 */
package com.jalneren.roaae3eslamiah;

import static com.jalneren.roaae3eslamiah.MushafTest.openReader;
import static com.jalneren.roaae3eslamiah.MushafTest.waitFor;
import static com.jalneren.roaae3eslamiah.MushafTest.writePage;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Helpers.DownloadMoshafImages;
import com.jalneren.roaae3eslamiah.Receivers.NotifiActionRecevier;
import com.jalneren.roaae3eslamiah.Services.DownloadService;
import com.jalneren.roaae3eslamiah.Utils.UploadMoshafPics;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 9 and 17: fetching the missing pages from storage, with Pause / Continue / Stop, and uploading a page. */
@RunWith(RobolectricTestRunner.class)
public class PageDownloadTest {
    /**
     * Each wait step moves the fake clock on by 10 s; three steps make up the 30 s in
     * assertNoPageComes.
     */
    private static final Duration TICK = Duration.ofSeconds(10);
    /**
     * JUnit creates a new folder for every test and deletes it afterwards, so stored pages never
     * carry over.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(Constants.FolderPath);
    /**
     * The controller of the service now running, kept so that a later runStartedService can
     * destroy it once the app stops it.
     */
    private ServiceController<DownloadService> service;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Points storage at this test's temporary folder.
        System.setProperty("firebase.storage", bucket.getRoot().getPath());
        DownloadService.ServiceRunning = false;
        DownloadService.myAction = null;
        // the fetching state is static too: start from page 1 with nothing in flight
        Field page = DownloadMoshafImages.class.getDeclaredField("PageNumber");
        page.setAccessible(true);
        page.setInt(null, 1);
        Field fetching = DownloadMoshafImages.class.getDeclaredField("fetching");
        fetching.setAccessible(true);
        fetching.setBoolean(null, false);
        folder.mkdirs();
        for (File f : folder.listFiles()) f.delete();
        // Only pages 1 and 2 are on disk, so 602 of the 604 pages are missing.
        writePage(new File(folder, "1.png"));
        writePage(new File(folder, "2.png"));
        // Storage holds pages 3 to 30; page 31 and later are absent until a test adds them.
        for (int n = 3; n <= 30; n++) inBucket(n);
    }

    private void inBucket(int page) throws Exception {
        File file = new File(bucket.getRoot(), "quran/" + page + ".png");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes(page));
    }

    private static byte[] bytes(int page) {
        byte[] b = new byte[50000];
        // Filling with the page number makes every page's content unique, so a page written to the
        // wrong file fails stored().
        Arrays.fill(b, (byte) page);
        return b;
    }

    private boolean stored(int page) {
        try {
            // True only if the file exists and holds exactly this page's bytes; any read error
            // counts as not stored.
            return Arrays.equals(bytes(page), Files.readAllBytes(new File(folder, page + ".png").toPath()));
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the service the app last started (it starts it twice), after destroying the one it stopped. */
    private DownloadService runStartedService() {
        // getNextStoppedService consumes the recorded stop; destroying the old controller here
        // runs the stopped service's onDestroy.
        if (shadowOf(app).getNextStoppedService() != null) service.destroy();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        while (shadowOf(app).getNextStartedService() != null) ;
        // create, then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        return service.get();
    }

    /** Taps a button of the service's notification. */
    private void tap(DownloadService s, int button) {
        Notification.Action action = shadowOf(s).getLastForegroundNotification().actions[button];
        // The PendingIntent is not sent; its saved intent is handed to the receiver directly, so
        // it runs at once on this thread.
        new NotifiActionRecevier().onReceive(app, shadowOf(action.actionIntent).getSavedIntent());
    }

    private static CharSequence firstButton(DownloadService s) {
        // Button 0 reads Pause while downloading and Continue while paused.
        return shadowOf(s).getLastForegroundNotification().actions[0].title;
    }

    private int storedPages() {
        int n = 0;
        for (int page = 3; page <= 30; page++) if (stored(page)) n++;
        return n;
    }

    /** Lets 30 s pass, giving background work time to run too; no page may come meanwhile. */
    private void assertNoPageComes(String why) throws InterruptedException {
        int before = storedPages();
        // Each of three rounds adds 10 s of fake time and then sleeps 100 ms, so a fetch already
        // in flight would have time to land.
        for (int i = 0; i < 3; i++, Thread.sleep(100)) shadowOf(Looper.getMainLooper()).idleFor(TICK);
        assertEquals(why, before, storedPages());
        assertFalse(why, stored(30));
    }

    @Test
    public void downloadFetchesTheMissingPagesWithItsNotifications() throws Exception {
        ReadMoshaf reader = openReader(1);
        waitFor("the download dialog", Duration.ZERO, () -> reader.getSupportFragmentManager().findFragmentByTag("تحميل") != null);
        DialogFragment dialog = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("تحميل");
        String text = ((TextView) dialog.getView().findViewById(R.id.downloadTV)).getText().toString();
        // 604 pages less the 2 stored gives 602.
        assertTrue(text, text.startsWith("يوجد 602 صفحة غير محملة\n"));
        dialog.getView().findViewById(R.id.downloadBTN).performClick();
        // Runs the click's posted work, so the service start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        DownloadService s = runStartedService();
        assertEquals(app.getString(R.string.pause), firstButton(s));
        assertEquals(app.getString(R.string.stop), shadowOf(s).getLastForegroundNotification().actions[1].title);
        // time passes while the pages come: the timer ticks meanwhile
        waitFor("page 30", TICK, () -> stored(30));
        for (int n = 3; n <= 30; n++) assertTrue("page " + n, stored(n));
        // a page that storage lacks is tried again on each tick
        inBucket(31);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 must title its progress as "31/604", the page reached over the total.
        waitFor("page 31 and its notification", TICK, () -> stored(31) && shadowOf(manager).getNotification(1) != null
                && "31/604".equals(shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE)));
    }

    @Test
    public void pauseDuringAPageHoldsTheRestUntilContinue() throws Exception {
        // askPermissions starts the download straight away, without the dialog.
        DownloadMoshafImages.askPermissions(openReader(1));
        DownloadService s = runStartedService();
        // a page is being fetched: its result waits on the main looper
        for (long end = System.currentTimeMillis() + 5000; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(5))
            assertTrue(System.currentTimeMillis() < end);
        // Pause makes the app stop this service and start a paused one, which is built next.
        tap(s, 0);
        DownloadService paused = runStartedService();
        assertEquals(app.getString(R.string.continue_download), firstButton(paused));
        assertNoPageComes("paused, yet pages came");
        // The paused service must keep running rather than be stopped.
        assertNull("the paused service was stopped", shadowOf(app).getNextStoppedService());

        tap(paused, 0);
        assertEquals(app.getString(R.string.pause), firstButton(runStartedService()));
        waitFor("page 30", TICK, () -> stored(30));
    }

    @Test
    public void stopEndsTheDownloadEvenWhenPausedAndANewOneStartsAfresh() throws Exception {
        DownloadMoshafImages.askPermissions(openReader(1));
        runStartedService();
        // Pause, then Stop (button 1) on the paused service: the app must stop it and start
        // nothing.
        tap(service.get(), 0);
        tap(runStartedService(), 1);
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStartedService());
        // Destroyed by hand, since runStartedService is not called again until the new download.
        service.destroy();
        assertNoPageComes("stopped, yet pages came");

        DownloadMoshafImages.askPermissions(openReader(1));
        // A new download starts unpaused and fetches every page up to 30.
        assertEquals(app.getString(R.string.pause), firstButton(runStartedService()));
        waitFor("page 30", TICK, () -> stored(30));
    }

    @Test
    public void aPageWhoseFetchFailsIsFetchedAgainOnALaterTick() throws Exception {
        ReadMoshaf reader = openReader(1);
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is held instead of run, so page 3 can be removed after the fetch has
        // begun and before its transfer runs.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        DownloadMoshafImages.askPermissions(reader);
        runStartedService();
        // storage loses page 3 after giving its address, so its fetch fails
        new File(bucket.getRoot(), "quran/3.png").delete();
        // The normal executor comes back first, so work started by the held task runs as usual.
        ShadowPausedAsyncTask.overrideExecutor(null);
        held.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed fetch must leave no file behind for page 3.
        assertFalse(new File(folder, "3.png").exists());
        // Once page 3 is back in storage, a later tick fetches it and the rest follow.
        inBucket(3);
        waitFor("page 3", TICK, () -> stored(3));
        waitFor("page 30", TICK, () -> stored(30));
    }

    @Test
    public void continueSoonAfterPauseLeavesNoTickOnTheOldService() throws Exception {
        DownloadMoshafImages.askPermissions(openReader(1));
        // Pause then Continue in quick succession builds three services; the first, destroyed
        // along the way, must leave no timer callback pending.
        DownloadService first = runStartedService();
        tap(first, 0);
        tap(runStartedService(), 0);
        runStartedService();
        // Both are private fields, reached by reflection to inspect the first service's timer.
        Field handler = DownloadService.class.getDeclaredField("customHandler");
        Field tick = DownloadService.class.getDeclaredField("updateTimerThread");
        handler.setAccessible(true);
        tick.setAccessible(true);
        assertFalse("the destroyed service still ticks", ((Handler) handler.get(first)).hasCallbacks((Runnable) tick.get(first)));
        waitFor("page 30", TICK, () -> stored(30));
    }

    @Test
    public void uploadPutsPage598IntoStorage() throws Exception {
        // upload_image reads page 598 from this path under external storage.
        File page = new File(Environment.getExternalStorageDirectory(), ".nomedia/Hafizoon/QuranImages/598.png");
        writePage(page);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UploadMoshafPics(activity).upload_image();
        // The upload shows "598" as a toast when it finishes, which ends the wait.
        waitFor("the upload", Duration.ZERO, () -> "598".equals(ShadowToast.getTextOfLatestToast()));
        // The copy in storage at quran/598.png must match the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(page.toPath()), Files.readAllBytes(new File(bucket.getRoot(), "quran/598.png").toPath()));
    }
}
