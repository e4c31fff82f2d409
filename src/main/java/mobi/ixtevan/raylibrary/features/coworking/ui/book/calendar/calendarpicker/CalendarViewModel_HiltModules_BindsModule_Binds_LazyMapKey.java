package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker;

public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the lazy map key class.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarViewModel";

  // References the key type so that it is kept.
  static CalendarViewModel keepFieldType;
}
