package mobi.ixtevan.raylibrary.features.coworking.ui.book;

public final class BookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the lazy map key class.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel";

  // References the key type so that it is kept.
  static BookViewModel keepFieldType;
}
