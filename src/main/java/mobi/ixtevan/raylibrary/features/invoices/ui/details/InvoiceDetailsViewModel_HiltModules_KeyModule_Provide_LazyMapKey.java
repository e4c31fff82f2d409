/*
 * Holds the fully qualified class-name string used as the lazy map key for the KeyModule entry of
 * InvoiceDetailsViewModel.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

public final class InvoiceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel";

  static InvoiceDetailsViewModel keepFieldType;
}
