/*
 * Holds the AnalyticsViewModel class name as the lazy map key string for the BindsModule entry.
 */
package mobi.ixtevan.raylibrary.features.analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel";

  static AnalyticsViewModel keepFieldType;
}
