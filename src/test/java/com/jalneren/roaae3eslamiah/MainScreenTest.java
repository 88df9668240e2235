/*
 * Covers launch and the home screen. Splash hands over to MainActivity after its delay, or at once
 * on a tap. Each home button starts its own screen, and a second back press right after the first
 * finishes the activity. The theme dialog appears on first run and from the menu, and a pick
 * changes colorPrimary for activities built later. Timing runs on the paused main looper's fake
 * clock, which idle() moves forward, so no real waiting happens.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.jalneren.roaae3eslamiah.Activities.AthkarActivity;
import com.jalneren.roaae3eslamiah.Activities.LireQuran;
import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Activities.ShowThikr;
import com.jalneren.roaae3eslamiah.Activities.Splash;
import com.jalneren.roaae3eslamiah.Activities.about;
import com.jalneren.roaae3eslamiah.Activities.anasheed_sections;
import com.jalneren.roaae3eslamiah.Activities.Fahras;
import com.jalneren.roaae3eslamiah.Activities.qare2_list;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Launch (Splash to MainActivity, buttons, double back) and the theme choice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Moves the main looper's fake clock on by millis and runs every task that falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensMainAfterItsTime() {
        // The clock is read before and after setup, so the two waits below can bracket the delay
        // from either end.
        long built = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long shown = SystemClock.uptimeMillis();
        // Brings the clock to 690 ms after the build began; no activity may have started yet.
        idle(built + 690 - shown);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Brings the clock to 700 ms after setup ended, by when the delay must have passed.
        idle(shown + 700 - SystemClock.uptimeMillis());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnSplashOpensMainOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The tap goes to the first child of the content frame, the root of the splash layout.
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A full second lets the timer run; the null result shows it did not start MainActivity a
        // second time after the tap.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainShowsToolbarAndEachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getSupportActionBar());
        // The two arrays pair by index; getNextStartedActivity consumes each intent, so every
        // round sees only its own button's start.
        int[] buttons = {R.id.read_quraan_btn, R.id.lire_quran_btn, R.id.listen_quraan_btn, R.id.anasheed_btn, R.id.azkarBTN, R.id.about_btn};
        Class<?>[] screens = {Fahras.class, LireQuran.class, qare2_list.class, anasheed_sections.class, AthkarActivity.class, about.class};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(main.findViewById(buttons[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the hint toast and must not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("اضغط مرة ثانية للخروج من التطبيق", ShadowToast.getTextOfLatestToast());
        // The second press comes at once, well inside the two-second window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static DialogFragment themeDialog(MainActivity main) {
        // The theme dialog is tagged with the download string resource, so it is looked up by that
        // tag.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.download));
    }

    @Test
    public void themeDialogOnFirstRunOnlyAndPickAppliesEverywhere() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = themeDialog(first);
        assertNotNull(dialog);
        // A second MainActivity in the same test shows no dialog, so the first showing was
        // recorded somewhere that persists.
        assertNull(themeDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));

        // Theme 5 is stored, MainActivity is restarted and the old one finishes; the checks below
        // cover all three.
        dialog.getView().findViewById(R.id.theme5BTN).performClick();
        assertEquals(5, ThemeClass.getThemeNum(first));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Both a new MainActivity and a ShowThikr must resolve colorPrimary to theme5_primary, so
        // the choice is not limited to the main screen.
        int theme5 = first.getColor(R.color.theme5_primary);
        assertEquals(theme5, primary(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(theme5, primary(Robolectric.buildActivity(ShowThikr.class).setup().get()));
    }

    @Test
    public void menuShowsThemeDialogAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        themeDialog(main).dismiss();
        // Dismissal is committed on the main looper, so it must run before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(themeDialog(main));
        // Choosing the theme item in the options menu must show the same tagged dialog again.
        shadowOf(main).clickMenuItem(R.id.theme);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(themeDialog(main));
    }

    @Test
    public void theTenThemesLookDifferent() {
        Set<Integer> colours = new HashSet<>();
        // Stores each theme 1 to 10 in turn and builds a ShowThikr under it; ten distinct colours
        // mean no two themes share colorPrimary.
        for (int n = 1; n <= 10; n++) {
            ThemeClass.setThemeNum(n, RuntimeEnvironment.getApplication());
            colours.add(primary(Robolectric.buildActivity(ShowThikr.class).setup().get()));
        }
        assertEquals(10, colours.size());
    }

    private static int primary(AppCompatActivity activity) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references, so value.data holds the final colour int rather
        // than a resource id.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
