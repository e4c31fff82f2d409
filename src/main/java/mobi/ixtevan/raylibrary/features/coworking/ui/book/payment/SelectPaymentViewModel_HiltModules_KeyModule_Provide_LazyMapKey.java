package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

/**
 * This must carry the same SelectPaymentViewModel name as the Binds key class, because the key and
 * the binding share one map key.
 */
public final class SelectPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static SelectPaymentViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel";
}
