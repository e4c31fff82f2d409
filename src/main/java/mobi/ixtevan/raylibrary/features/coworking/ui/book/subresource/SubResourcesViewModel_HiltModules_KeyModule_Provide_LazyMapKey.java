package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

/**
 * This must carry the same SubResourcesViewModel name as the Binds key class, because the key and
 * the binding share one map key.
 */
public final class SubResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static SubResourcesViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel";
}
