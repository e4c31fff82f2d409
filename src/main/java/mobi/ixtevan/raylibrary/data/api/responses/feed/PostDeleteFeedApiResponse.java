package mobi.ixtevan.raylibrary.data.api.responses.feed;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** Confirms that a feed post was deleted; carries the post's id. */
public class PostDeleteFeedApiResponse implements ApiResponse {

    /**
     * This is the id given to deleteFeed, not one read from the reply.
     */
    private final int feedId;

    public PostDeleteFeedApiResponse(int feedId) {
        this.feedId = feedId;
    }

    public int getFeedId() {
        return feedId;
    }
}
