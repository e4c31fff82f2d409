package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker;

public final class TimePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name of the lazy map key class.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel";

  // References the key type so that it is kept.
  static TimePickerViewModel keepFieldType;
}
