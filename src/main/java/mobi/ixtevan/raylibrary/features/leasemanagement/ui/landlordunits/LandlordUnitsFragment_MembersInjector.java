/*
 * Puts a presenter into a LandlordUnitsFragment. The injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and hands it to the static injectPresenter, which
 * writes the fragment's field. The static method can also be called on its own with a presenter
 * already in hand.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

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
public final class LandlordUnitsFragment_MembersInjector implements MembersInjector<LandlordUnitsFragment> {
  // This provider is asked for a value only in injectMembers and never in the constructor, so
  // nothing is resolved until a fragment is injected.
  private final Provider<LandlordUnitsContract.Presenter> presenterProvider;

  public LandlordUnitsFragment_MembersInjector(Provider<LandlordUnitsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordUnitsFragment> create(Provider<LandlordUnitsContract.Presenter> presenterProvider) {
    return new LandlordUnitsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordUnitsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment.presenter")
  public static void injectPresenter(LandlordUnitsFragment instance, LandlordUnitsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
