/*
 * Handles taps in the settings screen, choosing one of four behaviours from the int given at
 * construction. It can open the prayer reminder screen, open the privacy policy page in a viewer
 * app, or pass the activity to one of two PlaybackPrefs methods.
 */
package app.solmelia.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;
import com.telvebex.rosaryhelper.PrayerReminderActivity;
import androidx.fragment.app.FragmentActivity;
import app.prefs.PlaybackPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public PolicyClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SettingsFragment settingsFragment = this.fragment;
                FragmentActivity activity = settingsFragment.getActivity();
                // The activity is started through the fragment rather than its activity, and then
                // the ad counter is bumped; this is the only case that counts.
                settingsFragment.startActivity(new Intent(activity, PrayerReminderActivity.class));
                AppUtils.incrementAdCount();
                return;
            }
            case 1: {
                Context context = this.fragment.getActivity();
                try {
                    // A null activity makes checkNotNull throw NullPointerException, which the
                    // catch below does not handle; only a missing viewer app is swallowed.
                    Intrinsics.checkNotNull(context);
                    Uri uri = Uri.parse("https://policy.example/privacy-policy.html");
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app can open the link; ignore.
                }
                return;
            }
            case 2:
                PlaybackPrefs.openSettingsOption(this.fragment.requireActivity());
                return;
            default:
                PlaybackPrefs.openLastSettingsOption(this.fragment.requireActivity());
                return;
        }
    }
}
