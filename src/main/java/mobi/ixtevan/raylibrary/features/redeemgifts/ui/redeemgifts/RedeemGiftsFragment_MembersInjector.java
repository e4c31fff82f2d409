/*
 * Fills RedeemGiftsFragment's presenter field from a Provider of RedeemGiftsContract.Presenter.
 * Each injectMembers call fetches a presenter afresh from the provider and passes it to the static
 * injectPresenter, which callers already holding a presenter can use directly.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifier names are listed, so the field is bound by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedeemGiftsFragment_MembersInjector implements MembersInjector<RedeemGiftsFragment> {
  private final Provider<RedeemGiftsContract.Presenter> presenterProvider;

  public RedeemGiftsFragment_MembersInjector(Provider<RedeemGiftsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemGiftsFragment> create(Provider<RedeemGiftsContract.Presenter> presenterProvider) {
    return new RedeemGiftsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemGiftsFragment instance) {
    // Provider.get() runs once per injection; how many presenter instances exist is up to the
    // binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment.presenter")
  public static void injectPresenter(RedeemGiftsFragment instance, RedeemGiftsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
