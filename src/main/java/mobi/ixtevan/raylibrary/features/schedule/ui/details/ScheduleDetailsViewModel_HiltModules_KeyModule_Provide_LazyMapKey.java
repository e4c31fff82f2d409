/*
 * Holds, as a string, the class key name that KeyModule's lazy class-keyed entry uses for
 * ScheduleDetailsViewModel.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

public final class ScheduleDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.schedule.ui.details.ScheduleDetailsViewModel";

  static ScheduleDetailsViewModel keepFieldType;
}
