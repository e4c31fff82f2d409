/*
 * Holds one attachment record and carries it between the network layer, views and screens. It can
 * be built from a JSONObject, filled by Gson through the SerializedName fields, or rebuilt from a
 * Parcel. Its getters serve both the attachment-row and media-slider interfaces, and the media
 * type is derived from the stored file-type string. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package mobi.ixtevan.raylibrary.features.cards.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;

/**
 * A file attached to a card, news item, event, lease or building: its id, download url, MIME type
 * and file name, as the server sends them. Shown in an AttachmentsView row (no status, no
 * rejection), in the image slider, and handed to DisplayAttachmentsFragment as a Parcelable.
 */
public class Attachment implements AttachmentRowItem, MediaSliderItem, Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String fileType;
    @SerializedName("name")
    private String fileName;

    /**
     * A missing key does not throw: optInt falls back to 0 and optString to its default string, so
     * a sparse object still yields an Attachment.
     */
    public Attachment(JSONObject json) {
        this.id = json.optInt("id");
        this.url = json.optString("url");
        this.fileType = json.optString("type");
        this.fileName = json.optString("name");
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, url, file type, file
     * name); changing only one side would shift every value into the wrong field.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        url = in.readString();
        fileType = in.readString();
        fileName = in.readString();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public MediaType getMediaType() {
        // This is VIDEO for the exact strings mp4 or 3gp, or for any type starting with video/,
        // and IMAGE for everything else, null included. For example, "video/quicktime" gives
        // VIDEO, while "image/png" and "MP4" give IMAGE because the comparison is case-sensitive.
        return "mp4".equals(fileType) || "3gp".equals(fileType)
                || (fileType != null && fileType.startsWith("video/")) ? MediaType.VIDEO : MediaType.IMAGE;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public void setFileType(String type) {
        this.fileType = type;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getRejectionReason() {
        return null;
    }

    @Override
    public int getStatus() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(fileType);
        dest.writeString(fileName);
    }

    /**
     * Android uses this to rebuild Attachments, and arrays of them, from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
