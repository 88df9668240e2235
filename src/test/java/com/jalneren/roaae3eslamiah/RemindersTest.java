/*
 * Tests the hourly reminder under Robolectric by reading AlarmManager's scheduled alarms and the
 * posted notifications. MainActivity setup arms EventAlarm about an hour ahead, and the toolbar
 * item switches both the alarm and the stored "thikr" flag. A direct EventAlarm.onReceive always
 * re-arms, but it posts notification 1 only from local hour 7. BootService re-arms BadgeAlarm four
 * hours ahead and EventAlarm only while the flag is on. setHour fixes the local hour by swapping
 * the default time zone, and restoreZone puts the original zone back after each test.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Helpers.Shared;
import com.jalneren.roaae3eslamiah.Utils.BadgeAlarm;
import com.jalneren.roaae3eslamiah.Utils.BootService;
import com.jalneren.roaae3eslamiah.Utils.EventAlarm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The hourly remembrance: armed by MainActivity, toggled from the menu, fired, re-armed at boot. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * A fired notification's title must equal one of these nine strings exactly.
     */
    private static final List<String> PHRASES = Arrays.asList("صل على رسول الله", "سبحان الله", "الحمد لله",
            "لا إله إلا الله", "الله أكبر", "لا حول ولا قوة إلا بالله", "رب اغفر لي ولوالدي",
            "رب قني عذابك يوم تبعث عبادك", "اهدنا الصراط المستقيم");
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    /**
     * Captured when the test instance is built, before any setHour call, so restoreZone can put
     * the JVM default back and later tests see the real zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Matches on the receiver class of each alarm's saved PendingIntent intent; if several match,
     * the last one listed wins, and null means none is scheduled.
     */
    private ScheduledAlarm alarmFor(Class<?> receiver) {
        ScheduledAlarm found = null;
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName()))
                found = alarm;
        return found;
    }

    private void assertArmedAhead(Class<?> receiver, int hours) {
        // Measured against now, so the alarm must have been set from a current-time base within
        // the last minute.
        long delay = alarmFor(receiver).getTriggerAtMs() - System.currentTimeMillis();
        // Accepts a delay in (h hours minus one minute, h hours]; for h = 1 that is 3,540,001 to
        // 3,600,000 ms, leaving a minute for the time spent between scheduling and this check.
        assertTrue(delay > hours * 3600_000L - 60_000 && delay <= hours * 3600_000L);
    }

    @Test
    public void mainArmsTheReminderAndTheMenuTurnsItOffAndOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArmedAhead(EventAlarm.class, 1);
        Menu menu = menu(main);
        MenuItem item = menu.findItem(R.id.thikr_menu);
        assertEquals("إيقاف الذكر", item.getTitle().toString());

        // The first tap switches the item to the other title, cancels the alarm and stores false;
        // getBoolean defaults to true, so a flag never written would fail the check.
        assertTrue(menu.performIdentifierAction(R.id.thikr_menu, 0));
        assertEquals("تشغيل الذكر", item.getTitle().toString());
        assertNull(alarmFor(EventAlarm.class));
        assertFalse(Shared.getShared(app).getBoolean("thikr", true));

        // A second tap must restore the first title and schedule a fresh alarm one hour ahead.
        assertTrue(menu.performIdentifierAction(R.id.thikr_menu, 0));
        assertEquals("إيقاف الذكر", item.getTitle().toString());
        assertArmedAhead(EventAlarm.class, 1);
    }

    private static Menu menu(MainActivity main) {
        // Runs the tasks posted to the main looper during setup before the toolbar's menu is read,
        // so the item and its title are in place.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void menuTitleFollowsTheStoredChoice() {
        // commit writes synchronously, so the false flag is already stored when the activity is
        // created; no alarm may then be armed and the menu shows the "turn on" title.
        Shared.getEditor(app).putBoolean("thikr", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(alarmFor(EventAlarm.class));
        assertEquals("تشغيل الذكر", menu(main).findItem(R.id.thikr_menu).getTitle().toString());
    }

    /** Makes the local hour now equal to hour. */
    private static void setHour(int hour) {
        // Whole hours since the epoch, taken modulo 24, give the current UTC hour.
        int utcHour = (int) (System.currentTimeMillis() / 3600_000L % 24);
        // Folds the difference into -12..11 hours. For example, hour 7 at UTC hour 22: (7 - 22) %
        // 24 = -15, and (-15 + 24 + 12) % 24 - 12 = 9, so UTC+9 makes it 22 + 9 = 31, which is 7
        // o'clock.
        int offset = ((hour - utcHour) % 24 + 24 + 12) % 24 - 12;
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600_000, "test"));
    }

    private Notification fire(int hour) {
        setHour(hour);
        // Calls the receiver directly; the hour check inside it then reads the zone set just
        // before.
        new EventAlarm().onReceive(app, new Intent(app, EventAlarm.class));
        assertArmedAhead(EventAlarm.class, 1);
        // Returns notification id 1, or null when the receiver posted none.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void firingFromSevenPostsOneOfTheNinePhrases() {
        Notification notification = fire(7);
        assertTrue(PHRASES.contains(shadowOf(notification).getContentTitle().toString()));
        assertEquals("اذكر الله", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void firingBeforeSevenOnlyRearms() {
        // At hour 6 nothing is posted, but fire has already checked that the alarm was re-armed.
        assertNull(fire(6));
    }

    @Test
    public void bootRearmsTheBadgeAndTheReminderOnlyWhileItIsOn() {
        new BootService().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertArmedAhead(BadgeAlarm.class, 4);
        assertArmedAhead(EventAlarm.class, 1);

        // Cancels the reminder armed by the first boot, so a missing alarm after the second boot
        // shows that boot itself skipped it.
        new EventAlarm().cancelAlarm(app);
        Shared.getEditor(app).putBoolean("thikr", false).commit();
        new BootService().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarmFor(EventAlarm.class));
    }
}
