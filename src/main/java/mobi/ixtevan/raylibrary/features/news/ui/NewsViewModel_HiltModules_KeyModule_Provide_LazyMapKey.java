/*
 * Holds the fully qualified name of NewsViewModel, which is the string form of the lazy class key
 * for the KeyModule entry.
 */
package mobi.ixtevan.raylibrary.features.news.ui;

public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel";

  static NewsViewModel keepFieldType;
}
