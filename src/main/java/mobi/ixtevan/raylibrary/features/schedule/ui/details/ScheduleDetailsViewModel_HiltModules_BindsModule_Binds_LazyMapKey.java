/*
 * Holds, as a string, the class key name that BindsModule's lazy class-keyed binding uses for
 * ScheduleDetailsViewModel.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

public final class ScheduleDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel";

  static ScheduleDetailsViewModel keepFieldType;
}
