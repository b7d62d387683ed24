/*
 * Serves the mystery pager fragment in two ways: it reacts to the result of a launched activity,
 * and it labels each tab from the fragment's string ids.
 */
package app.solmelia.ui;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tasks.DelayedAction;

public final class ArticleResultHandler implements ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
  public final MysteryPagerFragment owner;

  public ArticleResultHandler(MysteryPagerFragment receiver) {
    super();
    owner = receiver;
  }

  @Override
  public void onActivityResult(ActivityResult data) {
    ActivityResult it = data;
    MysteryPagerFragment fragment = owner;
    // Only result code 5 does anything: it posts DelayedAction with code 9 to run after 500 ms on
    // the current thread's Looper, and any exception is printed and dropped.
    if (it.getResultCode() == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 9), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onConfigureTab(TabLayout.Tab bar, int position) {
    MysteryPagerFragment fragment = owner;
    // pageTitleIds needs an entry for every tab position.
    bar.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }
}
