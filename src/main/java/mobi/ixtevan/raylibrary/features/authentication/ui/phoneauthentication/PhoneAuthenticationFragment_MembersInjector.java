/*
 * Dagger members injector that takes a presenter from its provider and stores it in a
 * PhoneAuthenticationFragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneAuthenticationFragment_MembersInjector implements MembersInjector<PhoneAuthenticationFragment> {
  private final Provider<PhoneAuthenticationContract.Presenter> presenterProvider;

  public PhoneAuthenticationFragment_MembersInjector(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneAuthenticationFragment> create(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    return new PhoneAuthenticationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneAuthenticationFragment instance) {
    // A presenter is requested from the provider on every injection, so repeated injection may
    // replace the field with a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package.
   */
  public static void injectPresenter(PhoneAuthenticationFragment instance,
      PhoneAuthenticationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
