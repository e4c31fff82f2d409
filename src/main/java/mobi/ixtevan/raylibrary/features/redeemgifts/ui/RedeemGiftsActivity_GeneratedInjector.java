package mobi.ixtevan.raylibrary.features.redeemgifts.ui;

/**
 * The component implements this to inject the redeem gifts activity.
 */
public interface RedeemGiftsActivity_GeneratedInjector {
  /**
   * Sets the injected fields of the given activity.
   */
  void injectRedeemGiftsActivity(RedeemGiftsActivity redeemGiftsActivity);
}
