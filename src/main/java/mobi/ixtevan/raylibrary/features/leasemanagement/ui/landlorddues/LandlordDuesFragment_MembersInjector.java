/*
 * Fills the presenter field of LandlordDuesFragment. A Provider of LandlordDuesContract.Presenter
 * is kept from construction, and every injectMembers call pulls one presenter from it and assigns
 * it to the given fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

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
public final class LandlordDuesFragment_MembersInjector implements MembersInjector<LandlordDuesFragment> {
  // Read once per injectMembers call. Whether each read gives a fresh presenter or the same one
  // depends on the scope of its binding.
  private final Provider<LandlordDuesContract.Presenter> presenterProvider;

  public LandlordDuesFragment_MembersInjector(Provider<LandlordDuesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordDuesFragment> create(Provider<LandlordDuesContract.Presenter> presenterProvider) {
    return new LandlordDuesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordDuesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Static and Provider-free, so it sets whatever presenter it is given. The annotation holds the
  // full name of the target field.
  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment.presenter")
  public static void injectPresenter(LandlordDuesFragment instance, LandlordDuesContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
