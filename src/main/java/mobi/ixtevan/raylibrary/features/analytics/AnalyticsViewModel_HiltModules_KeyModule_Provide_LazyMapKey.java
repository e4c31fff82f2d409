/*
 * Holds the AnalyticsViewModel class name as the lazy map key string for the KeyModule entry.
 */
package mobi.ixtevan.raylibrary.features.analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel";

  static AnalyticsViewModel keepFieldType;
}
