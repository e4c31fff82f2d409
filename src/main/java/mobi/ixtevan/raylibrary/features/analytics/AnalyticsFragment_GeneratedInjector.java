/*
 * Declares the one method a component implements to inject an AnalyticsFragment.
 */
package mobi.ixtevan.raylibrary.features.analytics;

public interface AnalyticsFragment_GeneratedInjector {
  void injectAnalyticsFragment(AnalyticsFragment analyticsFragment);
}
