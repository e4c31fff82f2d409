/*
 * Holds the class-name string used as the lazy map key for HomeViewModel's BindsModule binding.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel";

  static HomeViewModel keepFieldType;
}
