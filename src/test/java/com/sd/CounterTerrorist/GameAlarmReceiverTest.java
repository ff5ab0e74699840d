/*
 * Robolectric tests for the reminder notifications. They control the local hour by swapping the
 * default time zone, then fire the repeating reminder's PendingIntent themselves and read back the
 * notifications it posts as "title: text". firstDayGame prepares an activity whose only due
 * reminder is expected to be the spin one. The boot and evening-alarm tests inspect the
 * AlarmManager schedule directly. The zone change must be undone after each test, which
 * restoreZone does.
 */
package com.sd.CounterTerrorist;

import static com.sd.CounterTerrorist.GameActivityTest.idle;
import static com.sd.CounterTerrorist.GameActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sd.CounterTerrorist.abs.AbsUnityActivity;
import com.sd.CounterTerrorist.abs.NotificationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameAlarmReceiverTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Saved when the test instance is built, so that restoreZone can undo what at() changes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Picks a default time zone in which it is now half past the hour. */
    private static void at(int hour) {
        // The result lies in [-12 h, 12 h) and fits in an int. Local time then equals hour:30. For
        // example, at 10:00 UTC with hour 19: 19 h + 0.5 h - 10 h + 12 h = 21.5 h, the floor mod
        // of a day leaves 21.5 h, minus 12 h gives +9.5 h, and 10:00 + 9:30 = 19:30.
        long offset = Math.floorMod(hour * HOUR + HOUR / 2 - System.currentTimeMillis() + 12 * HOUR, DAY) - 12 * HOUR;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    private static ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static ShadowAlarmManager.ScheduledAlarm repeatingAlarm() {
        // Picks out the three-minute ACTION_ALARM alarm, skipping the others, such as the one-off
        // RTC evening alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (alarm.getIntervalMs() == 180000
                    && NotificationHelper.ACTION_ALARM.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        throw new AssertionError("no repeating ALARM");
    }

    private static List<String> fireAlarm() throws Exception {
        // Sends the PendingIntent directly instead of waiting for the alarm time, then idles so
        // that the broadcast is delivered before the notifications are read.
        repeatingAlarm().operation.send();
        idle();
        Context app = RuntimeEnvironment.getApplication();
        List<String> shown = new ArrayList<String>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return shown;
    }

    private static GameActivity firstDayGame() {
        GameActivity game = launch().get();
        // The flush timestamp is set one day back. Spin is left with nothing remaining, while
        // energy and free training get Integer.MAX_VALUE remaining and the daily bonus is claimed,
        // so only the spin reminder is expected.
        game.setPrefLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, System.currentTimeMillis() - DAY);
        game.setSpinFullRemain(0);
        game.setEnergyFullRemain(Integer.MAX_VALUE);
        game.setFreeTrainFullRemain(Integer.MAX_VALUE);
        game.claimDailyBonus();
        return game;
    }

    @Test
    public void reminderAtNineteenShowsOneThatHolds() throws Exception {
        at(19);
        GameActivity game = firstDayGame();
        long before = System.currentTimeMillis();
        List<String> shown = fireAlarm();
        // Exactly one notification is expected, with the game's name as title and the NFSpin
        // string as text.
        assertEquals("[Counter Terrorist: " + game.getString(R.string.NFSpin) + "]", shown.toString());
        // Showing a reminder must record its time as the last notice time.
        assertTrue(game.getLastNoticeTime() >= before);
    }

    @Test
    public void reminderRules() throws Exception {
        at(15);
        GameActivity game = firstDayGame();
        // At 15:30 nothing is shown, whereas at 19:30 a reminder is.
        assertTrue(fireAlarm().isEmpty());

        at(19);
        game.setNotifiSwitch(false);
        // With the switch off, nothing may be shown.
        assertTrue(fireAlarm().isEmpty());
        game.setNotifiSwitch(true);
        assertEquals(1, fireAlarm().size());
        game.clearNotification();
        // After one reminder in this slot, another firing must show nothing, even once the earlier
        // notification has been cleared.
        assertTrue("once a slot", fireAlarm().isEmpty());

        // With no last notice and a flush stamp five days back, one of the two inactivity texts
        // must appear. Either is accepted.
        game.setLastNoticeTime(0);
        game.setPrefLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, System.currentTimeMillis() - 5 * DAY);
        String inactivity = fireAlarm().toString();
        assertTrue(inactivity, inactivity.equals("[Counter Terrorist: " + game.getString(R.string.NFInactivity1) + "]")
                || inactivity.equals("[Counter Terrorist: " + game.getString(R.string.NFInactivity2) + "]"));
    }

    @Test
    public void bootRearmsTheAlarm() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // A boot broadcast must set up the repeating alarm again, as ELAPSED_REALTIME_WAKEUP.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, repeatingAlarm().getType());
    }

    @Test
    public void ensureNotifiesSetsFourEveningAlarms() {
        launch().get().setEnsureNotifies();
        // The expected triggers are 19:00:00.000 local time today and on each of the next three
        // days.
        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 19);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MILLISECOND, 0);
        List<Long> expected = new ArrayList<Long>();
        List<Long> set = new ArrayList<Long>();
        for (int i = 0; i < 4; i++) {
            expected.add(evening.getTimeInMillis());
            evening.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Only RTC alarms are taken, which leaves out the repeating elapsed-realtime alarm.
            // Each one must target GameAlarmReceiver.
            if (alarm.getType() == AlarmManager.RTC) {
                assertEquals(GameAlarmReceiver.class.getName(),
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
                set.add(alarm.getTriggerAtMs());
            }
        }
        // Sorted in natural order, since the order of scheduling is not part of the check.
        set.sort(null);
        assertEquals(expected, set);
    }
}
