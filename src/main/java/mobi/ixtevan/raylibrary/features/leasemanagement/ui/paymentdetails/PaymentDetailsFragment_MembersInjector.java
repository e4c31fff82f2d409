/*
 * Supplies a PaymentDetailsFragment with its PaymentDetailsContract.Presenter. One provider is
 * captured per injector, and injectMembers resolves it each time it runs and passes the value to
 * injectPresenter. The only work per fragment is one provider lookup and one field assignment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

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
public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<PaymentDetailsContract.Presenter> presenterProvider;

  public PaymentDetailsFragment_MembersInjector(Provider<PaymentDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentDetailsFragment> create(Provider<PaymentDetailsContract.Presenter> presenterProvider) {
    return new PaymentDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    // The provider is resolved here rather than at construction, so an injector can be built
    // before any presenter can be made.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment.presenter")
  public static void injectPresenter(PaymentDetailsFragment instance, PaymentDetailsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
