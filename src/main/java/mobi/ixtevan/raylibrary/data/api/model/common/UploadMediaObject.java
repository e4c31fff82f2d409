package mobi.ixtevan.raylibrary.data.api.model.common;

import java.io.Serializable;

/**
 * A local file to send in a multipart request: its path and its MIME type.
 */
public class UploadMediaObject implements Serializable {

    /**
     * Stored as given; the file is not checked to exist.
     */
    private final String filepath;
    /**
     * The MIME type sent with the file part, for example image/jpeg.
     */
    private final String type;

    public UploadMediaObject(String filepath, String type) {
        this.filepath = filepath;
        this.type = type;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getType() {
        return type;
    }
}
