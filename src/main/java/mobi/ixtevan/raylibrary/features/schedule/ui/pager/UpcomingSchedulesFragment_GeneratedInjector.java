/*
 * Declares the method a Hilt component implements to inject an UpcomingSchedulesFragment.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager;

public interface UpcomingSchedulesFragment_GeneratedInjector {
  void injectUpcomingSchedulesFragment(UpcomingSchedulesFragment upcomingSchedulesFragment);
}
