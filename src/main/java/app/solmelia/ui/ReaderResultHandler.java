package app.solmelia.ui;

import android.os.Handler;

import results.ActivityOutcome;
import results.ResultCallback;
import tabs.TabConfigurator;
import tabs.TabEntry;
import tasks.DelayedAction;

public final class ReaderResultHandler implements TabConfigurator, ResultCallback {
  public final SolmeliaPagerFragment owner;

  public ReaderResultHandler(SolmeliaPagerFragment receiver) {
    super();
    owner = receiver;
  }

  @Override
  public void onMenuItemClick(TabEntry menuItem, int position) {
    SolmeliaPagerFragment fragment = owner;
    menuItem.setText(fragment.requireContext().getString(fragment.pageTitleIds[position]));
  }

  @Override
  public void onResult(Object data) {
    ActivityOutcome it = (ActivityOutcome) data;
    SolmeliaPagerFragment fragment = owner;
    if (it.resultCode == 5) {
      try {
        (new Handler()).postDelayed(new DelayedAction(fragment, 10), 500L);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }
}
