/*
 * Fills a ReferralFragment's presenter field for Dagger. Each injectMembers call asks the held
 * provider for a presenter and passes it to the static injectPresenter. injectPresenter assigns
 * the field directly, so the field must stay visible within this package.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.referral;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralFragment_MembersInjector implements MembersInjector<ReferralFragment> {
  private final Provider<ReferralContract.Presenter> presenterProvider;

  public ReferralFragment_MembersInjector(Provider<ReferralContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<ReferralContract.Presenter> presenterProvider) {
    return new ReferralFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReferralFragment instance, ReferralContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
