package mobi.ixtevan.raylibrary.features.news.ui.pager;

/**
 * Injection entry point for NewsViewPager.
 */
public interface NewsViewPager_GeneratedInjector {
  /**
   * The view pager's component implements this so that its fields can be injected through it.
   */
  void injectNewsViewPager(NewsViewPager newsViewPager);
}
