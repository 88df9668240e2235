/*
 * Static helpers shared by the sound tests. nasheed and section build single-quoted JSON
 * fragments, and useDb joins them into a "sections" tree, writes it to a temp file and names that
 * file in the "firebase.database" property, which Query reads each time a listener is added. row
 * forces a layout pass so a RecyclerView has bound holders. text reads only visible TextViews,
 * media registers durations with ShadowMediaPlayer, and player and plays inspect the activity's
 * private player. launcherTakesBadges makes the badge action resolvable so its broadcasts can be
 * read back through badge.
 */
package com.jalneren.roaae3eslamiah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the database file, waiting, layout passes, media, and the launcher's badge. */
final class SoundSteps {
    /**
     * The action that launcherTakesBadges registers and that badge filters on.
     */
    static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    /** A nasheed keyed by its ID, dated daysAgo before now (null: no date). */
    static String nasheed(String id, String title, String url, Integer daysAgo) {
        // Values are inserted unescaped, so a quote in an argument changes the JSON. The date is
        // now minus daysAgo days, for example 2 days gives 172,800,000 ms earlier.
        return "'" + id + "':{'ID':'" + id + "','title':'" + title + "','url':'" + url + "'"
                + (daysAgo == null ? "" : ",'date':" + (System.currentTimeMillis() - daysAgo * 86400000L)) + "}";
    }

    static String section(String title, String... anasheed) {
        return "'" + title + "':{'title':'" + title + "','anasheed':{" + String.join(",", anasheed) + "}}";
    }

    static void useDb(String... sections) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // Every single quote becomes a double quote, including any inside titles or URLs.
        Files.write(file.toPath(), ("{'sections':{" + String.join(",", sections) + "}}").replace('\'', '"').getBytes("UTF-8"));
        // Must be set before the activity under test adds its listener, because the file is read
        // only at that moment.
        System.setProperty("firebase.database", file.getPath());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        MushafTest.waitFor("a condition", Duration.ZERO, done);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row at adapter position i after a layout pass. */
    static View row(RecyclerView rv, int i) {
        // Runs posted work first so the adapter's data is in place; the 480 by 2000 exact size
        // lays out the rows, and a position with no bound holder makes the following line throw.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View parent, int id) {
        TextView tv = parent.findViewById(id);
        // Null for a view that is INVISIBLE or GONE, so a hidden field cannot pass as text.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void media(String path, int ms) {
        // Registers a duration of ms for the data source of path so ShadowMediaPlayer can prepare
        // and play it; the path must match the one the activity sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static MediaPlayer player(Activity viewSound) {
        // Reads the private field "mediaPlayer" by reflection; renaming that field breaks this
        // helper.
        return ReflectionHelpers.getField(viewSound, "mediaPlayer");
    }

    static boolean plays(Activity viewSound, String path) {
        MediaPlayer mp = player(viewSound);
        return mp.isPlaying() && DataSource.toDataSource(path).equals(shadowOf(mp).getDataSource());
    }

    /** Plays the launcher: a receiver for the badge broadcast. */
    static void launcherTakesBadges() {
        // With a receiver registered for the badge action, the intent resolves in the package
        // manager.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "test.launcher";
        info.activityInfo.name = "test.launcher.BadgeReceiver";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(BADGE), info);
        // Clears earlier broadcasts so badge() reports only those sent after this call.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    /** The count of the last badge broadcast, or null when none was sent. */
    static Integer badge() {
        Integer count = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (BADGE.equals(intent.getAction())) count = intent.getIntExtra("badge_count", -1);
        return count;
    }
}
