/*
 * Holds the CompaniesViewModel class name as the lazy map key string for its KeyModule map entry.
 */
package mobi.ixtevan.raylibrary.features.companies.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel";

  static CompaniesViewModel keepFieldType;
}
