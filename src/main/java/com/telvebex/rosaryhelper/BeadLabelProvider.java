package com.telvebex.rosaryhelper;

import pager.PageHost;
import pager.TitledPagerAdapter;

/**
 * Titles for the bead pages.
 */
public final class BeadLabelProvider extends TitledPagerAdapter {
    public BeadLabelProvider(PageHost pageHost) {
        super(pageHost);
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
