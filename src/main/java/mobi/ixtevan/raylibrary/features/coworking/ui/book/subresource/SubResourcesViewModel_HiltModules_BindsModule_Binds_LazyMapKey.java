package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

/**
 * The string has to match the qualified name of SubResourcesViewModel exactly, and the field keeps
 * that type referenced from here.
 */
public final class SubResourcesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static SubResourcesViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel";
}
