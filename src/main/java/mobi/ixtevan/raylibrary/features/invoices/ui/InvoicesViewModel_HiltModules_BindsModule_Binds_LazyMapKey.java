/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding of
 * InvoicesViewModel.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

public final class InvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel";

  static InvoicesViewModel keepFieldType;
}
