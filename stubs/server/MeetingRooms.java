// Part of the stand-in for the app's backend (see BackendServer): meeting rooms, the older booking
// flow (api/v1/Bookings/*, Petition's calls): a community's rooms by category, the portable
// amenities that can be added to a booking, and the users' bookings, kept in memory. Times go over
// the wire in seconds. A room is booked in half-hour slots from 08:00 to 20:00 (the day is the
// user's, by the timezone the app sends); a booking takes its slots, so a booking that overlaps
// it is refused, and a cancel frees them. Status "approved", or "pending" for a room that needs
// approval, then "canceled".
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

import server.Backend.User;

final class MeetingRooms {

    private static final long SLOT = 1800, HOUR = 3600;
    private static final int FIRST_HOUR = 8, LAST_HOUR = 20;
    private static final int HISTORY_PAGE = 10;

    private final Backend core;
    /** Each room as the app reads it (MeetingRoom), with domain_id, category {id, title} and requires_approval. */
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    /** The portable amenities {id, name, price, description, domain_id}. */
    private final List<JsonObject> amenities = new ArrayList<>();
    /** Each booking: id, user_id, room_id, start_time, end_time (s), status, title, comments, type_id, option_id, amenities, invitees, invitees_emails. */
    private final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    private int nextBookingId = 1;

    MeetingRooms(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("meeting_rooms") ? seed.getAsJsonObject("meeting_rooms") : new JsonObject();
        for (JsonElement e : array(s, "rooms")) {
            rooms.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(s, "amenities")) {
            amenities.add(e.getAsJsonObject());
        }
        long hour = System.currentTimeMillis() / 1000 / HOUR * HOUR;
        for (JsonElement e : array(s, "bookings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            long start = hour + b.remove("starts_in_hours").getAsLong() * HOUR;
            b.addProperty("start_time", start);
            b.addProperty("end_time", start + (long) (b.remove("hours").getAsDouble() * HOUR));
            bookings.put(b.get("id").getAsInt(), b);
            nextBookingId = Math.max(nextBookingId, b.get("id").getAsInt() + 1);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/bookings/get", this::roomsAndBookings);
        routes.put("/api/v1/bookings/search", this::search);
        routes.put("/api/v1/bookings/gethistory", this::history);
        routes.put("/api/v1/bookings/getroomavailability", this::availability);
        routes.put("/api/v1/bookings/getavailableamenities", this::availableAmenities);
        routes.put("/api/v1/bookings/bookroom", this::book);
        routes.put("/api/v1/bookings/editbooking", this::edit);
        routes.put("/api/v1/bookings/cancelbooking", this::cancel);
        routes.put("/api/v1/bookings/getbooking", this::booking);
    }

    /**
     * GET Bookings/Get?domain_id&value_search?: the community's rooms by category (whose name holds
     * the search), each as a booking to make {room_id, room, status ""}; its portable amenities;
     * the user's upcoming bookings.
     */
    Reply roomsAndBookings(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        String search = r.param("value_search") == null ? "" : r.param("value_search").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (room.get("domain_id").getAsString().equals(domainId)
                    && room.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                found.add(room);
            }
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories(found));
        response.add("amenities", domainAmenities(domainId));
        response.addProperty("show_amenities", domainAmenities(domainId).size() > 0 ? 1 : 0);
        response.add("upcoming_bookings", upcoming(u));
        return Reply.ok(response);
    }

    /**
     * GET Bookings/Search?domain_id&capacity&amenities?&start_time&end_time (s): the rooms for at
     * least that many people, free the whole time, by category; count, the user's upcoming bookings.
     */
    Reply search(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        long start = r.longParam("start_time", 0), end = r.longParam("end_time", 0);
        int capacity = (int) r.longParam("capacity", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (room.get("domain_id").getAsString().equals(domainId) && room.get("capacity").getAsInt() >= capacity
                    && (start == 0 || end <= start || isFree(room.get("id").getAsInt(), start, end))) {
                found.add(room);
            }
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories(found));
        response.addProperty("count", upcoming(u).size());
        return Reply.ok(response);
    }

    /** The user's pending or approved bookings not yet over. */
    private JsonArray upcoming(User u) {
        JsonArray upcoming = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject b : bookings.values()) {
            if (b.get("user_id").getAsInt() == u.id && isActive(b) && b.get("end_time").getAsLong() > now) {
                upcoming.add(bookingJson(b));
            }
        }
        return upcoming;
    }

    /** GET Bookings/GetHistory?domain_id&page: the user's bookings that are over or cancelled, latest first. */
    Reply history(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (b.get("user_id").getAsInt() == u.id && roomIn(b, r.param("domain_id"))
                    && (!isActive(b) || b.get("end_time").getAsLong() <= now)) {
                past.add(b);
            }
        }
        past.sort((a, b) -> Long.compare(b.get("start_time").getAsLong(), a.get("start_time").getAsLong()));
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * HISTORY_PAGE; i < Math.min(past.size(), page * HISTORY_PAGE); i++) {
            list.add(bookingJson(past.get(i)));
        }
        JsonObject response = new JsonObject();
        response.add("bookings", list);
        return Reply.ok(response);
    }

    /**
     * GET Bookings/GetRoomAvailability?domain_id&room_id&timestamp (s)&timezone: the half-hour
     * slots of that day, disabled when past or booked.
     */
    Reply availability(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject room = rooms.get((int) r.longParam("room_id", 0));
        if (room == null) {
            return Reply.action(404, "Meeting rooms", "There is no such room.");
        }
        TimeZone zone = TimeZone.getTimeZone(r.param("timezone") == null ? "UTC" : r.param("timezone"));
        Calendar day = Calendar.getInstance(zone);
        day.setTimeInMillis(r.longParam("timestamp", System.currentTimeMillis() / 1000) * 1000);
        day.set(Calendar.HOUR_OF_DAY, FIRST_HOUR);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat label = new SimpleDateFormat("h:mm a", Locale.US);
        label.setTimeZone(zone);
        long now = System.currentTimeMillis() / 1000;
        JsonArray intervals = new JsonArray();
        for (long start = day.getTimeInMillis() / 1000; start < day.getTimeInMillis() / 1000 + (LAST_HOUR - FIRST_HOUR) * HOUR; start += SLOT) {
            JsonObject slot = new JsonObject();
            slot.addProperty("display_name", label.format(new Date(start * 1000)));
            slot.addProperty("start_timestamp", start);
            slot.addProperty("end_timestamp", start + SLOT);
            slot.addProperty("disabled", start < now || !isFree(room.get("id").getAsInt(), start, start + SLOT) ? 1 : 0);
            intervals.add(slot);
        }
        JsonObject response = new JsonObject();
        response.add("intervals", intervals);
        return Reply.ok(response);
    }

    /** GET Bookings/GetAvailableAmenities?domain_id&room_id&start_time&end_time: the portable amenities no overlapping booking holds. */
    Reply availableAmenities(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        long start = r.longParam("start_time", 0), end = r.longParam("end_time", 0);
        Set<String> held = new HashSet<>();
        for (JsonObject b : bookings.values()) {
            if (isActive(b) && b.get("start_time").getAsLong() < end && b.get("end_time").getAsLong() > start) {
                for (JsonElement id : array(b, "amenities")) {
                    held.add(id.getAsString());
                }
            }
        }
        JsonArray free = new JsonArray();
        for (JsonElement e : domainAmenities(r.param("domain_id"))) {
            if (!held.contains(e.getAsJsonObject().get("id").getAsString())) {
                free.add(e);
            }
        }
        JsonObject response = new JsonObject();
        response.add("amenities", free);
        return Reply.ok(response);
    }

    /**
     * POST Bookings/BookRoom (JSON) {domain_id, room_id, start_time, end_time, amenities, title?,
     * comments?, option_id?, type_id?, subscription_id?, invitees, invitees_emails}: books the
     * room when it is free then; booking, the new one.
     */
    Reply book(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject room = rooms.get((int) r.longParam("room_id", 0));
        if (room == null || !room.get("domain_id").getAsString().equals(r.param("domain_id"))) {
            return Reply.action(404, "Meeting rooms", "There is no such room.");
        }
        long start = r.longParam("start_time", 0), end = r.longParam("end_time", 0);
        if (end <= start || start < System.currentTimeMillis() / 1000 - SLOT) {
            return Reply.action(400, "Meeting rooms", "Choose a time in the future.");
        }
        if (!isFree(room.get("id").getAsInt(), start, end)) {
            return Reply.action(400, "Meeting rooms", "The room is already booked at that time.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", nextBookingId++);
        b.addProperty("user_id", u.id);
        b.add("room_id", room.get("id"));
        b.addProperty("start_time", start);
        b.addProperty("end_time", end);
        b.addProperty("status", room.has("requires_approval") && room.get("requires_approval").getAsBoolean() ? "pending" : "approved");
        b.add("invitees", list(r, "invitees"));
        b.add("invitees_emails", list(r, "invitees_emails"));
        details(b, r);
        bookings.put(b.get("id").getAsInt(), b);
        return Reply.ok(bookingReply(b));
    }

    /** POST Bookings/EditBooking (JSON) {domain_id, id, comments, amenities, title, option_id, type_id}: the user's booking, changed. */
    Reply edit(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject b = bookings.get((int) r.longParam("id", 0));
        if (b == null || b.get("user_id").getAsInt() != u.id) {
            return Reply.action(404, "Meeting rooms", "There is no such booking.");
        }
        if (!isActive(b) || b.get("end_time").getAsLong() <= System.currentTimeMillis() / 1000) {
            return Reply.action(400, "Meeting rooms", "This booking can no longer be changed.");
        }
        details(b, r);
        return Reply.ok(bookingReply(b));
    }

    /** POST Bookings/CancelBooking {domain_id, id}: cancels the user's booking before it ends, freeing its slots. */
    Reply cancel(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject b = bookings.get((int) r.longParam("id", 0));
        if (b == null || b.get("user_id").getAsInt() != u.id) {
            return Reply.action(404, "Meeting rooms", "There is no such booking.");
        }
        if (!isActive(b) || b.get("end_time").getAsLong() <= System.currentTimeMillis() / 1000) {
            return Reply.action(400, "Meeting rooms", "This booking can no longer be cancelled.");
        }
        b.addProperty("status", "canceled");
        return Reply.ok(bookingReply(b));
    }

    /** GET Bookings/GetBooking?domain_id&id: one of the user's bookings. */
    Reply booking(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject b = bookings.get((int) r.longParam("id", 0));
        if (b == null || b.get("user_id").getAsInt() != u.id) {
            return Reply.action(404, "Meeting rooms", "There is no such booking.");
        }
        return Reply.ok(bookingReply(b));
    }

    // ---------------------------------------------------------------------------------------

    /** Title, comments, type, option and amenities as sent, the type and option only when the room offers them. */
    private void details(JsonObject b, Request r) {
        JsonObject room = rooms.get(b.get("room_id").getAsInt());
        b.addProperty("title", r.param("title") == null ? "" : r.param("title"));
        b.addProperty("comments", r.param("comments") == null ? "" : r.param("comments"));
        b.add("type", pick(room, "types", r.param("type_id")));
        b.add("option", pick(room, "options", r.param("option_id")));
        b.add("amenities", list(r, "amenities"));
    }

    private static JsonElement pick(JsonObject room, String key, String id) {
        for (JsonElement e : array(room, key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.deepCopy();
            }
        }
        return null;
    }

    /** A list parameter, sent as a JSON array or as its text. */
    private static JsonArray list(Request r, String key) {
        JsonElement e = r.json(key);
        if (e != null && e.isJsonPrimitive()) {
            e = JsonParser.parseString(e.getAsString());
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private JsonArray categories(List<JsonObject> found) {
        Map<Integer, JsonObject> byCategory = new LinkedHashMap<>();
        for (JsonObject room : found) {
            JsonObject c = room.getAsJsonObject("category");
            JsonObject category = byCategory.computeIfAbsent(c.get("id").getAsInt(), k -> {
                JsonObject o = c.deepCopy();
                o.add("bookings", new JsonArray());
                return o;
            });
            JsonObject template = new JsonObject();
            template.add("room_id", room.get("id"));
            template.add("room", roomJson(room));
            template.addProperty("status", "");
            category.getAsJsonArray("bookings").add(template);
        }
        JsonArray list = new JsonArray();
        byCategory.values().forEach(list::add);
        return list;
    }

    private JsonArray domainAmenities(String domainId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : amenities) {
            if (a.get("domain_id").getAsString().equals(domainId)) {
                JsonObject o = a.deepCopy();
                o.remove("domain_id");
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject roomJson(JsonObject room) {
        JsonObject json = room.deepCopy();
        json.remove("domain_id");
        json.remove("category");
        json.remove("requires_approval");
        return json;
    }

    private JsonObject bookingReply(JsonObject b) {
        JsonObject response = new JsonObject();
        response.add("booking", bookingJson(b));
        return response;
    }

    /** A booking as the app reads it (Booking): its room, times, status, title, comments, type, option, booked amenities, invitees. */
    private JsonObject bookingJson(JsonObject b) {
        JsonObject room = rooms.get(b.get("room_id").getAsInt());
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "room_id", "start_time", "end_time", "status", "title", "comments", "type", "option"}) {
            if (b.has(key) && !b.get(key).isJsonNull()) {
                json.add(key, b.get(key));
            }
        }
        json.add("room", roomJson(room));
        json.addProperty("rejection_reason", text(b, "rejection_reason", ""));
        JsonArray booked = new JsonArray();
        for (JsonElement id : array(b, "amenities")) {
            for (JsonObject a : amenities) {
                if (a.get("id").getAsString().equals(id.getAsString())) {
                    booked.add(a.deepCopy());
                }
            }
        }
        json.add("booked_amenities", booked);
        JsonArray invitees = new JsonArray();
        for (JsonElement id : array(b, "invitees")) {
            JsonObject i = new JsonObject();
            i.addProperty("user_id", id.getAsString());
            invitees.add(i);
        }
        for (JsonElement email : array(b, "invitees_emails")) {
            JsonObject i = new JsonObject();
            i.addProperty("email", email.getAsString());
            invitees.add(i);
        }
        json.add("invitees", invitees);
        return json;
    }

    private boolean roomIn(JsonObject b, String domainId) {
        return rooms.get(b.get("room_id").getAsInt()).get("domain_id").getAsString().equals(domainId);
    }

    private boolean isFree(int roomId, long start, long end) {
        for (JsonObject b : bookings.values()) {
            if (b.get("room_id").getAsInt() == roomId && isActive(b)
                    && b.get("start_time").getAsLong() < end && b.get("end_time").getAsLong() > start) {
                return false;
            }
        }
        return true;
    }

    private static boolean isActive(JsonObject b) {
        String status = b.get("status").getAsString();
        return status.equals("approved") || status.equals("pending");
    }
}
