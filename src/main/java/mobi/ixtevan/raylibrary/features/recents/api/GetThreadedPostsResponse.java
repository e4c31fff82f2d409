package mobi.ixtevan.raylibrary.features.recents.api;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;

/**
 * One page of feed posts from v1/Feed/GetThreadedPosts or v1/Feed/GetFolloweesFeed. livestreams
 * is only sent on some responses; isLivestreamsInitialized tells whether it was.
 */
public class GetThreadedPostsResponse {
    private List<Feed> items = new ArrayList<>();
    private List<Feed> livestreams;
    private boolean hasMore;
    /**
     * Starts at 1 and has no setter, so only deserialisation can change it.
     */
    private int currentPage = 1;

    public List<Feed> getItems() {
        // Never returns null: a null from the parser or setItems yields a new empty list, which is
        // not stored.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<Feed> items) {
        this.items = items;
    }

    public List<Feed> getLivestreams() {
        return livestreams;
    }

    public boolean isLivestreamsInitialized() {
        return livestreams != null;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
