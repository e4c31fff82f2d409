// Part of the stand-in for the app's backend (see BackendServer): Notifications inbox
package server;

import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Inbox {

    private final Backend core;

    Inbox(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/notifications/getnotifications", this::notifications);
        routes.put("/api/v1/notifications/markasread", this::markNotificationsRead);
        routes.put("/api/v1/notifications/rate", this::rate);
        routes.put("/api/v1/notifications/respond", this::respond);
    }

    /**
     * GET api/v1/Notifications/GetNotifications?per_page: the session user's notifications, newest
     * first, at most per_page, each with user_notification{is_read}; no envelope (Retrofit).
     */
    Reply notifications(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        int perPage = r.param("per_page") != null ? Integer.parseInt(r.param("per_page")) : 20;
        List<JsonObject> own = new ArrayList<>(u.notifications);
        own.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject n : own.subList(0, Math.min(perPage, own.size()))) {
            JsonObject item = n.deepCopy();
            JsonObject read = new JsonObject();
            read.addProperty("is_read", item.has("is_read") && item.remove("is_read").getAsBoolean());
            item.add("user_notification", read);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("total", own.size());
        body.addProperty("current_page", 1);
        body.addProperty("last_page", 1);
        body.addProperty("has_more", own.size() > perPage);
        return Reply.plain(body);
    }

    /**
     * POST api/v1/Notifications/MarkAsRead?all_notifications=1 (or ids, comma separated): marks them
     * read; replies unread_notification_count, no envelope.
     */
    Reply markNotificationsRead(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        boolean all = "1".equals(r.param("all_notifications"));
        List<String> ids = r.param("ids") != null ? Arrays.asList(r.param("ids").split(",")) : new ArrayList<>();
        int unread = 0;
        for (JsonObject n : u.notifications) {
            if (all || ids.contains(n.get("id").getAsString())) {
                n.addProperty("is_read", true);
            }
            unread += n.has("is_read") && n.get("is_read").getAsBoolean() ? 0 : 1;
        }
        JsonObject body = new JsonObject();
        body.addProperty("unread_notification_count", unread);
        return Reply.plain(body);
    }

    /**
     * POST api/v1/Notifications/Rate?notification_id&star_count: the stars (1 to 5) the user gives
     * where their notification asks for a rating (params state "rating"); 400 for other stars or a
     * notification that asks for none, 404 for one that is not theirs.
     */
    Reply rate(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject n = own(u, r.param("notification_id"));
        if (n == null) {
            return Reply.action(404, "Not found", "There is no such notification.");
        }
        int stars = r.param("star_count") != null ? Integer.parseInt(r.param("star_count")) : 0;
        if (stars < 1 || stars > 5 || !"rating".equals(params(n).has("state") ? params(n).get("state").getAsString() : null)) {
            return Reply.action(400, "Rating", "Give one to five stars.");
        }
        n.addProperty("rating", stars);
        return Reply.ok(new JsonObject());
    }

    /**
     * POST api/v1/Notifications/Respond?notification_id, JSON {answer}: one of the actions the
     * user's notification offers (params actions, each with its request_payload); 400 for an answer
     * none of them carries.
     */
    Reply respond(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject n = own(u, r.param("notification_id"));
        if (n == null) {
            return Reply.action(404, "Not found", "There is no such notification.");
        }
        String answer = r.param("answer");
        JsonArray actions = params(n).has("actions") ? params(n).getAsJsonArray("actions") : new JsonArray();
        for (int i = 0; i < actions.size(); i++) {
            JsonObject payload = JsonParser.parseString(actions.get(i).getAsJsonObject().get("request_payload").getAsString()).getAsJsonObject();
            if (payload.has("answer") && payload.get("answer").getAsString().equals(answer)) {
                n.addProperty("answer", answer);
                return Reply.ok(new JsonObject());
            }
        }
        return Reply.action(400, "Answer", "This notification does not offer that answer.");
    }

    /** The user's notification of that id, or null. */
    static JsonObject own(User u, String id) {
        for (JsonObject n : u.notifications) {
            if (n.get("id").getAsString().equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static JsonObject params(JsonObject n) {
        return n.has("params") && !n.get("params").isJsonNull()
                ? JsonParser.parseString(n.get("params").getAsString()).getAsJsonObject() : new JsonObject();
    }
}
