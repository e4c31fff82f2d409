/*
 * Hands a LeaseMembersFragment its presenter. The instance wraps a single Provider, and
 * injectMembers reads one presenter from it per call. The assignment is left to injectPresenter,
 * which needs no injector instance and so also serves callers that already hold a presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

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
public final class LeaseMembersFragment_MembersInjector implements MembersInjector<LeaseMembersFragment> {
  // Final and set only in the constructor, so every injection done by this injector draws from the
  // same provider.
  private final Provider<LeaseMembersContract.Presenter> presenterProvider;

  public LeaseMembersFragment_MembersInjector(Provider<LeaseMembersContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseMembersFragment> create(Provider<LeaseMembersContract.Presenter> presenterProvider) {
    return new LeaseMembersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseMembersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment.presenter")
  public static void injectPresenter(LeaseMembersFragment instance, LeaseMembersContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
