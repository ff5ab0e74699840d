/*
 * Schedules a repeating wakeup alarm that broadcasts NotificationHelper.ACTION_ALARM to this app's
 * package every 180000 ms (three minutes), starting at once. Register cancels the matching
 * PendingIntent first, so calling it again replaces the alarm rather than adding a second one.
 * FLAG_IMMUTABLE is added on Android 6.0 and later.
 */
package com.sd.CounterTerrorist.abs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.sd.CounterTerrorist.Release;

public abstract class AbsAlarmReceiver extends BroadcastReceiver {
    public static void Register(Context context) {
        Intent intent = new Intent();
        intent.setAction(NotificationHelper.ACTION_ALARM);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage(Release.packageName);

        int PFLAG = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PFLAG |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PFLAG);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        // Uses the elapsed-realtime clock, so changing the wall clock does not move the alarm, and
        // the alarm wakes the device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                180000, pendingIntent);
    }
}
