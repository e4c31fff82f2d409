package mobi.ixtevan.raylibrary.features.coworking.ui.book;

/**
 * Hilt entry point through which the component injects the fields of BookFragment.
 */
public interface BookFragment_GeneratedInjector {
  /**
   * The fragment's component implements this; Hilt_BookFragment casts the component to it in
   * inject().
   */
  void injectBookFragment(BookFragment bookFragment);
}
