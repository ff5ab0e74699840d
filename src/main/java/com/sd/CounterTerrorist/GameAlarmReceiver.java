/*
 * Decides on each alarm broadcast whether to post a local reminder, acting only at hours 11 and 19
 * and at most once per slot per day. All state lives in the app's SharedPreferences: a
 * notification switch, the last post time for each slot, the last flush time, three remaining-time
 * values and the daily bonus claim time. Idle days are counted from the flush time; one to three
 * idle days pick a random message among ready rewards, longer gaps send an inactivity message at
 * 19 on every fifth day.
 */
package com.sd.CounterTerrorist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sd.CounterTerrorist.abs.AbsAlarmReceiver;
import com.sd.CounterTerrorist.abs.AbsUnityActivity;
import com.sd.CounterTerrorist.abs.NotificationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class GameAlarmReceiver extends AbsAlarmReceiver{

    public static long startTime=0;

    private int getCurrentHour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * A missing key counts as on, and so does any exception, such as a ClassCastException when the
     * value was stored as another type.
     */
    private boolean isNoticeOn(SharedPreferences sp){
        try {
            return sp.getBoolean(AbsUnityActivity.KEY_NOTIFI_SWITCH, true);
        }catch(Exception exception){
            return true;
        }
    }

    /**
     * A missing entry reads as 0, an instant near 1970, so a slot never used counts as not yet
     * notified today.
     */
    private boolean isTodayAlreadyNoticeAt19(SharedPreferences sp){
        Calendar    now = Calendar.getInstance();
        Calendar lastNoticeCal = Calendar.getInstance();
        lastNoticeCal.setTimeInMillis(sp.getLong(AbsUnityActivity.KEY_LAST_NOTICE_TIME_19, 0));


        if(isSameDay(now, lastNoticeCal))return true;
        else return false;

    }

    private boolean isTodayAlreadyNotice11(SharedPreferences sp){
        Calendar    now = Calendar.getInstance();
        Calendar lastNoticeCal = Calendar.getInstance();
        lastNoticeCal.setTimeInMillis(sp.getLong(AbsUnityActivity.KEY_LAST_NOTICE_TIME_11, 0));


        if(isSameDay(now, lastNoticeCal))return true;
        else return false;

    }

    /**
     * Compares year and day of year in the default time zone, so 31 December and the next 1
     * January differ although they are hours apart.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)){
            return true;
        }else {
            return false;
        }
    }

    private static boolean isSameDay(long time1, long time2){
        Calendar    now = Calendar.getInstance();
        Calendar lastNoticeCal = Calendar.getInstance();
        now.setTimeInMillis(time1);
        lastNoticeCal.setTimeInMillis(time2);


        return isSameDay(now,lastNoticeCal);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int hour = getCurrentHour();

        if(hour != 19 && hour != 11)return ;

        SharedPreferences sp=context.getSharedPreferences(
                PACKAGE_NAME,
                Context.MODE_PRIVATE
        );

        if(!isNoticeOn(sp)) return ;

        if(hour == 19 && isTodayAlreadyNoticeAt19(sp))return ;

        if(hour == 11 && isTodayAlreadyNotice11(sp)) return;

        // elapsedSec counts from the flush itself, while idleDays counts from the shifted start
        // given by getGapStartTime, truncated to whole days. A flush at 19:20 and an alarm at
        // 19:50 that day give a start of 10:20, 9.5 hours, idleDays 0, and no message.
        long alarmtime = System.currentTimeMillis();
        long lastFlushTime = sp.getLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, 0);
        int elapsedSec =(int) ((alarmtime - lastFlushTime) / 1000);
        int idleDays = (int) ((alarmtime - getGapStartTime(lastFlushTime)) / 1000L / 60L /60L /24L);
        if(idleDays == 0)return ;
        System.out.println("on receive!!");
        if(idleDays <= 3) {
            List<Integer> contentIds = new ArrayList<Integer>();
            // Each stored remaining value is compared with the seconds since the flush; a missing
            // key reads 0, so that reward qualifies once any time has passed.
            if(elapsedSec > sp.getInt(AbsUnityActivity.KEY_SPIN_FULL_REMAIN, 0))
                contentIds.add(R.string.NFSpin);
            if(elapsedSec > sp.getInt(AbsUnityActivity.KEY_ENERGY_FULL_REMAIN, 0))
                contentIds.add(R.string.NFEnergy );
            if(elapsedSec > sp.getInt(AbsUnityActivity.KEY_FREE_TRAIN_FULL_REMAIN, 0))
                contentIds.add(R.string.NFFreeTraining);
            if(!isSameDay(sp.getLong(AbsUnityActivity.KEY_CLAIM_DAILY_BONUS, 0),alarmtime))
                contentIds.add(R.string.NFDailyBonus);
           // The slot time is stored only when a message was posted, so a later alarm in the same
           // slot can try again if nothing qualified.
           if(contentIds.size() > 0) {
               NotificationHelper.showNotification(context,2 ,
                       R.mipmap.app_icon_mipmap , R.mipmap.app_icon ,
                       R.string.app_name, contentIds.get(new Random().nextInt(contentIds.size())),GameActivity.class);
               sp.edit().putLong(hour == 19 ? AbsUnityActivity.KEY_LAST_NOTICE_TIME_19 : AbsUnityActivity.KEY_LAST_NOTICE_TIME_11, System.currentTimeMillis()).commit();
           }
        }else {
            // Only idle days 5, 10, 15 and so on post here, at the 19 slot; each of the two
            // messages has equal odds.
            if(idleDays % 5 == 0 && hour == 19) {
                NotificationHelper.showNotification(context,2 ,
                        R.mipmap.app_icon_mipmap , R.mipmap.app_icon ,
                        R.string.app_name,new Random().nextInt(2) == 0 ?
                                R.string.NFInactivity1: R.string.NFInactivity2  ,GameActivity.class);
                sp.edit().putLong(hour == 19 ? AbsUnityActivity.KEY_LAST_NOTICE_TIME_19 : AbsUnityActivity.KEY_LAST_NOTICE_TIME_11, System.currentTimeMillis()).commit();
            }
        }
    }

    /**
     * A flush before 19:00 moves back one day at the same time of day; a later one moves to hour
     * 10 of the same day. A flush at 15:00 Tuesday starts the gap at 15:00 Monday, so Tuesday's
     * 19:00 alarm sees 28 hours and idleDays 1.
     */
    private long getGapStartTime(long t){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if(hour < 19) c.add(Calendar.DAY_OF_MONTH, -1);
        else c.set(Calendar.HOUR_OF_DAY, 10);
        return c.getTimeInMillis();
    }

    private long getNoticeTime(){
        Calendar   calendar   =   Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private boolean isNewUserEveryStartup(){
        return true;
    }

    /**
     * Names the SharedPreferences file read in onReceive.
     */
    public static String PACKAGE_NAME = "com.sd.CounterTerrorist";

}
