/*
 * Writes a presenter from the supplied provider into RedeemedGiftsFragment's presenter field.
 * injectMembers asks the provider on every call, so whether fragments share one presenter depends
 * on how the binding is scoped; the static injectPresenter does the same write with a presenter
 * passed in.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list records that the presenter field carries no qualifier annotation.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedeemedGiftsFragment_MembersInjector implements MembersInjector<RedeemedGiftsFragment> {
  private final Provider<RedeemedGiftsContract.Presenter> presenterProvider;

  public RedeemedGiftsFragment_MembersInjector(Provider<RedeemedGiftsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  // The static factory is equivalent to the constructor.
  public static MembersInjector<RedeemedGiftsFragment> create(Provider<RedeemedGiftsContract.Presenter> presenterProvider) {
    return new RedeemedGiftsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemedGiftsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment.presenter")
  public static void injectPresenter(RedeemedGiftsFragment instance, RedeemedGiftsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
