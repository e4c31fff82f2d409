/*
 * Loads pages of feed posts for the active domain and parses them into a GetFeedsApiResponse.
 * getFeeds and getMyFeeds call the same Feed/GetPosts endpoint, and the second only adds a
 * posted_by user id. processSuccessResult hands each post object to FeedParser and adds the paging
 * fields.
 */
package mobi.ixtevan.raylibrary.data.api.requests.feed;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedParser;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.feed.GetFeedsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFeedsApiAccess extends ApiAccess {

    public Single<ApiResponse> getFeeds(int page, long time) {
        String url = RayUrlServer.getMainUrl("1") + "Feed/GetPosts";

        String domainId = DomainManager.getActiveDomainId();
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        completeUrl += "&page=" + page;
        // The time is sent as the ending parameter alongside the page number.
        completeUrl += "&ending=" + time;

        return sendAuthenticatedGetRequest(completeUrl);
    }

    public Single<ApiResponse> getMyFeeds(int user, int page, long time) {
        String url = RayUrlServer.getMainUrl("1") + "Feed/GetPosts";

        String domainId = DomainManager.getActiveDomainId();
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        // Adds the user id as posted_by; otherwise the URL matches the one built by getFeeds.
        completeUrl += "&posted_by=" + user;
        completeUrl += "&page=" + page;
        completeUrl += "&ending=" + time;

        return sendAuthenticatedGetRequest(completeUrl);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {

        ArrayList<Feed> feeds = new ArrayList<>();

        JSONObject root = new JSONObject(response);
        JSONObject responseObject = root.getJSONObject("response");
        // Both "response" and its "feeds" array are required, and a missing one throws before any
        // post is returned.
        JSONArray feedsArray = responseObject.getJSONArray("feeds");
        for (int i = 0; i < feedsArray.length(); i++) {
            JSONObject feedObject = feedsArray.getJSONObject(i);
            feeds.add(FeedParser.parse(feedObject));
        }
        // Missing paging fields fall back to has_more false and current_page 0.
        boolean hasMore = responseObject.optBoolean("has_more");
        int currentPage = responseObject.optInt("current_page");
        return new GetFeedsApiResponse(feeds, hasMore, currentPage);
    }
}
