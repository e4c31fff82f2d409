/*
 * Assigns UploadInvoiceDocumentsFragment's presenter field. The instance keeps a provider rather
 * than a presenter, and injectMembers fetches one from it per call and passes it to
 * injectPresenter, which writes the field with no checks. create builds the same injector as the
 * constructor.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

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
public final class UploadInvoiceDocumentsFragment_MembersInjector implements MembersInjector<UploadInvoiceDocumentsFragment> {
  // Held for the injector's lifetime and queried only inside injectMembers.
  private final Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider;

  public UploadInvoiceDocumentsFragment_MembersInjector(Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadInvoiceDocumentsFragment> create(Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider) {
    return new UploadInvoiceDocumentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadInvoiceDocumentsFragment instance) {
    // Called again on the same fragment, this overwrites the field with the provider's next value.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment.presenter")
  public static void injectPresenter(UploadInvoiceDocumentsFragment instance, UploadInvoiceDocumentsContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
