package mobi.ixtevan.raylibrary.customviews.attachmentsview;

/**
 * A file shown as one row of AttachmentsView / AttachmentRowView. A status above 0 shows a status
 * chip; a non-null rejection reason shows the rejection text. The file type may be corrected
 * (from the URL extension or a MIME type) through setFileType.
 */
public interface AttachmentRowItem {

    int getId();

    String getFileName();

    String getFileType();

    /**
     * Lets the type be replaced by one worked out from the URL extension or a MIME type.
     */
    void setFileType(String type);

    String getUrl();

    String getRejectionReason();

    /**
     * A status of 0 or below shows no status chip.
     */
    int getStatus();
}
