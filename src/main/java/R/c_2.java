package R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The steps that set up the reminder's notification channel (API 26 and later): w creates
 * "primary_notification_channel", z turns its lights on, B makes them red, C turns vibration on,
 * D describes it.
 */
public final class c_2 {
    private c_2() {
    }

    public static NotificationChannel w() {
        return new NotificationChannel("primary_notification_channel", "Prayer reminder", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void z(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void B(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void D(NotificationChannel channel) {
        channel.setDescription("Daily prayer reminder");
    }
}
