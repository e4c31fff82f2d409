package mobi.ixtevan.raylibrary.utils;

/**
 * Told which tab of a RayTabs bar was clicked.
 */
public interface OnTabClickListener {
    /**
     * position is the index of the clicked tab in the bar.
     */
    void onTabClicked(int position);
}
