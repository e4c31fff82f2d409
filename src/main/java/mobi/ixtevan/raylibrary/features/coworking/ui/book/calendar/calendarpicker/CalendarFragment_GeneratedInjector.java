/*
 * Declares the single hook that injects fields into a CalendarFragment.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
