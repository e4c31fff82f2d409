/*
 * Holds the class-name string that serves as the lazy map key for the BindsModule entry.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui;

public final class ControlCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel";

  static ControlCenterViewModel keepFieldType;
}
