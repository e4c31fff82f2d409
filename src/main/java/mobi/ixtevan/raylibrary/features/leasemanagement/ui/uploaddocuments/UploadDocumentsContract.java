/*
 * The presenter acts on one document row, an UploadDocumentView, at a time, while the view
 * supplies the lease id and shows screen-wide loading and errors.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;

/**
 * MVP contract of the lease documents screen.
 */
public interface UploadDocumentsContract {

    interface Presenter extends BasePresenter<View> {

        void uploadDocumentFile(UploadDocumentView documentView, String path);

        void removeDocumentFile(UploadDocumentView documentView);

        void openDocument(UploadDocumentView documentView);
    }

    interface View {

        /**
         * Read when the screen starts and again after each successful document change, so it has
         * to stay valid for the whole life of the screen.
         */
        int getLeaseId();

        /**
         * isEditMode: documents can still be uploaded or removed (pending lease).
         */
        void setLeaseDocuments(List<LeaseDocument> leaseDocuments, boolean isEditMode);

        void showContentLoading();

        void showErrorMessage(String errorMessage);

        void showLoadingComplete();
    }
}
