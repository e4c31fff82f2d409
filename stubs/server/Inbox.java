// Part of the stand-in for the app's backend (see BackendServer): Notifications inbox
package server;

import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
}
