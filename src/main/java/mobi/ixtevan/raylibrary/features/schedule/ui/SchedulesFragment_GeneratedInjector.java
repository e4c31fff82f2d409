/*
 * Declares the single method through which a SchedulesFragment instance receives its injected
 * dependencies.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui;

public interface SchedulesFragment_GeneratedInjector {
  void injectSchedulesFragment(SchedulesFragment schedulesFragment);
}
