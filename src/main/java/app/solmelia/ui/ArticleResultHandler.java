package app.solmelia.ui;

import android.os.Handler;

import results.ActivityOutcome;
import results.ResultCallback;
import tabs.TabConfigurator;
import tabs.TabEntry;
import tasks.DelayedAction;

public final class ArticleResultHandler implements ResultCallback, TabConfigurator {
  public final MysteryPagerFragment owner;

  public ArticleResultHandler(MysteryPagerFragment receiver) {
    super();
    owner = receiver;
  }

  @Override
  public void onResult(Object data) {
    ActivityOutcome it = (ActivityOutcome) data;
    MysteryPagerFragment fragment = owner;
    if (it.resultCode == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 9), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onMenuItemClick(TabEntry bar, int position) {
    MysteryPagerFragment fragment = owner;
    bar.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }
}
