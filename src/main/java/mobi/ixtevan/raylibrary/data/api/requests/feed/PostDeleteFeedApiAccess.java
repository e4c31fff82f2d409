/*
 * Sends the delete of one feed post and turns a success into a PostDeleteFeedApiResponse that
 * carries the deleted post's id. deleteFeed stores the id in a field before sending, and
 * processSuccessResult reads it back. So a second call on the same instance before the first reply
 * arrives overwrites the id that the first reply reports.
 */
package mobi.ixtevan.raylibrary.data.api.requests.feed;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.feed.PostDeleteFeedApiResponse;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes one of the user's own feed posts: POST {main}/api/v1/Feed/DeletePost with the post id
 * and the acting user, as the community feed's delete sends them.
 */
public class PostDeleteFeedApiAccess extends ApiAccess {

    private int feedId;

    public Single<ApiResponse> deleteFeed(int feedId) {
        this.feedId = feedId;
        String domainId = DomainManager.getActiveDomainId();
        // With no active domain, the query carries the literal text "null" rather than leaving the
        // parameter out.
        String url = RayUrlServer.getMainUrl("1") + "Feed/DeletePost"
                + "?domain_id=" + (domainId != null ? domainId : "null");
        JSONObject body = new JSONObject();
        try {
            // Both ids are sent as strings. With no stored profile, put with null removes userId,
            // so the key is left out.
            body.put("feedItemId", String.valueOf(feedId));
            User user = S.prefs.getUserProfile();
            body.put("userId", user != null ? String.valueOf(user.getId()) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) {
        return new PostDeleteFeedApiResponse(feedId);
    }
}
