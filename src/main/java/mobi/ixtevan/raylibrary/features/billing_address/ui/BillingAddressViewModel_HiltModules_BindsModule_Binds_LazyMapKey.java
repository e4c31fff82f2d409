/*
 * Holds the BillingAddressViewModel class name as the lazy map key string for its BindsModule map
 * entry.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel";

  static BillingAddressViewModel keepFieldType;
}
