// Part of the stand-in for the app's backend (see BackendServer): News and events: a domain's
// "news" (categories, each with its news) and "events" (categories, each with its events; an
// event's "rsvps" maps user id to yes / maybe / no)
package server;

import static server.Backend.array;
import static server.Backend.text;
import static server.Backend.valueOr;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class NewsEvents {

    private final Backend core;

    NewsEvents(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/news/get", this::news);
        routes.put("/api/v1/news/details", this::newsDetails);
        routes.put("/api/v1/events/getcategory", this::eventCategories);
        routes.put("/api/v1/events/get", this::event);
        routes.put("/api/v1/events/rsvp", this::eventRsvp);
        routes.put("/api/v1/events/getmyevents", r -> eventsOf(r, false));
        routes.put("/api/v1/events/getarchivedevents", r -> eventsOf(r, true));
    }

    /** RSVPs by event id, then by user id; seeded from each event's "rsvps" on first use. */
    private final Map<String, Map<Integer, String>> rsvps = new HashMap<>();

    /**
     * GET api/v1/News/Get?domain_id [, value_search, simple]: the domain's news whose title holds
     * the searched text, by category (simple=false) or as one flat list (simple=true).
     */
    Reply news(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "News", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        String tag = r.param("tag_id");
        JsonArray categories = new JsonArray();
        JsonArray flat = new JsonArray();
        for (JsonElement e : array(d, "news")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement n : array(category, "news")) {
                if (text(n.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(search)
                        && (tag == null || hasTag(n.getAsJsonObject(), tag))) {
                    items.add(n);
                    flat.add(n);
                }
            }
            category.add("news", items);
            category.addProperty("has_more", false);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        if ("1".equals(r.param("simple")) || "true".equals(r.param("simple")) || tag != null) {
            response.add("news", flat);
        } else {
            response.add("categories", categories);
            response.add("banners", new JsonArray());
        }
        response.addProperty("has_more", false);
        response.addProperty("current_page", 1);
        return Reply.ok(response);
    }

    private static boolean hasTag(JsonObject news, String tagId) {
        for (JsonElement t : array(news, "tags")) {
            if (text(t.getAsJsonObject(), "id", "").equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    /** GET api/v1/News/Details?domain_id, news_id: one news item of the domain. */
    Reply newsDetails(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        for (JsonElement e : d == null ? new JsonArray() : array(d, "news")) {
            for (JsonElement n : array(e.getAsJsonObject(), "news")) {
                if (text(n.getAsJsonObject(), "id", "").equals(r.param("news_id"))) {
                    JsonObject response = new JsonObject();
                    response.add("news", n);
                    return Reply.ok(response);
                }
            }
        }
        return Reply.action(404, "News", "This news item is not available.");
    }

    /**
     * GET api/v1/Events/GetCategory?domain_id [, value_search]: the domain's event categories with
     * the events whose title holds the searched text, as the session's user sees them; count is
     * the number of events listed.
     */
    Reply eventCategories(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Events", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray categories = new JsonArray();
        int count = 0;
        for (JsonElement e : array(d, "events")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement ev : array(category, "events")) {
                if (text(ev.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                    items.add(eventFor(ev.getAsJsonObject(), u));
                    count++;
                }
            }
            category.add("events", items);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories);
        response.addProperty("count", count);
        return Reply.ok(response);
    }

    /** GET api/v1/Events/Get?domain_id, id: one event of the domain. */
    Reply event(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject ev = findEvent(u, r.param("domain_id"), r.param("id"));
        if (ev == null) {
            return Reply.action(404, "Events", "This event is not available.");
        }
        JsonObject response = new JsonObject();
        response.add("event", eventFor(ev, u));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Events/Rsvp (domain_id, id, status yes / maybe / no, guests): the user's answer,
     * taken only while the event allows it and before its rsvp_before; replies with the event.
     */
    Reply eventRsvp(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject ev = findEvent(u, r.param("domain_id"), r.param("id"));
        if (ev == null) {
            return Reply.action(404, "Events", "This event is not available.");
        }
        String status = valueOr(r.param("status"), "");
        if (!status.equals("yes") && !status.equals("maybe") && !status.equals("no")) {
            return Reply.action(400, "Events", "Answer yes, maybe or no.");
        }
        if (!ev.has("allow_rsvp") || ev.get("allow_rsvp").getAsInt() == 0
                || ev.get("rsvp_before").getAsLong() * 1000 < System.currentTimeMillis()) {
            return Reply.action(400, "Events", "Answers for this event are closed.");
        }
        rsvpsOf(ev).put(u.id, status);
        JsonObject response = new JsonObject();
        response.add("data", eventFor(ev, u));
        return Reply.ok(response);
    }

    private JsonObject findEvent(User u, String domainId, String eventId) {
        JsonObject d = core.memberDomain(u, domainId);
        for (JsonElement c : d == null ? new JsonArray() : array(d, "events")) {
            for (JsonElement ev : array(c.getAsJsonObject(), "events")) {
                if (text(ev.getAsJsonObject(), "id", "").equals(eventId)) {
                    return ev.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Map<Integer, String> rsvpsOf(JsonObject ev) {
        return rsvps.computeIfAbsent(text(ev, "id", ""), id -> {
            Map<Integer, String> seeded = new HashMap<>();
            if (ev.has("rsvps")) {
                for (Map.Entry<String, JsonElement> e : ev.getAsJsonObject("rsvps").entrySet()) {
                    seeded.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
                }
            }
            return seeded;
        });
    }

    /** The event as the app reads it: the answers counted, and the user's own answer. */
    private JsonObject eventFor(JsonObject ev, User u) {
        JsonObject out = ev.deepCopy();
        out.remove("rsvps");
        Map<Integer, String> answers = rsvpsOf(ev);
        int yes = 0, maybe = 0, no = 0;
        for (String s : answers.values()) {
            if (s.equals("yes")) yes++;
            else if (s.equals("maybe")) maybe++;
            else if (s.equals("no")) no++;
        }
        out.addProperty("total_yes", yes);
        out.addProperty("total_maybe", maybe);
        out.addProperty("total_no", no);
        if (answers.containsKey(u.id)) {
            JsonObject rsvp = new JsonObject();
            rsvp.addProperty("status", answers.get(u.id));
            out.add("rsvp", rsvp);
        }
        if (!out.has("occurrences")) {
            out.add("occurrences", new JsonArray());
        }
        return out;
    }

    /** When the event's last occurrence ends, in s (0 without occurrences). */
    private static long endOf(JsonObject ev) {
        long end = 0;
        for (JsonElement o : array(ev, "occurrences")) {
            end = Math.max(end, o.getAsJsonObject().get("end_time").getAsLong());
        }
        return end;
    }

    /**
     * GET api/v1/Events/GetMyEvents or GetArchivedEvents ?domain_id, user_id [, value_search]: the
     * events of the domain the user answered yes or maybe to that have not ended, soonest first;
     * or those of the domain that have ended, latest first. Titles hold the searched text. count:
     * how many of the domain's events have ended (my events shows it beside its archive).
     */
    Reply eventsOf(Request r, boolean archived) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Events", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis() / 1000;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        int endedCount = 0;
        for (JsonElement c : array(d, "events")) {
            for (JsonElement e : array(c.getAsJsonObject(), "events")) {
                JsonObject ev = e.getAsJsonObject();
                String answer = rsvpsOf(ev).get(u.id);
                boolean ended = endOf(ev) < now;
                endedCount += ended ? 1 : 0;
                if (text(ev, "title", "").toLowerCase(Locale.ROOT).contains(search)
                        && (archived ? ended : !ended && ("yes".equals(answer) || "maybe".equals(answer)))) {
                    found.add(ev);
                }
            }
        }
        found.sort((a, b) -> archived ? Long.compare(endOf(b), endOf(a)) : Long.compare(endOf(a), endOf(b)));
        JsonArray events = new JsonArray();
        for (JsonObject ev : found) {
            events.add(eventFor(ev, u));
        }
        JsonObject response = new JsonObject();
        response.add("events", events);
        response.addProperty("count", endedCount);
        return Reply.ok(response);
    }
}
