/*
 * Fills an OtpFragment's presenter field. injectMembers asks the stored provider for an
 * OtpContract.Presenter and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpContract;

public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  private final Provider<OtpContract.Presenter> presenterProvider;

  public OtpFragment_MembersInjector(Provider<OtpContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtpFragment> create(
      Provider<OtpContract.Presenter> presenterProvider) {
    return new OtpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // Each injection calls get() again, so two fragments share a presenter only if the provider
    // hands back the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OtpFragment instance, OtpContract.Presenter presenter) {
    // The field is assigned from this class, so it must stay non-private in OtpFragment.
    instance.presenter = presenter;
  }
}
