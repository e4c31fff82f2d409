package mobi.ixtevan.raylibrary.features.news.ui.details;

/**
 * Injection entry point for NewsDetailsFragment.
 */
public interface NewsDetailsFragment_GeneratedInjector {
  /**
   * The component implements this; Hilt_NewsDetailsFragment casts the component to it to inject.
   */
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
