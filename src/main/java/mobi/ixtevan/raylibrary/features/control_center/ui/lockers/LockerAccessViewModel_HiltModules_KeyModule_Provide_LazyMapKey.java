/*
 * Holds the class-name string that serves as the lazy map key for KeyModule's
 * LockerAccessViewModel entry.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers;

public final class LockerAccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.control_center.ui.lockers.LockerAccessViewModel";

  static LockerAccessViewModel keepFieldType;
}
