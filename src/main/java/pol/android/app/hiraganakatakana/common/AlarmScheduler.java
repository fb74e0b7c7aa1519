package pol.android.app.hiraganakatakana.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import pol.android.app.hiraganakatakana.common.prefs.KanjiNotificationPreferences;
import pol.android.app.hiraganakatakana.logic.KanjiManager;

public class AlarmScheduler {

    public final String tag = "Japanese_" + getClass().getSimpleName();

    /**
     * Replaces any existing daily alarm with one at the saved hour and minute. If that time has
     * already passed today, the first firing moves to tomorrow: saved 9:30 checked at 10:15
     * starts tomorrow, checked at 9:10 it starts at 9:30 today.
     */
    public void scheduleDailyAlarm(Context context){

        KanjiNotificationPreferences prefs = KanjiNotificationPreferences.getInstance();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent notificationIntent = new Intent(context,KanjiManager.KanjiReceiver.class);
        // Request code 0 and the same intent always give the same PendingIntent, so the cancel
        // below removes the previous alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        int HrOfTheday = prefs.getHour();
        int minOfTheHour = prefs.getMinute();
        Calendar caleder = Calendar.getInstance();
        caleder.setTimeInMillis(System.currentTimeMillis());

        if (caleder.get(Calendar.HOUR_OF_DAY) > HrOfTheday || (caleder.get(Calendar.HOUR_OF_DAY) == HrOfTheday && caleder.get(Calendar.MINUTE) >= minOfTheHour)) {
            caleder.add(Calendar.DAY_OF_MONTH, 1);
        }

        caleder.set(Calendar.HOUR_OF_DAY, HrOfTheday);
        caleder.set(Calendar.MINUTE,minOfTheHour);

        alarmManager.cancel(pendingIntent);

        AppLog.logDebug(tag,"HrOfTheday "+HrOfTheday);

        AppLog.logDebug(tag,"Alarm set " +HrOfTheday + "caleder" +caleder.getTimeInMillis());

        // Repeats every day. The alarm is inexact, so delivery can drift.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, caleder.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
