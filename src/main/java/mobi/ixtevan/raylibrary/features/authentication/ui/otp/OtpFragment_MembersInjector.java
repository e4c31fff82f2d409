/*
 * Dagger members injector that assigns a presenter from its provider into an OtpFragment's
 * presenter field.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The assignment is direct, so the fragment's presenter field must be accessible from this
   * package.
   */
  public static void injectPresenter(OtpFragment instance, OtpContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
