package mobi.ixtevan.raylibrary.data.api.model.feed;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject;

/**
 * The body of a multipart post (a feed post): its text fields and the media files sent as
 * media[0], media[1], ... in list order.
 */
public class MultipartPostRequestObject {

    /**
     * The map and list are held as passed, not copied, so later changes by the caller show up
     * here.
     */
    private final HashMap<String, String> stringFields;
    /**
     * List order sets the index: the first file goes as media[0].
     */
    private final ArrayList<UploadMediaObject> mediaObjects;

    public MultipartPostRequestObject(HashMap<String, String> stringFields, ArrayList<UploadMediaObject> mediaObjects) {
        this.stringFields = stringFields;
        this.mediaObjects = mediaObjects;
    }

    public HashMap<String, String> getStringFields() {
        return stringFields;
    }

    public ArrayList<UploadMediaObject> getMediaObjects() {
        return mediaObjects;
    }
}
