/*
 * Fills the presenter field of LandlordPaymentsFragment. The injector holds a Provider of
 * LandlordPaymentsContract.Presenter from its constructor or create, and each injectMembers call
 * gets one presenter from that Provider and stores it in the fragment passed in.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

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
public final class LandlordPaymentsFragment_MembersInjector implements MembersInjector<LandlordPaymentsFragment> {
  // Queried once for each injectMembers call. Whether the presenters it returns are new each time
  // or shared follows the scope of the binding behind it.
  private final Provider<LandlordPaymentsContract.Presenter> presenterProvider;

  public LandlordPaymentsFragment_MembersInjector(Provider<LandlordPaymentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LandlordPaymentsFragment> create(Provider<LandlordPaymentsContract.Presenter> presenterProvider) {
    return new LandlordPaymentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LandlordPaymentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Static, so it takes any presenter directly without going through the Provider. The annotation
  // names the field being written.
  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment.presenter")
  public static void injectPresenter(LandlordPaymentsFragment instance, LandlordPaymentsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
