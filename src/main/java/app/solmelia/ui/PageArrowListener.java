/*
 * Arrow click handler for the mystery pager fragment that moves its pager one page back when
 * handlers is 0 and one page forward for any other value.
 */
package app.solmelia.ui;

import android.view.View;

public final class PageArrowListener implements View.OnClickListener {

  public final MysteryPagerFragment owner;
  public final int handlers;

  public PageArrowListener(MysteryPagerFragment receiver, int handlers) {
    this.handlers = handlers;
    this.owner = receiver;
  }

  @Override
  public final void onClick(View view) {
    switch(this.handlers) {
      case 0: {
        MysteryPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        // setCurrentItem receives the current item minus one, and ViewPager2 clamps it, so page 0
        // stays put.
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem - 1);
        break;
      }
      default: {
        MysteryPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem + 1);
        break;
      }
    }
  }
}
