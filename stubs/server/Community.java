// Part of the stand-in for the app's backend (see BackendServer): the community of each domain,
// seeded from seed.json's "community": posts of the feed (with their media, votes and comments),
// the discussions and their topics, who follows whom, chat connections between users, the feed
// moderators, reports and each user's activity. Posts and discussions are both feed items: they
// share one id space, and comments and votes name an item by its id.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;
import static server.Backend.valueOr;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Backend.User;

final class Community {

    /** Feed post states (FeedPostView): 0 published, 1 pending, 3 deleted. */
    private static final int PUBLISHED = 0, DELETED = 3;
    /** Chat connection states (ChatConnectionState). */
    private static final int NONE = 0, PENDING = 1, IGNORED = 3, CONNECTED = 4;
    private static final int PAGE = 10;
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    private final Backend core;
    /** Posts and discussions by id: {id, kind post|discussion, domain_id, user_id, ...}. */
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    /** Comments by id: {id, item_id, parent_id, user_id, content, audio, created_at, ...}. */
    private final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    /** Votes by "item id" or "item id/comment id", then by user id. */
    private final Map<String, Map<Integer, Integer>> votes = new HashMap<>();
    /** Who follows whom: "follower:followee", with the follow's subscription flag. */
    private final Map<String, Integer> follows = new LinkedHashMap<>();
    /** Connections by "connecting user:connected user": their state. */
    private final Map<String, Integer> connections = new LinkedHashMap<>();
    private final List<JsonObject> topics = new ArrayList<>();
    private final List<JsonObject> activities = new ArrayList<>();
    /** Reports sent: {user_id, item_id, thread_comment_id, reason}. */
    final List<JsonObject> reports = new ArrayList<>();
    /** Uploaded photos and voice notes, by file name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    Community(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject c = seed.has("community") ? seed.getAsJsonObject("community") : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(c, "posts")) {
            add(e.getAsJsonObject().deepCopy(), "post", now);
        }
        for (JsonElement e : array(c, "discussions")) {
            add(e.getAsJsonObject().deepCopy(), "discussion", now);
        }
        for (JsonElement e : array(c, "comments")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            comment.addProperty("created_at", now - comment.remove("hours_ago").getAsLong() * 3600);
            comments.put(comment.get("id").getAsInt(), comment);
            nextId = Math.max(nextId, comment.get("id").getAsInt() + 1);
        }
        for (JsonElement e : array(c, "follows")) {
            follows.put(e.getAsJsonArray().get(0).getAsInt() + ":" + e.getAsJsonArray().get(1).getAsInt(), 0);
        }
        for (JsonElement e : array(c, "connections")) {
            JsonObject o = e.getAsJsonObject();
            connections.put(o.get("connecting_user_id").getAsInt() + ":" + o.get("connected_user_id").getAsInt(), o.get("connection_state").getAsInt());
        }
        for (JsonElement e : array(c, "topics")) {
            topics.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(c, "activities")) {
            activities.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(c, "moderators")) {
            JsonObject o = e.getAsJsonObject();
            core.moderators.put(o.get("domain_id").getAsString() + ":" + o.get("user_id").getAsString(), o.getAsJsonObject("settings"));
        }
        for (User u : core.users()) {
            countFollows(u);
        }
    }

    /** A seeded item: its votes taken in, its time from hours_ago. */
    private void add(JsonObject item, String kind, long now) {
        item.addProperty("kind", kind);
        item.addProperty("posted_at", now - item.remove("hours_ago").getAsLong() * 3600);
        if (item.has("votes")) {
            Map<Integer, Integer> byUser = new HashMap<>();
            for (Map.Entry<String, JsonElement> v : item.remove("votes").getAsJsonObject().entrySet()) {
                byUser.put(Integer.parseInt(v.getKey()), v.getValue().getAsInt());
            }
            votes.put(item.get("id").getAsString(), byUser);
        }
        items.put(item.get("id").getAsInt(), item);
        nextId = Math.max(nextId, item.get("id").getAsInt() + 1);
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/feed/getthreadedposts", r -> feed(r, false));
        routes.put("/api/v1/feed/getfolloweesfeed", r -> feed(r, true));
        routes.put("/api/v2/feed/vote", this::vote);
        routes.put("/api/v1/feed/getupvotes", this::upvotes);
        routes.put("/api/v1/feed/searchusers", this::searchUsers);
        routes.put("/api/v1/feed/searchtag", this::searchTag);
        routes.put("/api/v1/feed/addpost", r -> savePost(r, false));
        routes.put("/api/v1/feed/editpost", r -> savePost(r, true));
        routes.put("/api/v1/feed/deletepost", this::deleteOwnPost);
        routes.put("/api/v1/feed/getmedia", this::media);
        routes.put("/api/v1/feed/getfeedaudiofile", this::media);
        routes.put("/api/v1/feed/report", this::report);
        routes.put("/api/v1/feedmoderation/deletepost", r -> moderate(r, "can_delete_posts"));
        routes.put("/api/v1/feedmoderation/lockpost", r -> moderate(r, "can_lock_posts"));
        routes.put("/api/v1/feedmoderation/blurpost", r -> moderate(r, "can_blur_posts"));
        routes.put("/api/v1/feedmoderation/sendtrendingnotification", r -> moderate(r, "can_send_trending_notifications"));
        routes.put("/api/v1/feedmoderation/deletecomment", r -> moderate(r, "can_delete_comments"));
        routes.put("/api/v1/feed/getthreadcomments", this::threadComments);
        routes.put("/api/v1/feed/getthreadcomment", this::threadComment);
        routes.put("/api/v1/feed/getnewthreadcomments", this::newThreadComments);
        routes.put("/api/v1/feed/addthreadcomment", r -> saveComment(r, false));
        routes.put("/api/v1/feed/editthreadcomment", r -> saveComment(r, true));
        routes.put("/api/v1/feed/deletethreadcomment", this::deleteComment);
        routes.put("/api/v1/feed/follow", this::follow);
        routes.put("/api/v1/feed/removefollower", this::removeFollower);
        routes.put("/api/v1/feed/getfollowers", r -> followership(r, true));
        routes.put("/api/v1/feed/getfollowees", r -> followership(r, false));
        routes.put("/api/v1/userprofiles/getuserprofile", this::userProfile);
        routes.put("/api/v1/chat/getprofilebyjid", this::profileByJid);
        routes.put("/api/v1/feed/getconnections", this::connections);
        routes.put("/api/v1/feed/connect", this::connect);
        routes.put("/api/v1/feed/acceptconnection", this::acceptConnection);
        routes.put("/api/v1/feed/breakconnection", this::breakConnection);
        routes.put("/api/v1/discussions/getdiscussions", this::discussions);
        routes.put("/api/v1/discussions/gettopics", this::topics);
        routes.put("/api/v1/discussions/adddiscussion", r -> saveDiscussion(r, false));
        routes.put("/api/v1/discussions/updatediscussion", r -> saveDiscussion(r, true));
        routes.put("/api/v1/discussions/deletediscussion", this::deleteDiscussion);
        routes.put("/api/v1/activity/getactivity", this::activity);
    }

    // ---------------------------------------------------------------------------------------
    // The feed
    // ---------------------------------------------------------------------------------------

    /**
     * GET api/v1/Feed/GetThreadedPosts (or GetFolloweesFeed: only posts of users the user follows)
     * ?page, ending, include_attached_entities, news_only, events_only, posted_by, sort_by_upvotes,
     * sort_by_most_commented, value_search, or ?id for one post: the domain's posts the user may
     * see (others' only once published), newest first, ten a page.
     */
    Reply feed(Request r, boolean followedOnly) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domain = r.param("domain_id");
        if (core.memberDomain(u, domain) == null) {
            return Reply.action(400, "Feed", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        String postedBy = r.param("posted_by");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : items.values()) {
            if (!p.get("kind").getAsString().equals("post") || !text(p, "domain_id", "").equals(domain)
                    || r.param("id") != null && !r.param("id").equals(p.get("id").getAsString())) {
                continue;
            }
            boolean own = p.get("user_id").getAsInt() == u.id;
            boolean news = p.has("news_id"), event = p.has("event_id");
            if (p.get("state").getAsInt() == DELETED || !own && p.get("state").getAsInt() != PUBLISHED
                    || postedBy != null && !postedBy.equals(p.get("user_id").getAsString())
                    || followedOnly && !follows.containsKey(u.id + ":" + p.get("user_id").getAsInt())
                    || "1".equals(r.param("news_only")) && !news || "1".equals(r.param("events_only")) && !event
                    || "0".equals(r.param("include_attached_entities")) && (news || event)
                    || !text(p, "body", "").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            found.add(p);
        }
        Comparator<JsonObject> order = Comparator.comparingLong(p -> -p.get("posted_at").getAsLong());
        if ("1".equals(r.param("sort_by_upvotes"))) {
            order = Comparator.<JsonObject>comparingInt(p -> -score(p.get("id").getAsString())).thenComparing(order);
        } else if ("1".equals(r.param("sort_by_most_commented"))) {
            order = Comparator.<JsonObject>comparingInt(p -> -childrenOf(p.get("id").getAsInt(), null).size()).thenComparing(order);
        }
        found.sort(order);
        JsonArray page = new JsonArray();
        int from = (Math.max(1, (int) r.longParam("page", 1)) - 1) * PAGE;
        for (JsonObject p : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
            page.add(postFor(p, u, r));
        }
        return paged(page, r, found.size() > from + PAGE);
    }

    /** A post as the app reads it (Feed): its author, score, the user's vote, its comments counted, news or event. */
    private JsonObject postFor(JsonObject p, User u, Request r) {
        JsonObject out = new JsonObject();
        int id = p.get("id").getAsInt();
        out.addProperty("id", id);
        out.addProperty("domain_id", p.get("domain_id").getAsString());
        out.addProperty("user_id", p.get("user_id").getAsString());
        out.addProperty("body", text(p, "body", ""));
        out.add("posted_at", p.get("posted_at"));
        out.add("updated_at", p.has("updated_at") ? p.get("updated_at") : p.get("posted_at"));
        out.add("state", p.get("state"));
        out.addProperty("is_blurred", p.has("is_blurred") && p.get("is_blurred").getAsBoolean() ? 1 : 0);
        out.addProperty("is_locked", p.has("is_locked") && p.get("is_locked").getAsBoolean() ? 1 : 0);
        out.addProperty("trending_notification_sent", p.has("trending_notification_sent") && p.get("trending_notification_sent").getAsBoolean());
        out.addProperty("moderator_post", core.moderators.containsKey(p.get("domain_id").getAsString() + ":" + p.get("user_id").getAsString()));
        out.addProperty("score", score(String.valueOf(id)));
        out.addProperty("children_count", childrenOf(id, null).size());
        out.add("user_vote", userVote(String.valueOf(id), u));
        out.add("posted_by", person(p.get("user_id").getAsInt(), u));
        JsonArray medias = new JsonArray();
        for (JsonElement m : array(p, "medias")) {
            JsonObject media = m.getAsJsonObject().deepCopy();
            media.addProperty("url", mediaUrl(r, media.get("name").getAsString()));
            medias.add(media);
        }
        out.add("medias", medias);
        JsonObject d = core.memberDomain(u, p.get("domain_id").getAsString());
        if (p.has("news_id") && d != null) {
            out.add("news_id", p.get("news_id"));
            out.add("news", find(d, "news", "news", p.get("news_id").getAsString()));
        }
        if (p.has("event_id") && d != null) {
            out.add("event_id", p.get("event_id"));
            out.add("event", find(d, "events", "events", p.get("event_id").getAsString()));
        }
        return out;
    }

    /** The news item or event of that id in the domain's categories, or null. */
    private static JsonObject find(JsonObject domain, String categories, String list, String id) {
        for (JsonElement c : array(domain, categories)) {
            for (JsonElement e : array(c.getAsJsonObject(), list)) {
                if (text(e.getAsJsonObject(), "id", "").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A user as posts and comments name their author (PostedBy), with whether the viewer follows them. */
    private JsonObject person(int userId, User viewer) {
        User author = core.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("fname", author != null ? author.fname : "");
        o.addProperty("lname", author != null ? author.lname : "");
        o.addProperty("fullname", author != null ? (author.fname + " " + author.lname).trim() : "");
        o.addProperty("image", author != null ? author.image : "");
        JsonObject follow = new JsonObject();
        follow.addProperty("follow_state", follows.containsKey(viewer.id + ":" + userId) ? 1 : 0);
        o.add("feed_follow", follow);
        return o;
    }

    private int score(String key) {
        int score = 0;
        for (int v : votes.getOrDefault(key, new HashMap<>()).values()) {
            score += v;
        }
        return score;
    }

    private JsonObject userVote(String key, User u) {
        JsonObject vote = new JsonObject();
        vote.addProperty("vote", votes.getOrDefault(key, new HashMap<>()).getOrDefault(u.id, 0));
        return vote;
    }

    private static Reply paged(JsonArray items, Request r, boolean hasMore) {
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("has_more", hasMore);
        body.addProperty("current_page", Math.max(1, (int) r.longParam("page", 1)));
        return Reply.plain(body);
    }

    /** The item of that id in the user's domain, or null. */
    private JsonObject item(User u, String id) {
        JsonObject p = id != null && id.matches("\\d+") ? items.get(Integer.parseInt(id)) : null;
        return p != null && p.get("state").getAsInt() != DELETED && core.memberDomain(u, p.get("domain_id").getAsString()) != null ? p : null;
    }

    /**
     * POST api/v2/Feed/Vote (item_id, vote 1 / 0 / -1 [, thread_comment_id]): the user's vote on a
     * post, a discussion or one of their comments; replies the new score. A locked item takes none.
     */
    Reply vote(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("item_id"));
        if (p == null) {
            return Reply.action(404, "Feed", "This post is not available.");
        }
        if (p.has("is_locked") && p.get("is_locked").getAsBoolean()) {
            return Reply.action(400, "Feed", "This post is locked.");
        }
        int vote = Integer.signum((int) r.longParam("vote", 0));
        String key = p.get("id").getAsString() + (r.param("thread_comment_id") != null ? "/" + r.param("thread_comment_id") : "");
        votes.computeIfAbsent(key, k -> new HashMap<>()).put(u.id, vote);
        JsonObject body = new JsonObject();
        body.addProperty("score", score(key));
        return Reply.plain(body);
    }

    /** GET api/v1/Feed/GetUpvotes?id, page: the users who voted a post up. */
    Reply upvotes(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("id"));
        if (p == null) {
            return Reply.action(404, "Feed", "This post is not available.");
        }
        JsonArray likes = new JsonArray();
        for (Map.Entry<Integer, Integer> v : votes.getOrDefault(p.get("id").getAsString(), new HashMap<>()).entrySet()) {
            User voter = core.user(v.getKey());
            if (v.getValue() > 0 && voter != null) {
                JsonObject like = new JsonObject();
                like.addProperty("user_id", voter.id);
                like.addProperty("user_full_name", voter.fname + " " + voter.lname);
                like.addProperty("user_image", voter.image);
                likes.add(like);
            }
        }
        return paged(likes, r, false);
    }

    /** GET api/v1/Feed/SearchUsers?name, page: the domain's members whose name holds the text. */
    Reply searchUsers(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String name = valueOr(r.param("name"), "").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (User other : core.users()) {
            if (other.domains.contains(r.param("domain_id")) && !name.isEmpty()
                    && (other.fname + " " + other.lname).toLowerCase(Locale.ROOT).contains(name)) {
                found.add(profile(other, u));
            }
        }
        return paged(found, r, false);
    }

    /** GET api/v1/Feed/SearchTag?tag_name, page: the hashtags of the domain's posts that hold the text, with their post counts. */
    Reply searchTag(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String wanted = valueOr(r.param("tag_name"), "").replace("#", "").trim().toLowerCase(Locale.ROOT);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : items.values()) {
            if (p.get("kind").getAsString().equals("post") && p.get("state").getAsInt() == PUBLISHED
                    && text(p, "domain_id", "").equals(r.param("domain_id"))) {
                Set<String> tags = new LinkedHashSet<>();
                Matcher m = TAG.matcher(text(p, "body", ""));
                while (m.find()) {
                    tags.add("#" + m.group(1).toLowerCase(Locale.ROOT));
                }
                for (String tag : tags) {
                    if (!wanted.isEmpty() && tag.contains(wanted)) {
                        counts.merge(tag, 1, Integer::sum);
                    }
                }
            }
        }
        JsonArray found = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", e.getKey());
            tag.addProperty("count", e.getValue());
            found.add(tag);
        }
        return paged(found, r, false);
    }

    /**
     * POST api/v1/Feed/AddPost or EditPost (multipart: domain_id, body, is_blurred, media[i] files;
     * EditPost also id and deleted_media[i]): the user's new or changed post, in the envelope
     * {meta, response: {feed_item}}. A post needs text or a photo.
     */
    Reply savePost(Request r, boolean edit) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Feed", "You are not a member of this community.");
        }
        JsonObject p;
        if (edit) {
            p = item(u, r.param("id"));
            if (p == null || p.get("user_id").getAsInt() != u.id) {
                return Reply.action(404, "Feed", "This post is not available.");
            }
            if (p.has("is_locked") && p.get("is_locked").getAsBoolean()) {
                return Reply.action(400, "Feed", "This post is locked.");
            }
        } else {
            p = new JsonObject();
            p.addProperty("id", nextId++);
            p.addProperty("kind", "post");
            p.addProperty("domain_id", r.param("domain_id"));
            p.addProperty("user_id", u.id);
            p.addProperty("state", PUBLISHED);
            p.addProperty("posted_at", System.currentTimeMillis() / 1000);
            p.add("medias", new JsonArray());
        }
        JsonArray medias = new JsonArray();
        for (JsonElement m : array(p, "medias")) {
            if (!r.all().entrySet().stream().anyMatch(e -> e.getKey().startsWith("deleted_media[")
                    && e.getValue().getAsString().equals(m.getAsJsonObject().get("id").getAsString()))) {
                medias.add(m);
            }
        }
        for (Request.Upload upload : r.uploads) {
            medias.add(store(upload, "image"));
        }
        if (valueOr(r.param("body"), "").trim().isEmpty() && medias.size() == 0) {
            return Reply.action(400, "Feed", "Write something or add a photo to post.");
        }
        p.addProperty("body", valueOr(r.param("body"), "").trim());
        p.addProperty("is_blurred", "1".equals(r.param("is_blurred")));
        p.addProperty("updated_at", System.currentTimeMillis() / 1000);
        p.add("medias", medias);
        items.put(p.get("id").getAsInt(), p);
        JsonObject response = new JsonObject();
        response.add("feed_item", postFor(p, u, r));
        return Reply.ok(response);
    }

    /** An uploaded file kept under a name of its own: {id, name, type}. */
    private JsonObject store(Request.Upload upload, String type) {
        int id = nextId++;
        String name = id + "-" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.data);
        JsonObject media = new JsonObject();
        media.addProperty("id", id);
        media.addProperty("name", name);
        media.addProperty("type", type);
        return media;
    }

    private static String mediaUrl(Request r, String name) {
        return "http://" + r.header("Host") + "/api/v1/Feed/GetMedia?file_name=" + name;
    }

    /** GET api/v1/Feed/GetMedia or GetFeedAudioFile ?file_name: an uploaded photo or voice note. */
    Reply media(Request r) {
        byte[] data = files.get(valueOr(r.param("file_name"), ""));
        return data == null ? Reply.action(404, "Feed", "This file is not available.") : Reply.file(data, "application/octet-stream");
    }

    /** POST api/v1/Feed/DeletePost (JSON feedItemId, userId): deletes one of the user's own posts. */
    Reply deleteOwnPost(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("feedItemId"));
        if (p == null || p.get("user_id").getAsInt() != u.id) {
            return Reply.action(404, "Feed", "This post is not available.");
        }
        p.addProperty("state", DELETED);
        return Reply.ok(new JsonObject());
    }

    /**
     * POST api/v1/FeedModeration/DeletePost, LockPost, BlurPost, SendTrendingNotification (id) or
     * DeleteComment (item_id, thread_comment_id): a moderator's action, allowed by the setting
     * named; others get 403.
     */
    Reply moderate(Request r, String setting) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("id") != null ? r.param("id") : r.param("item_id"));
        if (p == null) {
            return Reply.action(404, "Feed", "This post is not available.");
        }
        JsonObject settings = core.moderators.get(p.get("domain_id").getAsString() + ":" + u.id);
        if (settings == null || !settings.has(setting) || !settings.get(setting).getAsBoolean()) {
            return Reply.exception(403, "ForbiddenException", "Only the community's moderators may do this.");
        }
        switch (setting) {
            case "can_delete_posts":
                p.addProperty("state", DELETED);
                p.addProperty("deleted_by", u.id);
                break;
            case "can_lock_posts":
                p.addProperty("is_locked", true);
                break;
            case "can_blur_posts":
                p.addProperty("is_blurred", true);
                break;
            case "can_send_trending_notifications":
                p.addProperty("trending_notification_sent", true);
                for (User member : core.users()) {
                    if (member.id != u.id && member.domains.contains(p.get("domain_id").getAsString())) {
                        JsonObject n = new JsonObject();
                        n.addProperty("id", nextId++);
                        n.addProperty("feature_key", "feed");
                        n.addProperty("notification_type", "feed");
                        n.addProperty("title", "Trending in your community");
                        n.addProperty("message", text(p, p.has("title") ? "title" : "body", ""));
                        n.addProperty("created_at", System.currentTimeMillis() / 1000);
                        member.notifications.add(n);
                    }
                }
                break;
            default:
                JsonObject comment = comments.get((int) r.longParam("thread_comment_id", -1));
                if (comment == null || comment.get("item_id").getAsInt() != p.get("id").getAsInt()) {
                    return Reply.action(404, "Comments", "This comment is not available.");
                }
                comment.addProperty("is_deleted", true);
                comment.addProperty("deleted_by", u.id);
        }
        return Reply.plain(new JsonObject());
    }

    /** POST api/v1/Feed/Report (JSON domain_id, item_id [, thread_comment_id], reason): the user's report of a post or comment. */
    Reply report(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (item(u, r.param("item_id")) == null) {
            return Reply.action(404, "Feed", "This post is not available.");
        }
        if (valueOr(r.param("reason"), "").trim().isEmpty()) {
            return Reply.action(400, "Report", "Say why you report this.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_id", u.id);
        report.addProperty("item_id", r.param("item_id"));
        report.addProperty("thread_comment_id", r.param("thread_comment_id"));
        report.addProperty("reason", r.param("reason"));
        reports.add(report);
        return Reply.plain(new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Comments
    // ---------------------------------------------------------------------------------------

    /** The comments of an item under a parent (null: the top level), oldest first. */
    private List<JsonObject> childrenOf(int itemId, Integer parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (c.get("item_id").getAsInt() == itemId && (parentId == null ? !c.has("parent_id") || c.get("parent_id").isJsonNull()
                    : c.has("parent_id") && !c.get("parent_id").isJsonNull() && c.get("parent_id").getAsInt() == parentId)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingLong(c -> c.get("created_at").getAsLong()));
        return found;
    }

    /** A comment as the app reads it (Comment), with its replies nested to the depth asked. */
    private JsonObject commentFor(JsonObject c, User u, int depth, int level) {
        JsonObject out = c.deepCopy();
        int id = c.get("id").getAsInt();
        String key = c.get("item_id").getAsString() + "/" + id;
        out.addProperty("user_id", c.get("user_id").getAsString());
        out.addProperty("score", score(key));
        out.add("user_vote", userVote(key, u));
        out.add("posted_by", person(c.get("user_id").getAsInt(), u));
        out.addProperty("moderator_comment", core.moderators.containsKey(items.get(c.get("item_id").getAsInt()).get("domain_id").getAsString() + ":" + c.get("user_id").getAsString()));
        out.addProperty("depth", level);
        if (out.has("is_deleted") && out.get("is_deleted").getAsBoolean()) {
            out.addProperty("content", "");
            out.remove("audio");
        }
        List<JsonObject> replies = childrenOf(c.get("item_id").getAsInt(), id);
        out.addProperty("children_count", replies.size());
        if (level + 1 < depth) {
            JsonArray nested = new JsonArray();
            for (JsonObject reply : replies) {
                nested.add(commentFor(reply, u, depth, level + 1));
            }
            out.add("comments", nested);
        }
        return out;
    }

    /**
     * GET api/v1/Feed/GetThreadComments?item_id, depth, page, per_page [, parent_id]: an item's
     * comments under the parent (or the top level), oldest first, replies nested depth levels.
     */
    Reply threadComments(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("item_id"));
        if (p == null) {
            return Reply.action(404, "Comments", "This post is not available.");
        }
        String parent = r.param("parent_id");
        List<JsonObject> found = childrenOf(p.get("id").getAsInt(), parent != null ? Integer.valueOf(parent) : null);
        int perPage = (int) r.longParam("per_page", PAGE);
        int from = (Math.max(1, (int) r.longParam("page", 1)) - 1) * perPage;
        JsonArray page = new JsonArray();
        for (JsonObject c : found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()))) {
            page.add(commentFor(c, u, (int) r.longParam("depth", 1), 0));
        }
        return paged(page, r, found.size() > from + perPage);
    }

    /** GET api/v1/Feed/GetThreadComment?item_id, id: one comment with its replies. */
    Reply threadComment(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject c = comments.get((int) r.longParam("id", -1));
        if (c == null || item(u, c.get("item_id").getAsString()) == null || !c.get("item_id").getAsString().equals(r.param("item_id"))) {
            return Reply.action(404, "Comments", "This comment is not available.");
        }
        return Reply.plain(commentFor(c, u, 2, 0));
    }

    /** GET api/v1/Feed/GetNewThreadComments?item_id, from (s): the item's comments added since then, as a plain list. */
    Reply newThreadComments(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("item_id"));
        if (p == null) {
            return Reply.action(404, "Comments", "This post is not available.");
        }
        JsonArray found = new JsonArray();
        for (JsonObject c : childrenOf(p.get("id").getAsInt(), null)) {
            if (c.get("created_at").getAsLong() > r.longParam("from", 0)) {
                found.add(commentFor(c, u, 1, 0));
            }
        }
        return Reply.plain(found);
    }

    /**
     * POST api/v1/Feed/AddThreadComment or EditThreadComment (multipart: domain_id, item_id,
     * [parent_id | id], content, an audio file and audio_duration; original_audio keeps the voice
     * note an edit sends no new file for): the user's comment, which needs text or a voice note.
     * A locked item takes none.
     */
    Reply saveComment(Request r, boolean edit) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject p = item(u, r.param("item_id"));
        if (p == null) {
            return Reply.action(404, "Comments", "This post is not available.");
        }
        if (p.has("is_locked") && p.get("is_locked").getAsBoolean()) {
            return Reply.action(400, "Comments", "This post is locked.");
        }
        JsonObject c;
        if (edit) {
            c = comments.get((int) r.longParam("id", -1));
            if (c == null || c.get("user_id").getAsInt() != u.id || c.get("item_id").getAsInt() != p.get("id").getAsInt()) {
                return Reply.action(404, "Comments", "This comment is not available.");
            }
            c = c.deepCopy();
            c.addProperty("edited", true);
            c.remove("audio");
            if (r.param("original_audio") != null) {
                c.add("audio", JsonParser.parseString(r.param("original_audio")));
            }
        } else {
            c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("item_id", p.get("id").getAsInt());
            if (r.param("parent_id") != null) {
                JsonObject parent = comments.get(Integer.parseInt(r.param("parent_id")));
                if (parent == null || parent.get("item_id").getAsInt() != p.get("id").getAsInt()) {
                    return Reply.action(404, "Comments", "This comment is not available.");
                }
                c.addProperty("parent_id", parent.get("id").getAsInt());
            }
            c.addProperty("user_id", u.id);
            c.addProperty("created_at", System.currentTimeMillis() / 1000);
        }
        c.addProperty("content", valueOr(r.param("content"), "").trim());
        if (!r.uploads.isEmpty()) {
            c.add("audio", audio(r, p.get("id").getAsInt(), c.get("id").getAsInt()));
        }
        if (c.get("content").getAsString().isEmpty() && !c.has("audio")) {
            return Reply.action(400, "Comments", "Write a comment or record a voice note.");
        }
        comments.put(c.get("id").getAsInt(), c);
        return Reply.plain(commentFor(c, u, 1, 0));
    }

    /** The uploaded voice note as PostAudio: {file_name, item_id, thread_comment_id, duration}. */
    private JsonObject audio(Request r, int itemId, Integer commentId) {
        JsonObject media = store(r.uploads.get(0), "audio");
        JsonObject audio = new JsonObject();
        audio.add("file_name", media.get("name"));
        audio.addProperty("item_id", itemId);
        audio.addProperty("thread_comment_id", commentId);
        audio.addProperty("duration", r.longParam("audio_duration", 0));
        return audio;
    }

    /** POST api/v1/Feed/DeleteThreadComment (JSON domain_id, id): deletes one of the user's own comments. */
    Reply deleteComment(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject c = comments.get((int) r.longParam("id", -1));
        if (c == null || c.get("user_id").getAsInt() != u.id || item(u, c.get("item_id").getAsString()) == null) {
            return Reply.action(404, "Comments", "This comment is not available.");
        }
        c.addProperty("is_deleted", true);
        c.addProperty("deleted_by", u.id);
        return Reply.plain(new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Followers, profiles and connections
    // ---------------------------------------------------------------------------------------

    /** Sets the user's followers and followees counts (Features/Get) from the follows. */
    private void countFollows(User u) {
        u.followers = 0;
        u.followees = 0;
        for (String f : follows.keySet()) {
            u.followers += f.endsWith(":" + u.id) ? 1 : 0;
            u.followees += f.startsWith(u.id + ":") ? 1 : 0;
        }
    }

    private JsonObject followData(String domain, int follower, int followee) {
        String key = follower + ":" + followee;
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(key.hashCode()));
        o.addProperty("domain_id", Integer.parseInt(domain));
        o.addProperty("follower_id", follower);
        o.addProperty("followee_id", followee);
        o.addProperty("follow_state", follows.containsKey(key) ? 1 : 0);
        o.addProperty("is_subscribed", follows.getOrDefault(key, 0));
        return o;
    }

    /** POST api/v1/Feed/Follow (user_id, follow_state 1 / 0 [, is_subscribed]): follows or unfollows a member; replies feed_follow. */
    Reply follow(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = core.user((int) r.longParam("user_id", -1));
        if (other == null || other.id == u.id || !other.domains.contains(r.param("domain_id"))) {
            return Reply.action(404, "Followers", "This member is not available.");
        }
        String key = u.id + ":" + other.id;
        if ("1".equals(r.param("follow_state"))) {
            follows.put(key, (int) r.longParam("is_subscribed", follows.getOrDefault(key, 0)));
        } else {
            follows.remove(key);
        }
        countFollows(u);
        countFollows(other);
        JsonObject body = new JsonObject();
        body.add("feed_follow", followData(r.param("domain_id"), u.id, other.id));
        return Reply.plain(body);
    }

    /** POST api/v1/Feed/RemoveFollower (user_id): that member no longer follows the user. */
    Reply removeFollower(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = core.user((int) r.longParam("user_id", -1));
        if (other == null || follows.remove(other.id + ":" + u.id) == null) {
            return Reply.action(404, "Followers", "This member does not follow you.");
        }
        countFollows(u);
        countFollows(other);
        return Reply.plain(new JsonObject());
    }

    /** GET api/v1/Feed/GetFollowers or GetFollowees ?page [, value_search]: the user's followers or the members they follow. */
    Reply followership(Request r, boolean followers) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (String f : follows.keySet()) {
            String[] ids = f.split(":");
            User other = followers ? (ids[1].equals(String.valueOf(u.id)) ? core.user(Integer.parseInt(ids[0])) : null)
                    : (ids[0].equals(String.valueOf(u.id)) ? core.user(Integer.parseInt(ids[1])) : null);
            if (other != null && (other.fname + " " + other.lname).toLowerCase(Locale.ROOT).contains(search)) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", other.id);
                o.addProperty("fname", other.fname);
                o.addProperty("lname", other.lname);
                o.addProperty("image", other.image);
                found.add(o);
            }
        }
        int from = (Math.max(1, (int) r.longParam("page", 1)) - 1) * PAGE;
        JsonArray page = new JsonArray();
        found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size())).forEach(page::add);
        return paged(page, r, found.size() > from + PAGE);
    }

    /** A member as the user sees them (UserProfile): follow and connection data, chat user. */
    private JsonObject profile(User other, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", other.id);
        o.addProperty("fname", other.fname);
        o.addProperty("lname", other.lname);
        o.addProperty("phone", other.phone);
        o.addProperty("image", other.image);
        o.addProperty("gender", other.gender);
        o.addProperty("about", other.about);
        if (follows.containsKey(viewer.id + ":" + other.id)) {
            o.add("feed_following_user", followData(other.domains.iterator().next(), viewer.id, other.id));
        }
        for (String key : new String[] {viewer.id + ":" + other.id, other.id + ":" + viewer.id}) {
            if (connections.containsKey(key)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", Math.abs(key.hashCode()));
                c.addProperty("domain_id", Integer.parseInt(other.domains.iterator().next()));
                c.addProperty("connecting_user_id", Integer.parseInt(key.split(":")[0]));
                c.addProperty("connected_user_id", Integer.parseInt(key.split(":")[1]));
                c.addProperty("connection_state", connections.get(key));
                o.add(key.startsWith(viewer.id + ":") ? "feed_connecting_to_user" : "feed_connected_through_user", c);
            }
        }
        o.add("chat_user", chatUser(other));
        return o;
    }

    private static JsonObject chatUser(User u) {
        JsonObject chat = new JsonObject();
        chat.addProperty("user_id", u.id);
        chat.addProperty("jid", u.chatJid);
        chat.addProperty("pwd", "");
        return chat;
    }

    /** GET api/v1/UserProfiles/GetUserProfile?id: a member of one of the user's domains, as the user sees them. */
    Reply userProfile(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = core.user((int) r.longParam("id", -1));
        if (other == null || other.domains.stream().noneMatch(u.domains::contains)) {
            return Reply.action(404, "Profile", "This member is not available.");
        }
        return Reply.plain(profile(other, u));
    }

    /**
     * GET api/v1/Chat/GetProfileByJid?jid: the member behind a chat JID, as GetUserProfile gives them (simple chat reads the connection);
     * for a group's JID whose members include the user, a connection only.
     */
    Reply profileByJid(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.groupChats != null && core.groupChats.isMember(r.param("jid"), u.chatJid)) {
            // a group's JID (its node): its members read as connected, to write in it
            JsonObject group = new JsonObject(), connection = new JsonObject();
            connection.addProperty("connection_state", CONNECTED);
            group.add("feed_connecting_to_user", connection);
            return Reply.ok(group);
        }
        User other = core.users().stream().filter(o -> o.chatJid.equals(r.param("jid"))).findFirst().orElse(null);
        if (other == null || other.domains.stream().noneMatch(u.domains::contains)) {
            return Reply.action(404, "Profile", "This member is not available.");
        }
        return Reply.ok(profile(other, u));
    }

    /**
     * GET api/v1/Feed/GetConnections?page, connection_state: 4 lists the user's connections,
     * 1 the requests others sent the user; with pending_requests_count and a preview of the first.
     */
    Reply connections(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        int state = (int) r.longParam("connection_state", CONNECTED);
        List<JsonObject> found = new ArrayList<>();
        List<Integer> pending = new ArrayList<>();
        for (Map.Entry<String, Integer> c : connections.entrySet()) {
            int from = Integer.parseInt(c.getKey().split(":")[0]), to = Integer.parseInt(c.getKey().split(":")[1]);
            if (c.getValue() == PENDING && to == u.id) {
                pending.add(from);
            }
            int other = from == u.id ? to : to == u.id ? from : -1;
            if (other > 0 && c.getValue() == state && (state != PENDING || to == u.id) && core.user(other) != null) {
                User o = core.user(other);
                JsonObject item = new JsonObject();
                item.addProperty("user_id", o.id);
                item.addProperty("fname", o.fname);
                item.addProperty("lname", o.lname);
                item.addProperty("image", o.image);
                item.add("chat_user", chatUser(o));
                found.add(item);
            }
        }
        JsonArray page = new JsonArray();
        found.forEach(page::add);
        Reply reply = paged(page, r, false);
        reply.body.getAsJsonObject().addProperty("pending_requests_count", pending.size());
        if (!pending.isEmpty()) {
            JsonObject preview = new JsonObject();
            preview.addProperty("user_id", pending.get(0));
            preview.addProperty("image", core.user(pending.get(0)).image);
            reply.body.getAsJsonObject().add("pending_requests_preview", preview);
        }
        return reply;
    }

    private User member(Request r, User u) {
        User other = core.user((int) r.longParam("user_id", -1));
        return other != null && other.id != u.id && other.domains.contains(r.param("domain_id")) ? other : null;
    }

    /**
     * POST api/v1/Feed/Connect (user_id, connection_state): 1 asks the member to connect (2 cancels
     * the request); 3 ignores the member's request to the user.
     */
    Reply connect(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = member(r, u);
        if (other == null) {
            return Reply.action(404, "Connect", "This member is not available.");
        }
        int state = (int) r.longParam("connection_state", NONE);
        if (state == IGNORED) {
            if (connections.getOrDefault(other.id + ":" + u.id, NONE) != PENDING) {
                return Reply.action(400, "Connect", "There is no request from this member.");
            }
            connections.put(other.id + ":" + u.id, IGNORED);
        } else if (connections.getOrDefault(u.id + ":" + other.id, NONE) == CONNECTED
                || connections.getOrDefault(other.id + ":" + u.id, NONE) == CONNECTED) {
            return Reply.action(400, "Connect", "You are already connected.");
        } else {
            connections.put(u.id + ":" + other.id, state);
        }
        return Reply.plain(new JsonObject());
    }

    /** POST api/v1/Feed/AcceptConnection (user_id): accepts the member's request; they are connected. */
    Reply acceptConnection(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = member(r, u);
        if (other == null || connections.getOrDefault(other.id + ":" + u.id, NONE) != PENDING) {
            return Reply.action(400, "Connect", "There is no request from this member.");
        }
        connections.put(other.id + ":" + u.id, CONNECTED);
        return Reply.plain(new JsonObject());
    }

    /** POST api/v1/Feed/BreakConnection (user_id): ends the connection, either way round. */
    Reply breakConnection(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        User other = member(r, u);
        if (other == null || connections.remove(u.id + ":" + other.id) == null && connections.remove(other.id + ":" + u.id) == null) {
            return Reply.action(400, "Connect", "You are not connected with this member.");
        }
        return Reply.plain(new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Discussions
    // ---------------------------------------------------------------------------------------

    private JsonObject topic(String domain, int id) {
        for (JsonObject t : topics) {
            if (t.get("id").getAsInt() == id && t.get("domain_id").getAsString().equals(domain)) {
                return t;
            }
        }
        return null;
    }

    /** A discussion as the app reads it (Discussion). */
    private JsonObject discussionFor(JsonObject d, User u) {
        JsonObject out = new JsonObject();
        int id = d.get("id").getAsInt();
        for (String key : new String[] {"id", "title", "body", "state", "posted_at", "topic_id", "audio"}) {
            if (d.has(key)) {
                out.add(key, d.get(key));
            }
        }
        out.addProperty("user_id", d.get("user_id").getAsString());
        JsonObject t = topic(d.get("domain_id").getAsString(), d.get("topic_id").getAsInt());
        out.add("topic", t == null ? null : t.deepCopy());
        out.addProperty("score", score(String.valueOf(id)));
        out.addProperty("children_count", childrenOf(id, null).size());
        out.add("user_vote", userVote(String.valueOf(id), u));
        out.add("posted_by", person(d.get("user_id").getAsInt(), u));
        out.addProperty("moderator_post", core.moderators.containsKey(d.get("domain_id").getAsString() + ":" + d.get("user_id").getAsString()));
        out.addProperty("is_locked", d.has("is_locked") && d.get("is_locked").getAsBoolean() ? 1 : 0);
        out.addProperty("trending_notification_sent", d.has("trending_notification_sent") && d.get("trending_notification_sent").getAsBoolean());
        return out;
    }

    /**
     * GET api/v1/Discussions/GetDiscussions?page, ending [, topic_id, sort_by_upvotes,
     * sort_by_most_commented] or ?id: the domain's discussions, newest first, ten a page.
     */
    Reply discussions(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : items.values()) {
            if (d.get("kind").getAsString().equals("discussion") && d.get("state").getAsInt() != DELETED
                    && d.get("domain_id").getAsString().equals(r.param("domain_id"))
                    && (r.param("id") == null || r.param("id").equals(d.get("id").getAsString()))
                    && (r.param("topic_id") == null || r.param("topic_id").equals(d.get("topic_id").getAsString()))) {
                found.add(d);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong(d -> -d.get("posted_at").getAsLong());
        if ("1".equals(r.param("sort_by_upvotes"))) {
            order = Comparator.<JsonObject>comparingInt(d -> -score(d.get("id").getAsString())).thenComparing(order);
        } else if ("1".equals(r.param("sort_by_most_commented"))) {
            order = Comparator.<JsonObject>comparingInt(d -> -childrenOf(d.get("id").getAsInt(), null).size()).thenComparing(order);
        }
        found.sort(order);
        int from = (Math.max(1, (int) r.longParam("page", 1)) - 1) * PAGE;
        JsonArray page = new JsonArray();
        for (JsonObject d : found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size()))) {
            page.add(discussionFor(d, u));
        }
        return paged(page, r, found.size() > from + PAGE);
    }

    /** GET api/v1/Discussions/GetTopics?value_search, page: the domain's topics whose name holds the text. */
    Reply topics(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject t : topics) {
            if (t.get("domain_id").getAsString().equals(r.param("domain_id")) && text(t, "name", "").toLowerCase(Locale.ROOT).contains(search)) {
                found.add(t);
            }
        }
        return paged(found, r, false);
    }

    /**
     * POST api/v1/Discussions/AddDiscussion or UpdateDiscussion (multipart: domain_id, topic_id,
     * title (add), body, an audio file and audio_duration; UpdateDiscussion also id and
     * original_audio): the user's discussion; it needs a topic of the domain and a title.
     */
    Reply saveDiscussion(Request r, boolean edit) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domain = r.param("domain_id");
        if (core.memberDomain(u, domain) == null || topic(domain, (int) r.longParam("topic_id", -1)) == null) {
            return Reply.action(400, "Discussions", "Choose a topic of this community.");
        }
        JsonObject d;
        if (edit) {
            d = item(u, r.param("id"));
            if (d == null || !d.get("kind").getAsString().equals("discussion") || d.get("user_id").getAsInt() != u.id) {
                return Reply.action(404, "Discussions", "This discussion is not available.");
            }
            d.remove("audio");
            if (r.param("original_audio") != null) {
                d.add("audio", JsonParser.parseString(r.param("original_audio")));
            }
        } else {
            if (valueOr(r.param("title"), "").trim().isEmpty()) {
                return Reply.action(400, "Discussions", "Give the discussion a title.");
            }
            d = new JsonObject();
            d.addProperty("id", nextId++);
            d.addProperty("kind", "discussion");
            d.addProperty("domain_id", domain);
            d.addProperty("user_id", u.id);
            d.addProperty("state", PUBLISHED);
            d.addProperty("posted_at", System.currentTimeMillis() / 1000);
            d.addProperty("title", r.param("title").trim());
        }
        d.addProperty("topic_id", (int) r.longParam("topic_id", -1));
        d.addProperty("body", valueOr(r.param("body"), "").trim());
        if (!r.uploads.isEmpty()) {
            d.add("audio", audio(r, d.get("id").getAsInt(), null));
        }
        items.put(d.get("id").getAsInt(), d);
        return Reply.plain(discussionFor(d, u));
    }

    /** POST api/v1/Discussions/DeleteDiscussion (id): deletes one of the user's own discussions. */
    Reply deleteDiscussion(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = item(u, r.param("id"));
        if (d == null || !d.get("kind").getAsString().equals("discussion") || d.get("user_id").getAsInt() != u.id) {
            return Reply.action(404, "Discussions", "This discussion is not available.");
        }
        d.addProperty("state", DELETED);
        return Reply.plain(new JsonObject());
    }

    // ---------------------------------------------------------------------------------------
    // Activity
    // ---------------------------------------------------------------------------------------

    /**
     * GET api/v1/Activity/GetActivity?paginated=1, per_page, or ?id: the user's activity in the
     * domain (Recent: type names the screen, item_id its subject), newest first; with an id, that one.
     */
    Reply activity(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject a : activities) {
            if (a.get("user_id").getAsInt() == u.id && a.get("domain_id").getAsString().equals(r.param("domain_id"))) {
                own.add(a);
            }
        }
        own.sort(Comparator.comparing((JsonObject a) -> text(a, "time", "")).reversed());
        if (r.param("id") != null) {
            for (JsonObject a : own) {
                if (a.get("id").getAsString().equals(r.param("id"))) {
                    return Reply.plain(a);
                }
            }
            return Reply.action(404, "Activity", "This activity is not available.");
        }
        int perPage = (int) r.longParam("per_page", PAGE);
        JsonArray page = new JsonArray();
        own.subList(0, Math.min(perPage, own.size())).forEach(page::add);
        return paged(page, r, own.size() > perPage);
    }
}
