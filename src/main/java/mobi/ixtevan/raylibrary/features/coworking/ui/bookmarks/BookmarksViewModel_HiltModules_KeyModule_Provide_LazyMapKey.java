package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

/**
 * This must carry the same BookmarksViewModel name as the Binds key class, because both entries
 * share one map key.
 */
public final class BookmarksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static BookmarksViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel";
}
