package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

/**
 * Hilt entry point through which the component injects the fields of MyBookingCategoryFragment.
 */
public interface MyBookingCategoryFragment_GeneratedInjector {
  /**
   * The generated component implements this, so the fragment's component can be cast to this type
   * to inject it.
   */
  void injectMyBookingCategoryFragment(MyBookingCategoryFragment myBookingCategoryFragment);
}
