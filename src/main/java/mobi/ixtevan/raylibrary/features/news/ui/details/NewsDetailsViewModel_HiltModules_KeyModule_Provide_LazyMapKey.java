/*
 * Gives the KeyModule map entry a string form of the NewsDetailsViewModel class key, and keeps a
 * reference to that type.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

public final class NewsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel";
}
