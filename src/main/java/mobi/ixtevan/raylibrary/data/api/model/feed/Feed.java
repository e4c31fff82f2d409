/*
 * Holds one feed post or comment as a serializable bean that FeedParser fills through its setters,
 * with a Gson name for the media list. Besides plain accessors it derives stream status from the
 * attached Livestream. A YouTube link together with a finish time marks a finished stream, a link
 * without one marks a running stream, and a non-empty HLS stream marks a podcast post.
 * TextUtils.isEmpty counts both null and "" as empty, so the checks hold whether a string was
 * never set or was parsed as empty.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.NewsItem;

public class Feed implements Serializable {
    /**
     * Integer codes for the publication state of a comment; NONE is 0, the same value FeedParser
     * stores when "state" is missing.
     */
    public static abstract class State {
        /**
         * Comment is yet to be accepted
         * */
        public static final int PENDING_PUBLISH = 1;

        /**
         * Comment is approved
         * */
        public static final int IS_APPROVED = 2;

        public static final int NONE = 0;

        /***
         * Comment is deleted
         */
        public static final int IS_DELETED = 3;

        /**
         * Comment is Rejected from display
         */
        public static final int IS_REJECTED = 4;
    }

    /**
     * Fixed so that serialized instances stay readable while the class changes compatibly;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 7936303354684323977L;

    private int id;

    /**
     * Kept as text although FeedParser derives it from a JSON int, so a missing "domain_id"
     * becomes "0", not null; userId is filled the same way.
     */
    private String domainId;

    private String userId;

    private String body;

    private long postedAt;

    private long updatedAt;

    private int state;

    private int config;

    /**
     * FeedParser sets this and isLocked to true only when the JSON int is exactly 1.
     */
    private boolean isBlurred;

    private boolean isLocked;

    private int score;

    /**
     * Maps the JSON key "medias" for Gson; starts empty, and FeedParser never sets it to null.
     */
    @SerializedName("medias")
    private ArrayList<FeedMedia> feedMedias = new ArrayList<>();

    private int childrenCount;

    private UserVote userVote;

    private FeedUser user;

    private FeedUser deletedByUser;

    /**
     * The id and the Event object are set independently by FeedParser, so eventId may be non-zero
     * while event is null; newsId and news work the same way.
     */
    private int eventId;

    private Event event;

    private int newsId;

    private NewsItem news;

    private PostedBy postedBy;

    private boolean moderatorPost;

    private boolean trendingNotificationSent;

    private Livestream livestream;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(long postedAt) {
        this.postedAt = postedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public ArrayList<FeedMedia> getFeedMedias() {
        return feedMedias;
    }

    public void setFeedMedias(ArrayList<FeedMedia> feedMedias) {
        this.feedMedias = feedMedias;
    }

    public FeedUser getDeletedByUser() {
        return deletedByUser;
    }

    public void setDeletedByUser(FeedUser deletedByUser) {
        this.deletedByUser = deletedByUser;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public UserVote getUserVote() {
        return userVote;
    }

    public void setUserVote(UserVote userVote) {
        this.userVote = userVote;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public NewsItem getNews() {
        return news;
    }

    public void setNews(NewsItem news) {
        this.news = news;
    }

    public PostedBy getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(PostedBy postedBy) {
        this.postedBy = postedBy;
    }

    public boolean isModeratorPost() {
        return moderatorPost;
    }

    public void setModeratorPost(boolean moderatorPost) {
        this.moderatorPost = moderatorPost;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isBlurred() {
        return isBlurred;
    }

    public void setBlurred(boolean Blurred) {
        isBlurred = Blurred;
    }


    public boolean isTrendingNotificationSent() {
        return trendingNotificationSent;
    }

    public void setTrendingNotificationSent(boolean trendingNotificationSent) {
        this.trendingNotificationSent = trendingNotificationSent;
    }

    public Livestream getLivestream() {
        return livestream;
    }

    public void setLivestream(Livestream livestream) {
        this.livestream = livestream;
    }

    /**
     * True for a stream that has ended, where both a link and a finish time are present. For
     * youtube_link "x" and finished_at "" this is false and isStreamStillLive is true.
     */
    public boolean postWasLiveStreamed(){
        return livestream != null && !TextUtils.isEmpty(livestream.getYoutubeLink()) && !TextUtils.isEmpty(livestream.getFinishedAt());
    }

    /**
     * Shares the link test with postWasLiveStreamed but requires the finish time to be empty, so
     * at most one of the two is true.
     */
    public boolean isStreamStillLive() {
        return livestream != null && !TextUtils.isEmpty(livestream.getYoutubeLink()) && TextUtils.isEmpty(livestream.getFinishedAt());
    }

    /**
     * Returns null rather than "" when there is no link, so callers can test for null alone.
     */
    public String getLiveStreamUrl() {
        if (livestream != null && !TextUtils.isEmpty(livestream.getYoutubeLink())) {
            return livestream.getYoutubeLink();
        }
        return null;
    }

    /**
     * A podcast post is recognised by its HLS stream alone; the YouTube link plays no part.
     */
    public boolean isPodcastPost() {
        return livestream != null && !TextUtils.isEmpty(livestream.getHlsStream());
    }

    public boolean isPodcastStillLive() {
        // isPodcastPost is evaluated first and short-circuits, so livestream is known to be
        // non-null before getFinishedAt is called.
        return isPodcastPost() && TextUtils.isEmpty(livestream.getFinishedAt());
    }
}
