/*
 * Converts a feed JSON object into a Feed by reading each key with org.json opt getters and
 * passing the result to a setter. Missing scalars end up as 0, "" or false, and nested objects are
 * attached only when the value is a JSON object. The media list is always set and keeps whichever
 * elements parse. The class cannot be instantiated; parse is its one method and always returns a
 * new Feed.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.NewsItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedParser {

    private FeedParser() {}

    // region public static Feed parse(JSONObject)
    public static Feed parse(JSONObject json) {
        Feed feed = new Feed();

        feed.setId(json.optInt("id"));
        // Ids are read as ints and turned into text, so a missing "domain_id" or "user_id" yields
        // "0" rather than null.
        feed.setDomainId(String.valueOf(json.optInt("domain_id")));
        feed.setUserId(String.valueOf(json.optInt("user_id")));
        feed.setBody(json.optString("body"));
        feed.setPostedAt(json.optLong("posted_at"));
        feed.setUpdatedAt(json.optLong("updated_at"));
        feed.setState(json.optInt("state"));
        feed.setConfig(json.optInt("config"));
        // Only exactly 1 is true; 0, 2 or a missing key all give false.
        feed.setLocked(json.optInt("is_locked") == 1);
        feed.setBlurred(json.optInt("is_blurred") == 1);

        feed.setScore(json.optInt("score"));
        feed.setChildrenCount(json.optInt("children_count"));

        // Without a "user_vote" object the Feed keeps a null vote, not a zero vote.
        JSONObject jVote = json.optJSONObject("user_vote");
        if (jVote != null) {
            feed.setUserVote(new UserVote(jVote.optInt("vote")));
        }

        ArrayList<FeedMedia> feedMedias = new ArrayList<>();
        if (json.has("medias")) {
            // Skipped if "medias" is present but not an array.
            JSONArray medias = json.optJSONArray("medias");
            for (int i = 0; medias != null && i < medias.length(); i++) {
                try {
                    // getJSONObject throws for an element that is not an object, so for [obj, "x",
                    // obj] the list ends with two items.
                    JSONObject mediaObj = medias.getJSONObject(i);
                    feedMedias.add(new FeedMedia(mediaObj));
                } catch (Exception e) {
                    // An element that is not a valid media object is skipped.
                    continue;
                }
            }
        }
        // Never null; an empty list when no valid media are present.
        feed.setFeedMedias(feedMedias);

        // optJSONObject already returns null for a missing key, so no has() check is needed here,
        // unlike the news and event blocks.
        JSONObject jDeletedBy = json.optJSONObject("deleted_by");
        if (jDeletedBy != null) {
            feed.setDeletedByUser(new FeedUser(jDeletedBy));
        }

        // The id is stored even when the "news" object is absent, so newsId may be set while
        // getNews returns null.
        feed.setNewsId(json.optInt("news_id"));
        if (json.has("news")) {
            JSONObject news = json.optJSONObject("news");
            if (news != null) {
                feed.setNews(new NewsItem(news));
            }
        }

        feed.setEventId(json.optInt("event_id"));
        if (json.has("event")) {
            JSONObject event = json.optJSONObject("event");
            if (event != null) {
                feed.setEvent(new Event(event));
            }
        }

        if (json.optJSONObject("posted_by") != null) {
            JSONObject postedBy = json.optJSONObject("posted_by");
            // Skipped if "posted_by" is present but not an object.
            feed.setPostedBy(new PostedBy(
                    postedBy.optInt("user_id"),
                    postedBy.optString("fname"),
                    postedBy.optString("lname"),
                    postedBy.optString("image"),
                    postedBy.optString("fullname"),
                    null
            ));
        }

        // The stream's id and item id are read as longs and default to 0.
        if (json.optJSONObject("livestream") != null) {
            JSONObject livestream = json.optJSONObject("livestream");
            // Skipped if "livestream" is present but not an object; absent strings become "", which
            // the Feed checks treat as empty.
            feed.setLivestream(new Livestream(
                    livestream.optLong("id"),
                    livestream.optLong("item_id"),
                    livestream.optString("hls_stream"),
                    livestream.optString("rtsp_stream"),
                    livestream.optString("youtube_link"),
                    livestream.optString("finished_at")
            ));
        }
        return feed;
    }
}
