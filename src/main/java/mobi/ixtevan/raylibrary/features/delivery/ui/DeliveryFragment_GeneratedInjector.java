package mobi.ixtevan.raylibrary.features.delivery.ui;

/**
 * Hilt entry point through which the component injects the fields of DeliveryFragment.
 */
public interface DeliveryFragment_GeneratedInjector {
  void injectDeliveryFragment(DeliveryFragment deliveryFragment);
}
