package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

/**
 * The string has to match the qualified name of SelectPaymentViewModel exactly, and the field
 * keeps that type referenced from here.
 */
public final class SelectPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static SelectPaymentViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel";
}
