package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

/**
 * The string has to match the qualified name of BookmarksViewModel exactly, so any rename or move
 * must change it as well.
 */
public final class BookmarksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static BookmarksViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel";
}
