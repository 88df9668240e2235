/*
 * Tests the launcher badge that counts new anasheed, using a fake database built with SoundSteps
 * helpers. Starting MainActivity sets the badge and schedules an alarm four hours ahead. When that
 * alarm fires, BadgeAlarm counts again, leaving out items NewItems has marked old, and schedules
 * the next alarm. The second test pins down which items count: unopened ones dated within 30 days.
 */
package com.jalneren.roaae3eslamiah;

import static com.jalneren.roaae3eslamiah.SoundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.jalneren.roaae3eslamiah.Activities.MainActivity;
import com.jalneren.roaae3eslamiah.Utils.BadgeAlarm;
import com.jalneren.roaae3eslamiah.Utils.NewItems;
import com.jalneren.roaae3eslamiah.Utils.SetBadgeTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * 4 × 3600 × 1000 = 14,400,000 ms, the expected gap between now and the badge alarm.
     */
    static final long HOURS_4 = 4 * 3600 * 1000L;

    @After
    public void noDb() {
        // Runs after each test so the database property set for one test is gone before the next.
        System.clearProperty("firebase.database");
    }

    /**
     * Robolectric's shadow records alarms instead of firing them, so tests can inspect and fire
     * them by hand.
     */
    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm that runs BadgeAlarm. */
    static ScheduledAlarm badgeAlarm() {
        // Keeps the last scheduled alarm whose PendingIntent targets BadgeAlarm's class, and null
        // when there is none.
        ScheduledAlarm found = null;
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms())
            if (BadgeAlarm.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                found = alarm;
        return found;
    }

    @Test
    public void startAndAlarmPutTheNewCountOnTheBadge() throws Exception {
        // With ages 2, 40 and 5, only n1 and n3 fall within 30 days, so the badge should read 2.
        useDb(section("أناشيد", nasheed("n1", "طلع البدر", "file:/n1.mp3", 2), nasheed("n2", "يا طيبة", "file:/n2.mp3", 40)),
                section("قصائد", nasheed("n3", "البردة", "file:/n3.mp3", 5)));
        launcherTakesBadges();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> badge() != null);
        assertEquals(2, (int) badge());
        // The 60000 ms delta allows a minute between scheduling and this check.
        assertEquals(System.currentTimeMillis() + HOURS_4, badgeAlarm().getTriggerAtMs(), 60000);

        // Marking n3 as opened leaves only n1 new, so the recount after the alarm must give 1.
        new NewItems(RuntimeEnvironment.getApplication()).setOld("n3");
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        alarms().fireAlarm(badgeAlarm()); // descheduled, then sent to BadgeAlarm
        waitFor(() -> badge() != null);
        assertEquals(1, (int) badge());
        // Firing the alarm removed it, so finding one again means BadgeAlarm scheduled the next
        // one four hours on.
        assertEquals(System.currentTimeMillis() + HOURS_4, badgeAlarm().getTriggerAtMs(), 60000);
    }

    @Test
    public void badgeCountsUnopenedAnasheedDatedWithin30Days() throws Exception {
        // Expected 2: n1 (29 days) and n5 (0 days) count; n2 is past 30 days, n3 has no date and
        // n4 is marked opened below.
        useDb(section("أناشيد", nasheed("n1", "جديد", "file:/n1.mp3", 29), nasheed("n2", "قديم", "file:/n2.mp3", 31),
                        nasheed("n3", "بلا تاريخ", "file:/n3.mp3", null), nasheed("n4", "مفتوح", "file:/n4.mp3", 1)),
                section("قصائد", nasheed("n5", "اليوم", "file:/n5.mp3", 0)));
        new NewItems(RuntimeEnvironment.getApplication()).setOld("n4");
        launcherTakesBadges();
        // Runs the counting task directly, with no activity or alarm involved.
        new SetBadgeTask(RuntimeEnvironment.getApplication()).execute();
        waitFor(() -> badge() != null);
        assertEquals(2, (int) badge());
    }
}
