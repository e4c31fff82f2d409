/*
 * Gives the KeyModule map entry a string form of the NewsViewPagerViewModel class key, and keeps a
 * reference to that type.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager;

public final class NewsViewPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsViewPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.news.ui.pager.NewsViewPagerViewModel";
}
