/*
 * Holds the fully qualified class-name string used as the lazy map key for the KeyModule entry of
 * ProofsOfPaymentViewModel, with a field of that type.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

public final class ProofsOfPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel";

  static ProofsOfPaymentViewModel keepFieldType;
}
