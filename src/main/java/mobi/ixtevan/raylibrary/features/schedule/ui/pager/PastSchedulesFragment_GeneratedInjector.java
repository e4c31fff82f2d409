/*
 * Declares the method a Hilt component implements to inject a PastSchedulesFragment.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager;

public interface PastSchedulesFragment_GeneratedInjector {
  void injectPastSchedulesFragment(PastSchedulesFragment pastSchedulesFragment);
}
