/*
 * Gives PowerStateViewModel's fully qualified name as the string key for its KeyModule entry;
 * keepFieldType keeps the type referenced.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

public final class PowerStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PowerStateViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel";
}
