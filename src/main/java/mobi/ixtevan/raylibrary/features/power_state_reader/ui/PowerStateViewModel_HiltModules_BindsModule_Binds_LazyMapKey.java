/*
 * Gives the fully qualified name of PowerStateViewModel as the lazy map key string for its
 * BindsModule entry; keepFieldType keeps the class referenced.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

public final class PowerStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PowerStateViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel";
}
