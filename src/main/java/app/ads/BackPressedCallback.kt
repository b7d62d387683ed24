package app.ads

/** The name the screens (PrayerReminderActivity) give the app's one back callback. */
typealias BackPressedCallback = OnBackPressedCallback
