/*
 * Click handler that steps the owning fragment's pager by one page: a handlers value of 0 moves
 * back, any other value moves forward.
 */
package app.solmelia.ui;

import android.view.View;

public final class ArticlePageArrowListener implements View.OnClickListener {

  public final SolmeliaPagerFragment owner;
  public final int handlers;

  public ArticlePageArrowListener(SolmeliaPagerFragment receiver, int
                                                                                            handlers) {
    this.handlers = handlers;
    this.owner = receiver;
  }

  @Override
  public final void onClick(View view) {
    // The step is taken from the page shown at click time, and ViewPager2 clamps the target, so
    // pressing back on page 0 asks for -1 and stays on page 0.
    switch(this.handlers) {
      case 0: {
        SolmeliaPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem - 1);
        break;
      }
      default: {
        SolmeliaPagerFragment fragment;
        int currentItem;
        fragment = this.owner;
        currentItem = fragment.getPager().getCurrentItem();
        fragment.getPager().setCurrentItem(currentItem + 1);
        break;
      }
    }
  }
}
