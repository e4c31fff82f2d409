/*
 * Dagger members injector that sets PhoneLoginFragment's presenter field from a provider of the
 * contract's Presenter interface. injectMembers asks the provider for a presenter on each call and
 * hands it to the static injectPresenter, which assigns the field. Whichever implementation is
 * bound to PhoneAuthenticationContract.Presenter is what the fragment receives.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract;

public final class PhoneLoginFragment_MembersInjector implements MembersInjector<PhoneLoginFragment> {
  private final Provider<PhoneAuthenticationContract.Presenter> presenterProvider;

  public PhoneLoginFragment_MembersInjector(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneLoginFragment> create(
      Provider<PhoneAuthenticationContract.Presenter> presenterProvider) {
    return new PhoneLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneLoginFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneLoginFragment instance, PhoneAuthenticationContract.Presenter presenter) {
    // The direct write requires the presenter field to be non-private; it is reachable here
    // because the fragment shares this package.
    instance.presenter = presenter;
  }
}
