package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

/**
 * Hilt entry point through which the component injects the fields of BookingDetailsFragment.
 */
public interface BookingDetailsFragment_GeneratedInjector {
  /**
   * The generated component implements this, so the fragment's component can be cast to this type
   * to inject it.
   */
  void injectBookingDetailsFragment(BookingDetailsFragment bookingDetailsFragment);
}
