package mobi.ixtevan.raylibrary.features.feed.post_feed;

import android.webkit.MimeTypeMap;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedParser;
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Uploads a post as multipart form data to v1/Feed/AddPost (new post) or v1/Feed/EditPost
 * (changes to an existing post). Text fields go as plain parts, picked files as media[0],
 * media[1], ...
 */
public class PostFeedInteractor extends ApiAccess {

    public Single<ApiResponse> postFeed(String content, ArrayList<String> filePaths, boolean isSensitiveContent) {
        HashMap<String, String> fields = createTextFields(content, isSensitiveContent);
        return sendAuthenticatedFormDataPostRequest(RayUrlServer.getMainUrl("1") + "Feed/AddPost",
                new MultipartPostRequestObject(fields, createMediaObjects(filePaths)));
    }

    public Single<ApiResponse> editFeed(int feedId, String content, ArrayList<Integer> filesToDelete,
                                        ArrayList<String> filePaths, boolean isSensitiveContent) {
        HashMap<String, String> fields = createTextFields(content, isSensitiveContent);
        // Names the post being edited; the other text parts are the same as for a new post.
        fields.put("id", String.valueOf(feedId));
        // Each removed media id is its own indexed part, e.g. deleted_media[0]=12.
        for (int i = 0; i < filesToDelete.size(); i++) {
            fields.put("deleted_media[" + i + "]", String.valueOf(filesToDelete.get(i)));
        }
        return sendAuthenticatedFormDataPostRequest(RayUrlServer.getMainUrl("1") + "Feed/EditPost",
                new MultipartPostRequestObject(fields, createMediaObjects(filePaths)));
    }

    private HashMap<String, String> createTextFields(String content, boolean isSensitiveContent) {
        HashMap<String, String> fields = new HashMap<>();
        String domainId = DomainManager.getActiveDomainId();
        // With no active domain, the domain_id part is left out rather than sent empty.
        if (domainId != null) {
            fields.put("domain_id", domainId);
        }
        fields.put("body", content);
        // The flag goes as the text "1" or "0", not as a boolean.
        fields.put("is_blurred", isSensitiveContent ? "1" : "0");
        return fields;
    }

    private ArrayList<UploadMediaObject> createMediaObjects(ArrayList<String> filePaths) {
        ArrayList<UploadMediaObject> mediaObjects = new ArrayList<>();
        // Keeps the order of filePaths, so the files are indexed in the order they were picked.
        for (String path : filePaths) {
            mediaObjects.add(new UploadMediaObject(path, getMimeType(path)));
        }
        return mediaObjects;
    }

    /**
     * The type is taken from the file extension; an unknown extension is sent as a generic
     * binary type.
     */
    private static String getMimeType(String path) {
        // The extension is lower-cased before lookup. For example, "IMG.JPG" gives "jpg" and then
        // "image/jpeg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /**
     * The saved post comes back under response.feed_item, in the same form as the feed lists.
     */
    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        // A missing response or feed_item gives a PostFeedResponse with a null feed, not an error.
        JSONObject responseObject = root.optJSONObject("response");
        JSONObject feedObject = responseObject != null ? responseObject.optJSONObject("feed_item") : null;
        // Invalid JSON throws from the JSONObject constructor, so the request fails.
        return new PostFeedResponse(feedObject != null ? FeedParser.parse(feedObject) : null);
    }

    /**
     * The post as saved by the server; null when the response carried none.
     */
    public static class PostFeedResponse implements ApiResponse {
        private final Feed feed;

        public PostFeedResponse(Feed feed) {
            this.feed = feed;
        }

        public Feed getFeed() {
            return feed;
        }
    }
}
