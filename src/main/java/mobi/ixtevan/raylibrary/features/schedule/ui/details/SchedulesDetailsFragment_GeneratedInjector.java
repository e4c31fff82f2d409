/*
 * Declares the method a Hilt component implements to inject a SchedulesDetailsFragment.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

public interface SchedulesDetailsFragment_GeneratedInjector {
  void injectSchedulesDetailsFragment(SchedulesDetailsFragment schedulesDetailsFragment);
}
