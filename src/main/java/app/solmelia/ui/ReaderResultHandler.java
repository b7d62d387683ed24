/*
 * Plays the same two roles for the Solmelia pager fragment: it gives tab titles from the
 * fragment's string ids and reacts to activity results.
 */
package app.solmelia.ui;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tasks.DelayedAction;

public final class ReaderResultHandler implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {
  public final SolmeliaPagerFragment owner;

  public ReaderResultHandler(SolmeliaPagerFragment receiver) {
    super();
    owner = receiver;
  }

  @Override
  public void onConfigureTab(TabLayout.Tab menuItem, int position) {
    SolmeliaPagerFragment fragment = owner;
    // position indexes pageTitleIds directly, so an array shorter than the tab count throws for
    // the later tabs.
    menuItem.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }

  @Override
  public void onActivityResult(ActivityResult data) {
    ActivityResult it = data;
    SolmeliaPagerFragment fragment = owner;
    // Result code 5 posts DelayedAction with code 10 after 500 ms on the caller's Looper; other
    // codes do nothing, and failures are only printed.
    if (it.getResultCode() == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 10), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }
}
