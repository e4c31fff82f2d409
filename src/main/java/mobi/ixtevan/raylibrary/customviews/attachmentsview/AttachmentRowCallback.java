package mobi.ixtevan.raylibrary.customviews.attachmentsview;

/**
 * Told when the remove button of an attachment row is tapped.
 */
public interface AttachmentRowCallback {

    /**
     * No item is passed, so each row's callback must know which attachment it belongs to.
     */
    void onRemoveClicked();
}
