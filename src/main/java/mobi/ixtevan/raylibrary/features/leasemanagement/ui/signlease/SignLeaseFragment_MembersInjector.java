/*
 * Writes a SignLeaseContract.Presenter into a SignLeaseFragment. The injector owns only a
 * Provider. injectMembers takes one presenter from it per call and hands it to the static
 * injectPresenter, which both the injector and other callers use for the actual assignment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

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
public final class SignLeaseFragment_MembersInjector implements MembersInjector<SignLeaseFragment> {
  private final Provider<SignLeaseContract.Presenter> presenterProvider;

  public SignLeaseFragment_MembersInjector(Provider<SignLeaseContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignLeaseFragment> create(Provider<SignLeaseContract.Presenter> presenterProvider) {
    return new SignLeaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignLeaseFragment instance) {
    // get runs on every call, so the provider's scope decides whether fragments share one
    // presenter or each get their own.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment.presenter")
  public static void injectPresenter(SignLeaseFragment instance, SignLeaseContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
