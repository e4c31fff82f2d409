package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

/**
 * The component implements this to inject RedeemedGiftsFragment.
 */
public interface RedeemedGiftsFragment_GeneratedInjector {
  /**
   * The component implements this. The call sets the fragment's fields.
   */
  void injectRedeemedGiftsFragment(RedeemedGiftsFragment redeemedGiftsFragment);
}
