/*
 * Fills the presenter field of UnitBuildingFragment. create and the public constructor both just
 * keep the provider, and injectMembers asks that provider for a presenter on every call and hands
 * it to injectPresenter, which writes the field directly. The static injectPresenter can also be
 * called on its own with a presenter already at hand.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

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
public final class UnitBuildingFragment_MembersInjector implements MembersInjector<UnitBuildingFragment> {
  private final Provider<UnitBuildingContract.Presenter> presenterProvider;

  public UnitBuildingFragment_MembersInjector(Provider<UnitBuildingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitBuildingFragment> create(Provider<UnitBuildingContract.Presenter> presenterProvider) {
    return new UnitBuildingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnitBuildingFragment instance) {
    // A second call on the same fragment replaces the field with whatever the provider returns
    // then.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment.presenter")
  public static void injectPresenter(UnitBuildingFragment instance, UnitBuildingContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
