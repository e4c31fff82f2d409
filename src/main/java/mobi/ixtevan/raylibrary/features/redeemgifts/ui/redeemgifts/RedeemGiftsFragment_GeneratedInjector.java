package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

/**
 * The component implements this to inject RedeemGiftsFragment.
 */
public interface RedeemGiftsFragment_GeneratedInjector {
  /**
   * The component implements this. The call sets RedeemGiftsFragment's fields.
   */
  void injectRedeemGiftsFragment(RedeemGiftsFragment redeemGiftsFragment);
}
