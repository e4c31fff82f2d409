/*
 * Presenter for uploading payment proof for an invoice. The view is attached first, and
 * uploadAttachment sends the file path with the invoice's lease and invoice ids through the
 * repository. The view then either adds the returned document or shows a fixed error text. The
 * request goes into the shared CompositeDisposable, which onViewStopped clears, so a reply after
 * stop is dropped.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

/**
 * Uploads a picked file as proof of payment of a lease invoice.
 */
public class UploadInvoiceDocumentsPresenterImpl implements UploadInvoiceDocumentsContract.Presenter {

    private final Context context;
    private final LeaseManagementRepository repo;
    private final CompositeDisposable disposable;
    private UploadInvoiceDocumentsContract.View view;

    @Inject
    public UploadInvoiceDocumentsPresenterImpl(Context context, LeaseManagementRepository repo, CompositeDisposable disposable) {
        this.context = context;
        this.repo = repo;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(UploadInvoiceDocumentsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void uploadAttachment(Invoice invoice, String path) {
        // A null invoice has no ids to send, so nothing happens, not even the loading state.
        if (invoice == null) return;
        view.setContentLoading(true);
        disposable.add(repo.uploadInvoiceDocument(invoice.getLeaseId(), invoice.getId(), path)
                .subscribeWith(new SingleApiWrapper<InvoiceDocument>(null) {
                    @Override
                    protected void onApiSuccess(InvoiceDocument invoiceDocument) {
                        // The new document goes to the view alone; nothing else on the screen is
                        // refreshed here.
                        view.addInvoiceDocument(invoiceDocument);
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        // Every failure shows the same resource string, whatever the cause.
                        view.showErrorMessage(context.getString(R.string.error_again));
                    }
                }));
    }
}
