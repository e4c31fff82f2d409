/*
 * Injects MarketplaceFragment's presenter. The Provider given to create or to the constructor is
 * kept, and every injectMembers call takes a presenter from it and writes it through
 * injectPresenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketplaceFragment_MembersInjector implements MembersInjector<MarketplaceFragment> {
  private final Provider<MarketplaceContract.Presenter> presenterProvider;

  public MarketplaceFragment_MembersInjector(Provider<MarketplaceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  // Does the same as the public constructor; both only store the provider.
  public static MembersInjector<MarketplaceFragment> create(Provider<MarketplaceContract.Presenter> presenterProvider) {
    return new MarketplaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketplaceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Called by injectMembers and also usable directly. A null presenter is written as it is, since
  // nothing here checks it.
  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment.presenter")
  public static void injectPresenter(MarketplaceFragment instance, MarketplaceContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
