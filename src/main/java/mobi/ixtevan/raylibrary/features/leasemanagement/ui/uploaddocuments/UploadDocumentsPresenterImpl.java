/*
 * Presenter for a lease's documents: onViewStarted loads the lease through the repository and
 * hands its documents and pending flag to the view. Upload and remove both go through
 * updateDocument, which puts one row into loading and sends the change. The row then shows either
 * the server's document or the old one again. Subscriptions share one CompositeDisposable that
 * onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.AttachmentHandler;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;

/**
 * Shows the stored lease's documents and uploads, removes (an upload without a file) or opens one
 * of them. After a change the lease is refreshed from the server, which updates the stored lease.
 */
public class UploadDocumentsPresenterImpl implements UploadDocumentsContract.Presenter {

    private final Context context;
    private final LeaseManagementRepository repo;
    private final CompositeDisposable disposable;
    private UploadDocumentsContract.View view;

    @Inject
    public UploadDocumentsPresenterImpl(Context context, LeaseManagementRepository repo, CompositeDisposable disposable) {
        this.context = context;
        this.repo = repo;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(UploadDocumentsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        view.showContentLoading();
        disposable.add(repo.getLease(view.getLeaseId()).subscribe(lease -> {
            view.showLoadingComplete();
            // A lease without a documents list leaves the list untouched while loading still ends.
            // isPending sets edit mode, so only a pending lease offers upload and remove.
            if (lease.getLeaseDocuments() != null) {
                view.setLeaseDocuments(lease.getLeaseDocuments(), lease.isPending());
            }
        }, throwable -> view.showErrorMessage(context.getString(R.string.error_again))));
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void uploadDocumentFile(UploadDocumentView documentView, String path) {
        updateDocument(documentView, path, R.string.uploading);
    }

    @Override
    public void removeDocumentFile(UploadDocumentView documentView) {
        updateDocument(documentView, null, R.string.removing);
    }

    private void updateDocument(UploadDocumentView documentView, String path, int loadingMessage) {
        // A row without a document has nothing to send, so the call returns before any loading is
        // shown.
        if (documentView == null || documentView.getDocument() == null) return;
        // Saved so a failed request can give the row back the document it held before.
        final LeaseDocument oldDocument = documentView.getDocument();
        documentView.setLoadingMode(loadingMessage);
        disposable.add(repo.updateDocument(oldDocument, path)
                .subscribeWith(new SingleApiWrapper<LeaseDocument>(null) {
                    @Override
                    protected void onApiSuccess(LeaseDocument leaseDocument) {
                        documentView.updateDocument(leaseDocument);
                        // The row already shows the server's copy; the lease refresh follows, and
                        // its outcome isn't handled here.
                        repo.updateLeaseFromApi(view.getLeaseId());
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        documentView.updateDocument(oldDocument);
                        // The failure is reported screen-wide, while the row itself only reverts.
                        view.showErrorMessage(context.getString(R.string.error_again));
                    }
                }));
    }

    @Override
    public void openDocument(UploadDocumentView documentView) {
        if (documentView == null || documentView.getDocument() == null) return;
        // The handler's callbacks drive the screen-wide loading, not the row's, and this work
        // isn't added to the disposable.
        new AttachmentHandler(new DownloadingInterface() {
            @Override
            public void downloading() {
                view.showContentLoading();
            }

            @Override
            public void doneDownloading() {
                view.showLoadingComplete();
            }
        }).openAttachment(context, documentView.getDocument());
    }
}
