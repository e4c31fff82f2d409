/*
 * Declares one method taking a MyBookingDetailsFragment, for an injector to implement.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

public interface MyBookingDetailsFragment_GeneratedInjector {
  void injectMyBookingDetailsFragment(MyBookingDetailsFragment myBookingDetailsFragment);
}
