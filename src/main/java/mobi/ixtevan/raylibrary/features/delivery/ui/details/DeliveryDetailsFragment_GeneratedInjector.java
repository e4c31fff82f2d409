package mobi.ixtevan.raylibrary.features.delivery.ui.details;

/**
 * Hilt entry point through which the component injects the fields of DeliveryDetailsFragment.
 */
public interface DeliveryDetailsFragment_GeneratedInjector {
  void injectDeliveryDetailsFragment(DeliveryDetailsFragment deliveryDetailsFragment);
}
