/*
 * Handles the daily reminder broadcast. It picks a random affirmation and builds an
 * auto-cancelling notification on "primary_notification_channel" that opens MainActivity when
 * tapped. It posts the notification only when the preference named after today's weekday is true.
 * The notification always uses id 0, so each new reminder replaces any earlier one still showing.
 */
package com.telvebex.rosaryhelper.reminder

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.telvebex.rosaryhelper.MainActivity
import com.telvebex.rosaryhelper.R
import java.util.Calendar
import java.util.Random
import app.util.AppUtils

class DailyAlarmReceiver : BroadcastReceiver() {
    /**
     * Reassigned at the start of every onReceive before it is used.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Twenty messages; onReceive shows one of them, chosen uniformly at random.
     */
    val affirmations = arrayOf(
        "I am responsible for my own spiritual growth",
        "The love of God flows through me",
        "I am a divine expression of a loving God",
        "I am a spiritual being having a human experience",
        "God’s love is working through me now and always",
        "I am with God and God is with me always",
        "Focused in faith, I perceive the truth of divine abundance by which I prosper",
        "God is my strength",
        "I am a child of light and not darkness",
        "I am complete in Christ",
        "God is my Light and my Salvation",
        "I am a channel of God’s loving kindness",
        "God lives in me and through me",
        "I am worthy and open to receive blessings",
        "I am in harmony with divine guidance",
        "I receive the healing presence of God",
        "God’s abundance manifests through me",
        "I thank God for what I have",
        "God’s unfailing love for me never ends",
        "I can do all things through Christ, who gives me strength"
    )

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val contentText = affirmations
        var pendingIntent: PendingIntent? = null

        val mrosary = Intent(context, MainActivity::class.java)
        // Request code 0 with the same MainActivity intent gives a matching PendingIntent on every
        // run, and FLAG_IMMUTABLE keeps the intent from being filled in or changed by whoever
        // sends it.
        pendingIntent =
            PendingIntent.getActivity(context, 0, mrosary, PendingIntent.FLAG_IMMUTABLE)

        var message: String
        try {
            // nextInt(20) returns 0 to 19, so the index always falls inside the array; the catch
            // falls back to the first affirmation.
            val randomIndex = Random().nextInt(contentText.size)
            message = contentText[randomIndex]
        } catch (e: Exception) {
            message = contentText.get(0)
            e.printStackTrace()
        }

        var builder =
            NotificationCompat.Builder(context, "primary_notification_channel")
                .apply {
                    setSmallIcon(R.drawable.ic_stat_name)
                    setContentTitle("It's time for my Solmelia!")
                    setContentText(message)
                    setContentIntent(pendingIntent)
                    setPriority(1)
                    setAutoCancel(true)
                    // DEFAULT_ALL includes DEFAULT_LIGHTS, so FLAG_SHOW_LIGHTS is or-ed into the
                    // flags and FLAG_AUTO_CANCEL, which setAutoCancel set above, is kept.
                    setDefaults(Notification.DEFAULT_ALL)
                }
        // The weekday is read in the device's default time zone when the broadcast is delivered,
        // so the check uses the day the alarm actually fires.
        val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

        // Maps DAY_OF_WEEK (1 to 7) to a preference key; for example, a Wednesday delivery reads
        // the "wed" boolean.
        val day = when (dayOfWeek) {
            Calendar.SUNDAY -> "sun"
            Calendar.MONDAY -> "mon"
            Calendar.TUESDAY -> "tue"
            Calendar.WEDNESDAY -> "wed"
            Calendar.THURSDAY -> "thu"
            Calendar.FRIDAY -> "fri"
            Calendar.SATURDAY -> "sat"
            else -> "sun"
        }
        val isActiveDay = AppUtils.getPreferenceBoolean(context, day)
        // When the day is switched off, the built notification is dropped and nothing is posted.
        if (isActiveDay) {
            if (notificationManager != null)
                notificationManager!!.notify(0 /* ID of notification */, builder.build())
        }
    }
}
