/*
 * Keeps the SchedulesViewModel class name as the string key for the BindsModule entry, with a
 * field typed to that view model.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui;

public final class SchedulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SchedulesViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel";
}
