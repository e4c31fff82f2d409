package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

/**
 * The component implements this to inject MarketplaceFragment.
 */
public interface MarketplaceFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component.
   */
  void injectMarketplaceFragment(MarketplaceFragment marketplaceFragment);
}
