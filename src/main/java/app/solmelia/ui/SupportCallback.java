package app.solmelia.ui;

import android.os.Handler;

import tasks.DeferredTask;

public final class SupportCallback implements X2.l_2, e.b_2 {
    public final MainPagerFragment owner;

    public SupportCallback(MainPagerFragment mainPagerFragment) {
        this.owner = mainPagerFragment;
    }

    @Override // e.b_2
    public void g(Object obj) {
        MainPagerFragment mainPagerFragment = this.owner;
        e.a_2 result = (e.a_2) obj;
        // Only a result whose l is 5 schedules the task, 500 ms later, on a Handler bound to the
        // calling thread's Looper.
        if (result.l == 5) {
            try {
                new Handler().postDelayed(new DeferredTask(mainPagerFragment, 11), 500L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override // X2.l_2
    public void a(X2.g_2 tab, int i) {
        MainPagerFragment mainPagerFragment = this.owner;
        // Each tab's text is the string at tabIcons[i], so the array needs an entry for every tab
        // position.
        tab.a(mainPagerFragment.l().getString(mainPagerFragment.tabIcons[i]));
    }
}
