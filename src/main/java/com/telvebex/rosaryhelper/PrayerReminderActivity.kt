/*
 * Runs the daily prayer reminder screen: a switch, seven day checkboxes, an analog clock and a
 * 12-hour time label, all restored from preferences in onCreate. Picking a time in a
 * TimePickerDialog lands in onTimeSet, which saves hour and minute, clears the old alarm and
 * re-arms through the switch or setAlarm. setAlarm schedules an inexact daily RTC_WAKEUP broadcast
 * to DailyAlarmReceiver through alarmIntent and enables MyBootReceiver; cancelAlarm reverses both
 * and clears notifications. alarmIntent, alarmManager and notificationManager are set only in
 * onCreate, so the public methods assume it has already run.
 */
package com.telvebex.rosaryhelper

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telvebex.rosaryhelper.reminder.DailyAlarmReceiver
import com.telvebex.rosaryhelper.reminder.MyBootReceiver
import com.telvebex.rosaryhelper.reminder.SimpleAnalogClock
import app.ads.BackPressedCallback
import app.ads.PrayerReminderCheckedListener
import app.ads.PrayerReminderTimeClickListener
import app.util.AppUtils
import app.prefs.PreferenceStore
import java.util.Calendar

class PrayerReminderActivity : AppCompatActivity(), TimePickerDialog.OnTimeSetListener {
    private var notificationManager: NotificationManager? = null
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: PendingIntent? = null

    private var analogClock: SimpleAnalogClock? = null // CustomView

    /**
     * Shows the chosen time in 12-hour form, or "ALARM OFF" / "REMINDER OFF" while the reminder is
     * off.
     */
    private var timeText: TextView? = null // Saat/Dakika
    private var reminderSwitch: SwitchMaterial? = null

    // Günler
    private var sundayCheck: CheckBox? = null
    private var mondayCheck: CheckBox? = null
    private var tuesdayCheck: CheckBox? = null
    private var wednesdayCheck: CheckBox? = null
    private var thursdayCheck: CheckBox? = null
    private var fridayCheck: CheckBox? = null
    private var saturdayCheck: CheckBox? = null

    // 24 saat
    private val intervalMillis = 86400000 //(24 saat) Günlük hatırlatıcı.


    /**
     * When a day is selected and the switch is off, it turns the switch on and returns at once; a
     * checkbox change on a CompoundButton fires that switch's listener. Otherwise, if no day box
     * is left ticked, the switch is turned off, e.g. unticking the last ticked day.
     */
    fun updateReminderSwitch(isDaySelected: Boolean) {
        if (isDaySelected) {
            if (!reminderSwitch!!.isChecked) {
                reminderSwitch!!.isChecked = true
                return
            }
        }

        // Eğer tüm günler seçimden çıkarıldıysa switch'i kapat
        if (!sundayCheck!!.isChecked && !mondayCheck!!.isChecked && !tuesdayCheck!!.isChecked &&
            !wednesdayCheck!!.isChecked && !thursdayCheck!!.isChecked && !fridayCheck!!.isChecked &&
            !saturdayCheck!!.isChecked
        ) {
            reminderSwitch!!.isChecked = false
        }
    }

    /**
     * Needs onCreate to have set notificationManager. cancelAll removes every notification this
     * app has posted, and disabling MyBootReceiver stops it from getting boot broadcasts until
     * setAlarm enables it again.
     */
    fun cancelAlarm() {
        notificationManager!!.cancelAll()
        if (alarmManager != null && alarmIntent != null) alarmManager!!.cancel(alarmIntent!!)
        val receiver = ComponentName(this, MyBootReceiver::class.java)
        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.airjaury_reminder)

        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Kept for the notification-permission check near the end of onCreate.
        val SDK_INT = Build.VERSION.SDK_INT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // Invisible status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT

        supportActionBar!!.title = "Prayer Reminder"

        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        collapsingToolbar!!.setExpandedTitleTextAppearance(android.R.style.TextAppearance_Medium)

        analogClock = findViewById(R.id.analog_clock)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        timeText = findViewById<TextView>(R.id.timePickText)



        // Toggle Switch
        reminderSwitch = findViewById<SwitchMaterial>(R.id.reminderSwitch)



        // Günler
        sundayCheck = findViewById<CheckBox>(R.id.sunday)
        mondayCheck = findViewById<CheckBox>(R.id.monday)
        tuesdayCheck = findViewById<CheckBox>(R.id.tuesday)
        wednesdayCheck = findViewById<CheckBox>(R.id.wednesday)
        thursdayCheck = findViewById<CheckBox>(R.id.thursday)
        fridayCheck = findViewById<CheckBox>(R.id.friday)
        saturdayCheck = findViewById<CheckBox>(R.id.saturday)

        // Datadan alınıyor
        val hour = AppUtils.getPreferenceHour(this)
        val minute = AppUtils.getPreferenceMinute(this)
        analogClock!!.setTime(hour, minute)

        val prefs: SharedPreferences? = PreferenceStore.getPreferences(this)

        // A missing "doRemind" reads as false through defaultValue, so a fresh install shows the
        // reminder as off.
        val isViewChecked: Boolean =
            prefs!!.getBoolean("doRemind", defaultValue)
        if (!isViewChecked) {
            timeText?.text = "ALARM OFF"
        } else {
            updateTimeText(hour, minute)
        }

        var intent = Intent(this, DailyAlarmReceiver::class.java)


        // Günleri anahtarla kontrol ediyoruz.
        val prefs2: SharedPreferences? = PreferenceStore.getPreferences(this)
        val isOn: Boolean =
            prefs2!!.getBoolean("doRemind", defaultValue)

        // These restores run before any listener is attached further down, so loading saved state
        // schedules or cancels nothing. Day boxes are restored only while the reminder is on;
        // otherwise they stay unticked.
        if (!isOn) {
            reminderSwitch!!.isChecked = false
        } else {
            reminderSwitch!!.isChecked = true
            if (AppUtils.getPreferenceBoolean(this, "sun")) {
                sundayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "mon")) {
                mondayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "tue")) {
                tuesdayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "wed")) {
                wednesdayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "thu")) {
                thursdayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "fri")) {
                fridayCheck!!.isChecked = true
            }
            if (AppUtils.getPreferenceBoolean(this, "sat")) {
                saturdayCheck!!.isChecked = true
            }
        }

        // Made with the same receiver and request code 0 each time, so a PendingIntent built by a
        // new instance of this screen matches an earlier one; that lets cancel and reschedule
        // reach an alarm set before.
        alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        val buttonTimePicker = findViewById<MaterialButton>(R.id.buttonTimePicker)
        buttonTimePicker!!.setOnClickListener(PrayerReminderTimeClickListener(this, 0))
        timeText!!.setOnClickListener(PrayerReminderTimeClickListener(this, 1))
        analogClock!!.setOnClickListener(PrayerReminderTimeClickListener(this, 2))

        reminderSwitch!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 0)) // MAIN

        // Bildirim kanalını oluştur
        AppUtils.createNotificationChannel(notificationManager)

        // GÜNLER Switch
        sundayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 3))
        mondayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 4))
        tuesdayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 5))
        wednesdayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 6))
        thursdayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 7))
        fridayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 1))
        saturdayCheck!!.setOnCheckedChangeListener(PrayerReminderCheckedListener(this, 2))

        // registerForActivityResult has to be called before the activity is started, hence here;
        // the result is ignored. The permission is asked for only on API 33 and above, and only
        // while notifications are disabled.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                requestPermissionLauncher.launch(
                    "android.permission.POST_NOTIFICATIONS"
                )
            }
        }

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 9))
    }

    /**
     * A box's change listener fires only for boxes whose state actually changes.
     */
    fun setAllDays(b: Boolean) {
        sundayCheck!!.isChecked = b
        mondayCheck!!.isChecked = b
        tuesdayCheck!!.isChecked = b
        wednesdayCheck!!.isChecked = b
        thursdayCheck!!.isChecked = b
        fridayCheck!!.isChecked = b
        saturdayCheck!!.isChecked = b
    }

    /**
     * Hour and minute are written with two synchronous commits before any alarm logic reads them
     * back. If the switch is off, turning it on leaves arming to the switch's listener; if it is
     * already on, setChecked(true) would fire nothing, so setAlarm(true) is called directly.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        analogClock!!.setTime(hourOfDay, minute) // Saat seçildi - Kaydet

        val prefsEditor = PreferenceStore.getPreferences(this)
        prefsEditor?.edit()?.putInt("hour", hourOfDay)?.commit()
        val prefsEditor2 = PreferenceStore.getPreferences(this)
        prefsEditor2?.edit()?.putInt("minute", minute)?.commit()

        cancelAlarm() // Ötekileri temizle ve bunu kur.

        // Switch'i aktif et ve dinleyiciyi tetikle
        if (!reminderSwitch!!.isChecked) {
            reminderSwitch!!.isChecked = true
        } else {
            setAlarm(true)
        }

        updateTimeText(hourOfDay, minute)
    }

    /**
     * The up arrow just finishes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Builds today's date at the saved hour and minute with seconds set to 0; milliseconds keep
     * the current value.
     */
    fun setAlarm(enable: Boolean) {
        val msg: String

        if (enable) {
            var calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, AppUtils.getPreferenceHour(this@PrayerReminderActivity))
                set(Calendar.MINUTE, AppUtils.getPreferenceMinute(this@PrayerReminderActivity))
                set(Calendar.SECOND, 0)
            }
            // E.g. saved 07:30 and now 09:00: today's 07:30 is already past, so 24 hours are added
            // and the first alarm is tomorrow at 07:30.
            if (calendar.before(Calendar.getInstance())) calendar.add(
                Calendar.HOUR_OF_DAY,
                24
            ) // Ekranda PM da olsa saat 24 saat.

            alarmIntent?.let {
                // Scheduling with an equal PendingIntent replaces any alarm already set with it,
                // so the daily alarm is never duplicated; the inexact form lets the system shift
                // delivery, and RTC_WAKEUP wakes the device.
                alarmManager?.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intervalMillis.toLong(),
                    it
                )
            }
            // Alarms are cleared on reboot, so the boot receiver is enabled only while a reminder
            // is set.
            val receiver = ComponentName(this, MyBootReceiver::class.java)
            packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            // With no day ticked, every day is ticked (each checkbox's listener saves it); a choice
            // of days already made is kept.
            if (!sundayCheck!!.isChecked && !mondayCheck!!.isChecked && !tuesdayCheck!!.isChecked &&
                !wednesdayCheck!!.isChecked && !thursdayCheck!!.isChecked && !fridayCheck!!.isChecked &&
                !saturdayCheck!!.isChecked
            ) setAllDays(true)

            msg = "Alarm On"
            updateTimeText(
                AppUtils.getPreferenceHour(this),
                AppUtils.getPreferenceMinute(this)
            )
        } else {
            // Cancels the alarm, unticks every day through setAllDays, and replaces the time label
            // with the off text.
            msg = "Alarm Off"
            cancelAlarm()
            setAllDays(false)

            timeText!!.text = "REMINDER OFF"
        }
        Toast.makeText(this@PrayerReminderActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Formats a 24-hour time as 12-hour text: 0:05 gives "12:05 AM", 9:07 gives "09:07 AM", 12:30
     * gives "12:30 PM", 15:04 gives "03:04 PM" (15 % 12 = 3).
     */
    fun updateTimeText(hourOfDay: Int, minute: Int) {
        when {
            hourOfDay < 12 -> {
                when (hourOfDay) {
                    0 -> {
                        timeText!!.text = "12:" + "%02d".format(minute) + " AM"
                        return
                    } // Midnight is shown as 12 AM.

                    else -> timeText!!.text =
                        "%02d".format(hourOfDay) + ":" + "%02d".format(minute) + " AM"
                }

            }

            hourOfDay == 12 -> {
                timeText!!.text = "12" + ":" + "%02d".format(minute) + " PM"
            }

            else -> {
                timeText!!.text =
                    "%02d".format(hourOfDay % 12) + ":" + "%02d".format(minute) + " PM"
            }
        }

    }


    companion object {
        /**
         * Default read for "doRemind", so the reminder counts as off until a value is saved.
         */
        const val defaultValue: Boolean = false
    }
}
