/*
 * Holds the class-name string used as the lazy map key for MyProfileViewModel's KeyModule entry.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

public final class MyProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel";

  static MyProfileViewModel keepFieldType;
}
