package com.telvebex.rosaryhelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pager.TitledPagerAdapter;

/**
 * Titles for the bead pages.
 * It also makes the pages: ten bead pages and the final DONE! page.
 */
public final class BeadLabelProvider extends TitledPagerAdapter {
    public BeadLabelProvider(FragmentManager pageHost) {
        super(pageHost);
    }

    @Override
    public final Fragment getItem(int index) {
        // Page types run 1 to 11: the first bead, the middle beads, the tenth bead and DONE!.
        BeadCounterActivity.PageFragment fragment = new BeadCounterActivity.PageFragment();
        fragment.setPageType(index + 1);
        return fragment;
    }

    @Override
    public final int getCount() {
        return 11;
    }

    @Override
    public final String getPageTitle(int index) {
        // Indexes 0 to 9 read BEAD 1 to BEAD 10, index 10 is the final DONE! page, and any other
        // index has no title.
        switch (index) {
            case 0:
                return "BEAD 1";
            case 1:
                return "BEAD 2";
            case 2:
                return "BEAD 3";
            case 3:
                return "BEAD 4";
            case 4:
                return "BEAD 5";
            case 5:
                return "BEAD 6";
            case 6:
                return "BEAD 7";
            case 7:
                return "BEAD 8";
            case 8:
                return "BEAD 9";
            case 9:
                return "BEAD 10";
            case 10:
                return "DONE!";
            default:
                return null;
        }
    }
}
