/*
 * The presenter uploads one file per call for a given invoice. The view adds each returned
 * document and switches loading and error display when told.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;

/**
 * MVP contract of the proof-of-payment upload screen of a lease invoice.
 */
public interface UploadInvoiceDocumentsContract {

    interface Presenter extends BasePresenter<View> {

        void uploadAttachment(Invoice invoice, String path);
    }

    interface View {

        void setInvoice(Invoice invoice);

        void addInvoiceDocument(InvoiceDocument newDocument);

        void setContentLoading(boolean isLoading);

        void showErrorMessage(String errorMessage);
    }
}
