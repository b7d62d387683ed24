package app.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.rosaryhelper.BeadCounterActivity;

/**
 * The bead counter's buttons: kind 0 the previous page, 1 the next page, 2 count one bead.
 * Counting onto the DONE! page sets result 5; counting on it returns to the caller.
 */
public final class PageNavigationListener implements View.OnClickListener {
    public static final int RESULT_DONE = 5;

    public final BeadCounterActivity activity;
    public final int kind;

    public PageNavigationListener(BeadCounterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewPager pager = activity.getPager();
        if (pager == null) {
            return;
        }
        int current = pager.getCurrentItem();
        switch (kind) {
            case 0:
                pager.setCurrentItem(current - 1);
                return;
            case 1:
                pager.setCurrentItem(current + 1);
                return;
            default: {
                int last = pager.getAdapter().getCount() - 1;
                if (current >= last) {
                    activity.setResult(RESULT_DONE);
                    activity.finish();
                    return;
                }
                pager.setCurrentItem(current + 1);
                if (current + 1 == last) {
                    activity.setResult(RESULT_DONE);
                }
            }
        }
    }
}
