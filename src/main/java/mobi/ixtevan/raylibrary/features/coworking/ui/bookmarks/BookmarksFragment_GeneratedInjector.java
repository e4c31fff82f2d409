package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

/**
 * Hilt entry point through which the component injects the fields of BookmarksFragment.
 */
public interface BookmarksFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface; Hilt_BookmarksFragment reaches it by
   * casting its component.
   */
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
