/*
 * Sets a ReferralFragment's presenter field. injectMembers takes a ReferralContract.Presenter from
 * the stored provider and hands it to the static injectPresenter, which writes the field directly.
 */
package mobi.ixtevan.raylibrary.authentication.ui.referral;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract;

public final class ReferralFragment_MembersInjector implements MembersInjector<ReferralFragment> {
  private final Provider<ReferralContract.Presenter> presenterProvider;

  public ReferralFragment_MembersInjector(
      Provider<ReferralContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<ReferralContract.Presenter> presenterProvider) {
    return new ReferralFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    // A separate get() runs for every injection, so whether fragments share one presenter depends
    // on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReferralFragment instance,
      ReferralContract.Presenter presenter) {
    // The assignment happens from outside ReferralFragment, so the field must not be private.
    instance.presenter = presenter;
  }
}
