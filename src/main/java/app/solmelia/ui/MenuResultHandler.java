/*
 * Handles an activity result for the prayer pager fragment and supplies the tab titles for its
 * TabLayoutMediator.
 */
package app.solmelia.ui;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tasks.DelayedAction;

public final class MenuResultHandler implements ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
  public final PrayerPagerFragment owner;

  public MenuResultHandler(PrayerPagerFragment receiver) {
    super();
    owner = receiver;
  }

  @Override
  public void onActivityResult(ActivityResult data) {
    ActivityResult it = data;
    PrayerPagerFragment fragment = owner;
    // Result code 5 posts DelayedAction with code 8 after 500 ms through a Handler on the current
    // Looper; other codes are ignored, and exceptions are only printed.
    if (it.getResultCode() == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 8), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onConfigureTab(TabLayout.Tab bar, int position) {
    PrayerPagerFragment fragment = owner;
    // pageTitleIds must cover every tab position.
    bar.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }
}
