/*
 * Schedules reminder broadcasts to GameAlarmReceiver and posts and clears status-bar
 * notifications. setEnsureNotifies queues four alarms carrying ACTION_ALARM. showNotification
 * builds a notification that opens a given activity, using a channel on Android O and later and
 * the compat builder before that. The static NotificationManager is cached by showNotification and
 * shared with both clearNotification overloads, so clearing has an effect only after a
 * notification was shown in this process.
 */
package com.sd.CounterTerrorist.abs;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sd.CounterTerrorist.GameAlarmReceiver;
import com.sd.CounterTerrorist.Release;

import java.util.Calendar;

public class NotificationHelper {

    /**
     * Channel id and name for Android O and later; the channel is created under these values on
     * every showNotification call.
     */
    static String channelID = "SpeedCar_01";
    static String channelName = "SpeedCarChannel";
    public static String ACTION_ALARM = Release.packageName + ".android.intent.action.ALARM";

    public static void setEnsureNotifies(Context context) {
        Intent intent = new Intent(context, GameAlarmReceiver.class);
        intent.setAction(ACTION_ALARM);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        Calendar nowTime = Calendar.getInstance();
        // Starts from 19:00:00.000 today even if that time has passed; AlarmManager fires past
        // trigger times right away, so a call after 19:00 delivers the first broadcast
        // immediately.
        nowTime.set(Calendar.HOUR_OF_DAY, 19);
        nowTime.set(Calendar.MINUTE, 0);
        nowTime.set(Calendar.SECOND, 0);
        nowTime.set(Calendar.MILLISECOND, 0);
        // Schedule one alarm at 19:00 on each of the next four days
        for (int i = 0; i < 4; i++) {
            PendingIntent sender;
            // Request codes 100 to 103 keep the four otherwise equal PendingIntents distinct, so
            // each set adds an alarm instead of replacing the last; FLAG_IMMUTABLE is added only
            // from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                sender = PendingIntent.getBroadcast(context, i + 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else
                sender = PendingIntent.getBroadcast(context, i + 100, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC, nowTime.getTimeInMillis(), sender);
            nowTime.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * title and content are string resource ids; title also serves as the notification id, so
     * showing the same title again replaces the earlier notification.
     */
    public static void showNotification(Context context, int requestCode, int smallIconId,
                                        int bigIconId, int title, int content, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String message_title = context.getResources().getString(title);
        String message_content = context.getResources().getString(content);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(context, channelID);
            builder.setSmallIcon(smallIconId)
                    .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(bigIconId)))
                    .setContentIntent(pendingIntent).setContentTitle(message_title)
                    .setContentText(message_content);
            notificationManager.notify(title, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // Below Lollipop the large icon is left out; otherwise both branches set the same
            // fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                builder.setSmallIcon(smallIconId)
                        .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(bigIconId)))
                        .setContentIntent(pendingIntent).setContentTitle(message_title)
                        .setContentText(message_content);
            else
                builder.setSmallIcon(smallIconId).setContentIntent(pendingIntent)
                        .setContentTitle(message_title).setContentText(message_content);
            notificationManager.notify(title, builder.build());
        }

    }

    /**
     * Null until the first showNotification and again after clearNotification(Context); while it
     * is null both clear methods do nothing.
     */
    private static NotificationManager notificationManager = null;

    public static void clearNotification(Context context) {
        if (notificationManager != null) {
            notificationManager.cancelAll();
            notificationManager = null;
        }
    }

    /**
     * Matches a notification only when id equals the title resource id that showNotification
     * posted it under.
     */
    public static void clearNotification(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap for use as a large
     * icon; createBitmap needs a positive intrinsic width and height.
     */
    private static Bitmap getBitmapFromDrawable(Drawable icon) {
        Bitmap bitmap = Bitmap
                .createBitmap(
                        icon.getIntrinsicWidth(),
                        icon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }
}
