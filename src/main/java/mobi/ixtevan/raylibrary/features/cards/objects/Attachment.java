package mobi.ixtevan.raylibrary.features.cards.objects;

import org.json.JSONObject;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem;

/**
 * A file attached to a card, news item or event: its id, download url, MIME type and file name,
 * as the server sends them. Shown in an AttachmentsView row and opened through AttachmentHandler.
 */
public class Attachment implements AttachmentRowItem, Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String url;
    private String fileType;
    private String fileName;

    public Attachment(JSONObject json) {
        this.id = json.optString("id");
        this.url = json.optString("url");
        this.fileType = json.optString("type");
        this.fileName = json.optString("name");
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
