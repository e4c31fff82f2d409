/*
 * Fills the presenter field of a LeaseFragment from a Provider of LeaseContract.Presenter. create
 * and the constructor only store the provider. injectMembers then asks it for one presenter per
 * call and passes it to the static injectPresenter, which does the field write.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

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
public final class LeaseFragment_MembersInjector implements MembersInjector<LeaseFragment> {
  private final Provider<LeaseContract.Presenter> presenterProvider;

  public LeaseFragment_MembersInjector(Provider<LeaseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseFragment> create(Provider<LeaseContract.Presenter> presenterProvider) {
    return new LeaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseFragment instance) {
    // Injecting the same fragment twice calls the provider again and replaces the field's earlier
    // value.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment.presenter")
  public static void injectPresenter(LeaseFragment instance, LeaseContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
