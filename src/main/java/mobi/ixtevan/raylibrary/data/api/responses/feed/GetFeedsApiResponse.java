/*
 * Holds one page of Feed posts with its page number and whether another page follows. The list
 * reference is stored and returned as given, not copied.
 */
package mobi.ixtevan.raylibrary.data.api.responses.feed;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of feed posts, and whether more pages follow.
 */
public class GetFeedsApiResponse implements ApiResponse {

    private final ArrayList<Feed> feeds;
    /**
     * False marks the last page of feeds.
     */
    private final boolean hasMore;
    private final int currentPage;

    public GetFeedsApiResponse(ArrayList<Feed> feeds, boolean hasMore, int currentPage) {
        this.feeds = feeds;
        this.hasMore = hasMore;
        this.currentPage = currentPage;
    }

    public ArrayList<Feed> getFeeds() {
        return feeds;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
