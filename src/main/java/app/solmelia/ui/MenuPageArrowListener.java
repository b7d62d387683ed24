/*
 * Steps the prayer pager fragment's pager by one page on click: handlers 0 goes back, and any
 * other value goes forward.
 */
package app.solmelia.ui;

import android.view.View;

public final class MenuPageArrowListener implements View.OnClickListener {

  public final PrayerPagerFragment owner;
  public final int handlers;

  public MenuPageArrowListener(PrayerPagerFragment receiver, int handlers) {
    this.handlers = handlers;
    this.owner = receiver;
  }

  @Override
  public final void onClick(View view) {
    switch(this.handlers) {
      case 0: {
        PrayerPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        // Both moves read the current item at click time, and ViewPager2 clamps an out-of-range
        // target such as -1 on the first page.
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem - 1);
        break;
      }
      default: {
        PrayerPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem + 1);
        break;
      }
    }
  }
}
