package app.pager;

/**
 * Told when a page is selected and while pages scroll.
 */
public interface PageListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
