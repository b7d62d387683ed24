package pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A FragmentPagerAdapter whose every page has a title; only the page on screen is resumed.
 */
public abstract class TitledPagerAdapter extends FragmentPagerAdapter {
    public TitledPagerAdapter(FragmentManager pageHost) {
        super(pageHost, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public abstract CharSequence getPageTitle(int index);
}
