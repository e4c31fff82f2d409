/*
 * Declares the injection method that fills a DateRangePickerFragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker;

public interface DateRangePickerFragment_GeneratedInjector {
  void injectDateRangePickerFragment(DateRangePickerFragment dateRangePickerFragment);
}
