package mobi.ixtevan.raylibrary.features.news.ui;

/**
 * Injection entry point for NewsFragment.
 */
public interface NewsFragment_GeneratedInjector {
  /**
   * The fragment's component implements this; Hilt_NewsFragment casts the component to it to
   * inject.
   */
  void injectNewsFragment(NewsFragment newsFragment);
}
