/*
 * Entry point that Hilt_ReferralFragment's inject casts its component to.
 */
package mobi.ixtevan.raylibrary.authentication.ui.referral;

public interface ReferralFragment_GeneratedInjector {
  void injectReferralFragment(ReferralFragment referralFragment);
}
