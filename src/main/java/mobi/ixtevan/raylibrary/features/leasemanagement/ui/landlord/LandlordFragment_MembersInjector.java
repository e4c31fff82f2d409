/*
 * Fills the presenter field of LandlordFragment. The constructor or create stores a Provider of
 * LandlordContract.Presenter, and each injectMembers call takes one presenter from it and writes
 * it into the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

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
public final class LandlordFragment_MembersInjector implements MembersInjector<LandlordFragment> {
  // Asked once per injectMembers call. Whether it returns a new or a shared presenter depends on
  // how its binding is scoped.
  private final Provider<LandlordContract.Presenter> presenterProvider;

  public LandlordFragment_MembersInjector(Provider<LandlordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordFragment> create(Provider<LandlordContract.Presenter> presenterProvider) {
    return new LandlordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Being static, it can be called with any presenter and no Provider. The annotation records the
  // full name of the field it writes.
  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment.presenter")
  public static void injectPresenter(LandlordFragment instance, LandlordContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
