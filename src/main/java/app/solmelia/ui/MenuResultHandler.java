package app.solmelia.ui;

import android.os.Handler;

import results.ActivityOutcome;
import results.ResultCallback;
import tabs.TabConfigurator;
import tabs.TabEntry;
import tasks.DelayedAction;

public final class MenuResultHandler implements ResultCallback, TabConfigurator {
  public final PrayerPagerFragment owner;

  public MenuResultHandler(PrayerPagerFragment receiver) {
    super();
    owner = receiver;
  }

  /**
   * Only result code 5 schedules the delayed action, 500 ms later. A Handler with no looper on
   * this thread throws, and that is caught and logged.
   */
  @Override
  public void onResult(Object data) {
    ActivityOutcome it = (ActivityOutcome) data;
    PrayerPagerFragment fragment = owner;
    if (it.resultCode == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 8), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onMenuItemClick(TabEntry bar, int position) {
    PrayerPagerFragment fragment = owner;
    bar.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }
}
