package mobi.ixtevan.raylibrary.customviews.uploaddocument;

/**
 * Actions of an UploadDocumentView, handled by the screen that holds it.
 */
public interface UploadDocumentCallback {

    /**
     * Each call passes the view, so one callback can serve several upload views.
     */
    void onUploadDocument(UploadDocumentView view);

    void onRemoveDocument(UploadDocumentView view);

    void onOpenDocument(UploadDocumentView view);
}
