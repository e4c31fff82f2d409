package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker;

/**
 * Hilt entry point through which the component injects the fields of TimePickerFragment.
 */
public interface TimePickerFragment_GeneratedInjector {
  /**
   * The fragment's component implements this; Hilt_TimePickerFragment casts the component to it in
   * inject().
   */
  void injectTimePickerFragment(TimePickerFragment timePickerFragment);
}
