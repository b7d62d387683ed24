/*
 * Routes a tap on a home menu entry to its action, chosen by the int fixed at construction. Two
 * entries open app screens, one opens the developer's store listing, and the rest hand the
 * activity to PlaybackPrefs or AppUtils. Only the two screen-opening entries bump the ad counter.
 */
package app.solmelia.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;
import com.telvebex.rosaryhelper.PrayerReminderActivity;
import com.telvebex.rosaryhelper.RequestListActivity;
import androidx.fragment.app.FragmentActivity;
import app.prefs.PlaybackPrefs;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 opens the request list, 1 the prayer reminder, 2 the store listing, 3 calls
     * PlaybackPrefs.openMenuOption; any other value, such as 4, falls to
     * AppUtils.openLastMenuOption.
     */
    public final int action;
    public final HomeMenuFragment fragment;

    public MenuClickListener(HomeMenuFragment homeMenuFragment, int i) {
        this.action = i;
        this.fragment = homeMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeMenuFragment homeMenuFragment = this.fragment;
        switch (this.action) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // cases 2 and 3, which do nothing when getActivity returns null.
                homeMenuFragment.requireActivity().startActivity(new Intent(homeMenuFragment.getActivity(), RequestListActivity.class));
                AppUtils.incrementAdCount();
                return;
            case 1:
                homeMenuFragment.requireActivity().startActivity(new Intent(homeMenuFragment.getActivity(), PrayerReminderActivity.class));
                AppUtils.incrementAdCount();
                return;
            case 2: {
                Context context = homeMenuFragment.getActivity();
                if (context != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://dev?id=DEVELOPER_ID"));
                        // The market scheme needs a store app; without one, startActivity throws
                        // ActivityNotFoundException and the web page for the same developer id is
                        // opened instead.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in a browser instead.
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                    }
                }
                return;
            }
            case 3: {
                FragmentActivity activity = homeMenuFragment.getActivity();
                if (activity != null) {
                    PlaybackPrefs.openMenuOption(activity);
                }
                return;
            }
            default:
                AppUtils.openLastMenuOption(homeMenuFragment.requireActivity());
                return;
        }
    }
}
