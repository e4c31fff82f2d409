package mobi.ixtevan.raylibrary.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion;

/**
 * App-wide events about posts, so every list showing a feed post or discussion follows changes
 * made on another screen (votes, edits, deletions, blocked users) and a search typed in the feed.
 * Subscribers receive only events sent after they subscribed.
 */
public class PostsEvents {

    /**
     * PublishSubject keeps no last value, so a list that subscribes after an event never sees it.
     * Subscribe before the change can happen.
     */
    private static final PublishSubject<Feed> feedUpdated = PublishSubject.create();
    private static final PublishSubject<Feed> feedsUpdated = PublishSubject.create();
    private static final PublishSubject<Integer> feedDeleted = PublishSubject.create();
    private static final PublishSubject<String> feedSearch = PublishSubject.create();

    /**
     * These subjects are public, so callers emit on them directly with onNext instead of through a
     * notify method.
     */
    public static final PublishSubject<Boolean> onDiscussionAdded = PublishSubject.create();
    public static final PublishSubject<Discussion> onDiscussionUpdated = PublishSubject.create();
    public static final PublishSubject<Integer> onDiscussionDeleted = PublishSubject.create();
    public static final PublishSubject<Integer> onUserBlocked = PublishSubject.create();

    /** A post changed (its votes or text). */
    public static Observable<Feed> getOnFeedUpdated() {
        return feedUpdated;
    }

    /** A change that concerns every shown copy of a post. */
    public static Observable<Feed> getOnFeedsUpdated() {
        return feedsUpdated;
    }

    /** The id of a deleted post. */
    public static Observable<Integer> getOnFeedDeleted() {
        return feedDeleted;
    }

    /** The text searched in the feed ("" when the search is cleared). */
    public static Observable<String> getFeedSearchEvents() {
        return feedSearch;
    }

    /**
     * RxJava 2 rejects a null item with NullPointerException, so the feed must not be null.
     */
    public static void notifyFeedUpdated(Feed feed) {
        // Subscribers run on the calling thread unless they switch threads with observeOn.
        feedUpdated.onNext(feed);
    }

    /**
     * Only the id travels, so each subscriber matches it against its own items.
     */
    public static void notifyFeedDeleted(int feedId) {
        feedDeleted.onNext(feedId);
    }

    public static void searchInsideFeed(String query) {
        feedSearch.onNext(query);
    }

    public static void notifyDiscussionUpdated(Discussion discussion) {
        onDiscussionUpdated.onNext(discussion);
    }

    public static void notifyDiscussionDeleted(int discussionId) {
        onDiscussionDeleted.onNext(discussionId);
    }
}
