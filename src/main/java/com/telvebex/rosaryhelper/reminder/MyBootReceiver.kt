/*
 * After a boot, re-arms the daily reminder, since AlarmManager alarms do not survive a reboot. It
 * sets an inexact, device-waking repeating alarm that broadcasts to DailyAlarmReceiver at the
 * saved hour and minute. It then creates the notification channel through AppUtils. Any other
 * action is ignored.
 */
package com.telvebex.rosaryhelper.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Calendar
import app.util.AppUtils

class MyBootReceiver : BroadcastReceiver() {
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, which still fits in an Int before the conversion to
     * Long.
     */
    val repeatIntervalMillis = (1000 * 60 * 60 * 24).toLong() // every 24 hrs
    var notificationManager: NotificationManager? = null
    override fun onReceive(context: Context, intent: Intent) {
        if ("android.intent.action.BOOT_COMPLETED" == intent.action) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Initiate alarm at startup
            val intent1 = Intent(context, DailyAlarmReceiver::class.java)
            // Setting an alarm with an equal PendingIntent (same target, request code 0) replaces
            // the existing alarm instead of adding a second one.
            val pendingIntent: PendingIntent =
                PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            Log.d("=======", "=====[START] - setAlarmOnBoot()")

            // Set alarm at specific time
            val calSet = Calendar.getInstance()
            calSet[Calendar.HOUR_OF_DAY] = AppUtils.getPreferenceHour(context)
            calSet[Calendar.MINUTE] = AppUtils.getPreferenceMinute(context)
            calSet[Calendar.SECOND] = 0


            // If trigger time is before current time, schedule for next day
            if (calSet.before(Calendar.getInstance())) {
                calSet.add(Calendar.HOUR_OF_DAY, 24)
            }

            // Alarm for every day
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calSet.timeInMillis,
                repeatIntervalMillis,
                pendingIntent
            )
            AppUtils.createNotificationChannel(
                notificationManager
            )
        }
    }
}
