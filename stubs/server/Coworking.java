// Part of the stand-in for the app's backend (see BackendServer): the coworking gateway
// ({gateway}/coworking/tenant/{domain_id}/resources...), which the app reaches at
// RayUrlServer.getGatewayUrl(), and the paged member list it picks invitees from
// (api/v1/Chat/GetContactsPaginated). Locations, categories, resources with their sub-resources,
// bookmarks and bookings are kept in memory. The gateway answers without the envelope: the body
// is the object itself, and an error is {message, code} with its HTTP status.
// Times go over the wire as "yyyy-MM-dd HH:mm:ss" in UTC. A booking takes its slot (of the
// resource, or of its sub-resource): a second booking that overlaps it is refused, and a cancel
// frees it. Booking status 1 pending, 2 active, 3 cancelled, 4 completed.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.Backend.User;

final class Coworking {

    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    private static final int PENDING = 1, ACTIVE = 2, CANCELLED = 3;
    private static final int HOURLY = 1;
    private static final Pattern GATEWAY = Pattern.compile("/coworking/tenant/([^/]+)/resources(?:/([^/]+))?(?:/([^/]+))?(?:/([^/]+))?/?");

    private final Backend core;
    private final Payments payments;
    private final Map<Integer, JsonObject> locations = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    /** Each resource as the app reads it, with "category_id" and its "sub_resources". */
    private final Map<Integer, JsonObject> resources = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> bookmarks = new HashMap<>();
    /** Each booking: id, user_id, resource_id, sub_resource_id?, type, start_ms, end_ms, status, title, note, invitees, payments. */
    private final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    private int nextBookingId = 1;

    Coworking(Backend core, Payments payments, JsonObject seed) {
        this.core = core;
        this.payments = payments;
        JsonObject s = seed.has("coworking") ? seed.getAsJsonObject("coworking") : new JsonObject();
        for (JsonElement e : array(s, "locations")) {
            locations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(s, "categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(s, "resources")) {
            resources.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(s, "bookmarks")) {
            bookmarks.computeIfAbsent(e.getAsJsonObject().get("user_id").getAsInt(), k -> new HashSet<>())
                    .add(e.getAsJsonObject().get("resource_id").getAsInt());
        }
        long now = System.currentTimeMillis() / HOUR * HOUR;
        for (JsonElement e : array(s, "bookings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            long start = now + b.remove("starts_in_hours").getAsLong() * HOUR;
            b.addProperty("start_ms", start);
            b.addProperty("end_ms", start + b.remove("hours").getAsLong() * HOUR);
            bookings.put(b.get("id").getAsInt(), b);
            nextBookingId = Math.max(nextBookingId, b.get("id").getAsInt() + 1);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/coworking/tenant/*", this::gateway);
        routes.put("/coworking/files/*", this::floorPlan);
        routes.put("/api/v1/chat/getcontactspaginated", this::members);
    }

    private Reply gateway(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return error(401, "Your session has ended. Please log in again.");
        }
        Matcher m = GATEWAY.matcher(r.path);
        if (!m.matches()) {
            return error(404, "The coworking service does not serve " + r.path + ".");
        }
        String domainId = m.group(1);
        if (core.memberDomain(u, domainId) == null) {
            return error(403, "You are not a member of this community.");
        }
        String first = m.group(2), second = m.group(3), third = m.group(4);
        if (first == null) {
            return resources(r, u, domainId);
        }
        if (first.equals("bookings")) {
            if (second == null) {
                return myBookings(r, u);
            }
            JsonObject b = bookings.get(toInt(second));
            if (b == null || b.get("user_id").getAsInt() != u.id) {
                return error(404, "There is no such booking.");
            }
            return "cancel".equals(third) && r.method.equals("PUT") ? cancel(b) : Reply.plain(bookingJson(r, b, u));
        }
        if (first.equals("categories")) {
            return categories(r, domainId);
        }
        JsonObject resource = resources.get(toInt(first));
        if (resource == null || third != null || !domainId.equals(domainOf(resource))) {
            return error(404, "There is no such space.");
        }
        switch (second == null ? "" : second) {
            case "":
                return Reply.plain(resourceJson(r, resource, u));
            case "bookmark":
                return bookmark(r, u, resource);
            case "availability":
                return r.param("page") != null ? subResourceAvailability(r, resource) : availability(r, resource);
            case "pricing":
                return pricing(r, resource);
            case "book":
                return book(r, u, resource);
            case "sub-resources":
                return subResources(r, resource);
            default:
                return error(404, "The coworking service does not serve " + r.path + ".");
        }
    }

    /**
     * GET resources?page&location_id&category_id&is_bookmarked&per_page: a page of the spaces of a
     * location (the community's first one when none is given), of one category or only the
     * bookmarked ones, with the community's locations and the location's categories.
     */
    private Reply resources(Request r, User u, String domainId) {
        List<JsonObject> ownLocations = new ArrayList<>();
        for (JsonObject l : locations.values()) {
            if (l.get("domain_id").getAsString().equals(domainId)) {
                ownLocations.add(l);
            }
        }
        int locationId = (int) r.longParam("location_id", ownLocations.isEmpty() ? -1 : ownLocations.get(0).get("id").getAsInt());
        int categoryId = (int) r.longParam("category_id", -1);
        boolean onlyBookmarked = "true".equals(r.param("is_bookmarked")) || "1".equals(r.param("is_bookmarked"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject res : resources.values()) {
            JsonObject category = categories.get(res.get("category_id").getAsInt());
            if (category.get("location_id").getAsInt() == locationId
                    && (categoryId == -1 || category.get("id").getAsInt() == categoryId)
                    && (!onlyBookmarked || isBookmarked(u, res))) {
                found.add(res);
            }
        }
        JsonObject response = page(r, found, 10, res -> resourceJson(r, res, u));
        JsonArray locationList = new JsonArray();
        for (JsonObject l : ownLocations) {
            locationList.add(locationJson(l));
        }
        JsonArray categoryList = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (c.get("location_id").getAsInt() == locationId) {
                categoryList.add(categoryJson(c));
            }
        }
        response.add("locations", locationList);
        response.add("categories", categoryList);
        return Reply.plain(response);
    }

    /** GET resources/categories?page&per_page: the categories of the community's locations. */
    private Reply categories(Request r, String domainId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (locations.get(c.get("location_id").getAsInt()).get("domain_id").getAsString().equals(domainId)) {
                found.add(c);
            }
        }
        return Reply.plain(page(r, found, 10, this::categoryJson));
    }

    /** POST resources/{id}/bookmark adds the space to the user's bookmarks, DELETE takes it off. */
    private Reply bookmark(Request r, User u, JsonObject resource) {
        Set<Integer> own = bookmarks.computeIfAbsent(u.id, k -> new HashSet<>());
        int id = resource.get("id").getAsInt();
        if (r.method.equals("DELETE")) {
            own.remove(id);
        } else {
            own.add(id);
        }
        JsonObject response = new JsonObject();
        response.addProperty("resource_id", id);
        response.addProperty("is_bookmarked", own.contains(id));
        return Reply.plain(response);
    }

    /**
     * GET resources/{id}/availability?type&availability_type&sub_resource_id?, with day (hourly:
     * the booked periods and the closed hours of that day) or start_day and end_day (daily: one
     * entry a day, available when the space is open that day and free).
     */
    private Reply availability(Request r, JsonObject resource) {
        TimeZone zone = zoneOf(resource);
        Integer subResourceId = r.param("sub_resource_id") == null ? null : (int) r.longParam("sub_resource_id", -1);
        JsonArray list = new JsonArray();
        if (r.param("day") != null) {
            long dayStart = startOfDay(parse(r.param("day")), zone);
            if (dayStart < 0) {
                return error(400, "Choose a day.");
            }
            for (JsonObject b : bookings.values()) {
                if (holds(b, resource, subResourceId) && b.get("start_ms").getAsLong() < dayStart + DAY
                        && b.get("end_ms").getAsLong() > dayStart) {
                    list.add(slot(b.get("start_ms").getAsLong(), b.get("end_ms").getAsLong(), true));
                }
            }
            for (long[] closed : closedPeriods(resource, dayStart, zone)) {
                list.add(slot(closed[0], closed[1], false));
            }
            return Reply.plain(list);
        }
        long from = startOfDay(parse(r.param("start_day")), zone);
        long to = parse(r.param("end_day"));
        if (from < 0 || to < from) {
            return error(400, "Choose the first and the last day.");
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(zone);
        for (long day = from; day <= to; day += DAY) {
            boolean booked = false;
            for (JsonObject b : bookings.values()) {
                booked |= holds(b, resource, subResourceId) && b.get("start_ms").getAsLong() < day + DAY
                        && b.get("end_ms").getAsLong() > day;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", dayFormat.format(new Date(day)));
            entry.addProperty("available", !booked && closedPeriods(resource, day, zone).size() < 24 ? 1 : 0);
            entry.addProperty("booked", booked ? 1 : 0);
            list.add(entry);
        }
        return Reply.plain(list);
    }

    /**
     * GET resources/{id}/availability?page&start_day&end_day: a page of the sub-resources, each
     * available when no booking holds it in that period.
     */
    private Reply subResourceAvailability(Request r, JsonObject resource) {
        long from = parse(r.param("start_day"));
        long to = parse(r.param("end_day"));
        if (from < 0 || to < 0) {
            return error(400, "Choose the first and the last day.");
        }
        long end = to > from ? to : from + DAY;
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement e : array(resource, "sub_resources")) {
            subs.add(e.getAsJsonObject());
        }
        return Reply.plain(page(r, subs, 20, sub -> {
            boolean booked = false;
            for (JsonObject b : bookings.values()) {
                booked |= holds(b, resource, sub.get("id").getAsInt()) && overlaps(b, from, end);
            }
            JsonObject item = new JsonObject();
            item.add("sub_resource", subResourceJson(resource, sub));
            item.addProperty("available", booked ? 0 : 1);
            item.addProperty("is_booked", booked);
            return item;
        }));
    }

    /** GET resources/{id}/sub-resources?page&per_page. */
    private Reply subResources(Request r, JsonObject resource) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement e : array(resource, "sub_resources")) {
            subs.add(e.getAsJsonObject());
        }
        return Reply.plain(page(r, subs, 20, sub -> subResourceJson(resource, sub)));
    }

    /**
     * GET resources/{id}/pricing?start_time&end_time&type&payment_method?: the price of the
     * period from the space's pricing scheme, by the hour or by the day (a part counts whole).
     */
    private Reply pricing(Request r, JsonObject resource) {
        long start = parse(r.param("start_time"));
        long end = parse(r.param("end_time"));
        if (start < 0 || end <= start) {
            return error(400, "Choose when the booking starts and ends.");
        }
        if (r.param("booking_policy_id") != null
                && r.longParam("booking_policy_id", -1) != resource.getAsJsonObject("booking_policy").get("id").getAsInt()) {
            return error(400, "The space is not booked by that policy.");
        }
        double price = price(resource, (int) r.longParam("type", HOURLY), start, end) * Math.max(1, r.longParam("iterations", 1));
        JsonObject response = new JsonObject();
        response.addProperty("base_price", price);
        response.addProperty("total_price", price);
        return Reply.plain(response);
    }

    /**
     * POST resources/{id}/book {type, start_time, end_time, title?, note?, sub_resource_id?,
     * invitees_emails?, payment_method?, payment_mode?, billing_details?{card_id}}: books the
     * period when the space is open and free then; a paid space takes an offered payment method,
     * a card one of the user's saved cards, charged through Payments (398 / 399 as the card asks).
     */
    private Reply book(Request r, User u, JsonObject resource) {
        if (resource.get("is_active").getAsInt() != 1) {
            return error(400, "This space cannot be booked now.");
        }
        long start = parse(r.param("start_time"));
        long end = parse(r.param("end_time"));
        if (start < 0 || end <= start || start < System.currentTimeMillis() - HOUR) {
            return error(400, "Choose a time in the future that ends after it starts.");
        }
        Integer subResourceId = r.param("sub_resource_id") == null ? null : (int) r.longParam("sub_resource_id", -1);
        if (resource.get("bookable_through_sub_resource").getAsInt() == 1) {
            if (subResourceId == null || subResourceOf(resource, subResourceId) == null) {
                return error(400, "Choose a spot.");
            }
        } else {
            subResourceId = null;
        }
        if (!closedPeriods(resource, start, end, zoneOf(resource)).isEmpty()) {
            return error(400, "The space is closed at that time.");
        }
        for (JsonObject b : bookings.values()) {
            if (holds(b, resource, subResourceId) && overlaps(b, start, end)) {
                return error(400, "That time is already booked.");
            }
        }
        int type = (int) r.longParam("type", HOURLY);
        JsonObject scheme = resource.getAsJsonObject("pricing_scheme");
        JsonArray paid = new JsonArray();
        if (scheme.get("free").getAsInt() != 1) {
            int method = (int) r.longParam("payment_method", -1);
            if (!text(scheme, "payment_methods", "[]").matches(".*\\b" + method + "\\b.*")) {
                return error(400, "Choose how to pay.");
            }
            JsonElement billing = r.json("billing_details");
            String card = billing != null && billing.isJsonObject() ? text(billing.getAsJsonObject(), "card_id", null) : null;
            JsonObject payment = new JsonObject();
            payment.addProperty("id", nextBookingId);
            payment.addProperty("amount", price(resource, type, start, end));
            payment.addProperty("currency", text(scheme, type == HOURLY ? "hour_price_currency" : "day_price_currency", ""));
            payment.addProperty("payment_method", method);
            paid.add(payment);
            Reply refused = method != 2 ? null : payments.charge(u, payments.order(u, domainOf(resource), "coworking",
                    payment.get("amount").getAsDouble(), text(payment, "currency", "")), card, null, null);
            if (refused != null) {
                return refused;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", nextBookingId++);
        b.addProperty("user_id", u.id);
        b.add("resource_id", resource.get("id"));
        if (subResourceId != null) {
            b.addProperty("sub_resource_id", subResourceId);
        }
        b.addProperty("type", type);
        b.addProperty("start_ms", start);
        b.addProperty("end_ms", end);
        b.addProperty("status", resource.has("booking_mode") && resource.get("booking_mode").getAsInt() == 3 ? PENDING : ACTIVE);
        b.addProperty("title", r.param("title"));
        b.addProperty("note", r.param("note"));
        JsonElement invitees = r.json("invitees_emails");
        b.add("invitees", invitees != null && invitees.isJsonArray() ? invitees.deepCopy() : new JsonArray());
        b.add("payments", paid);
        bookings.put(b.get("id").getAsInt(), b);
        JsonObject response = new JsonObject();
        response.add("id", b.get("id"));
        response.add("status", b.get("status"));
        return Reply.plain(response);
    }

    /**
     * GET resources/bookings?page&is_upcoming&sort_desc&per_page: the user's bookings, upcoming
     * (pending or active, not yet over) or the rest, by start time.
     */
    private Reply myBookings(Request r, User u) {
        String upcoming = r.param("is_upcoming");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (b.get("user_id").getAsInt() == u.id && (upcoming == null || isUpcoming(b) == Boolean.parseBoolean(upcoming))) {
                found.add(b);
            }
        }
        boolean desc = !"false".equals(r.param("sort_desc"));
        found.sort((a, b) -> Long.compare(a.get("start_ms").getAsLong(), b.get("start_ms").getAsLong()) * (desc ? -1 : 1));
        return Reply.plain(page(r, found, 10, b -> bookingJson(r, b, u)));
    }

    /** PUT resources/bookings/{id}/cancel: cancels the user's pending or active booking before it starts, freeing its slot. */
    private Reply cancel(JsonObject b) {
        int status = b.get("status").getAsInt();
        if ((status != PENDING && status != ACTIVE) || b.get("start_ms").getAsLong() <= System.currentTimeMillis()) {
            return error(400, "This booking can no longer be cancelled.");
        }
        b.addProperty("status", CANCELLED);
        JsonObject response = new JsonObject();
        response.add("id", b.get("id"));
        response.add("status", b.get("status"));
        return Reply.plain(response);
    }

    /**
     * GET api/v1/Chat/GetContactsPaginated?domain_id&page&per_page&search_value?: the community's
     * other members, by name, whose name or e-mail holds the search.
     */
    private Reply members(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        String search = r.param("search_value") == null ? "" : r.param("search_value").toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User other : core.users()) {
            String name = (other.fname + " " + other.lname + " " + other.email).toLowerCase(Locale.ROOT);
            if (other != u && other.password != null && other.domains.contains(domainId) && name.contains(search)) {
                found.add(other);
            }
        }
        found.sort((a, b) -> (a.fname + a.lname).compareTo(b.fname + b.lname));
        JsonObject response = page(r, found, 10, other -> {
            JsonObject c = new JsonObject();
            c.addProperty("user_id", other.id);
            c.addProperty("fname", other.fname);
            c.addProperty("lname", other.lname);
            c.addProperty("user_email", other.email);
            c.addProperty("phone", other.phone);
            c.addProperty("image", other.image);
            return c;
        });
        response.add("contacts", response.remove("items"));
        response.addProperty("current_page", String.valueOf(response.get("current_page").getAsInt()));
        response.addProperty("total", found.size());
        return Reply.ok(response);
    }

    /**
     * GET coworking/files/{id}/floor-plan.png, the floor plan a space's floor_plan_url names: a
     * plain drawing of the space's outline with one box a sub-resource, each with its name.
     */
    private Reply floorPlan(Request r) {
        Matcher m = Pattern.compile("/coworking/files/(\\d+)/floor-plan\\.png").matcher(r.path);
        JsonObject resource = m.matches() ? resources.get(toInt(m.group(1))) : null;
        if (resource == null) {
            return error(404, "There is no such floor plan.");
        }
        BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 320);
        g.setColor(new Color(0x2F7F8F));
        g.setStroke(new BasicStroke(6));
        g.drawRect(20, 20, 440, 280);
        g.drawString(text(resource, "name", ""), 40, 50);
        JsonArray subs = array(resource, "sub_resources");
        for (int i = 0; i < subs.size(); i++) {
            g.drawRect(40 + i * 140, 120, 110, 80);
            g.drawString(text(subs.get(i).getAsJsonObject(), "name", ""), 50 + i * 140, 165);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return error(500, e.getMessage());
        }
        return Reply.file(png.toByteArray(), "image/png");
    }

    // ---------------------------------------------------------------------------------------

    private <T> JsonObject page(Request r, List<T> all, int defaultSize, Function<T, JsonObject> json) {
        int page = (int) Math.max(1, r.longParam("page", 1));
        int size = (int) Math.max(1, r.longParam("per_page", defaultSize));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(json.apply(all.get(i)));
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("current_page", page);
        response.addProperty("has_more", all.size() > page * size);
        response.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        return response;
    }

    private JsonObject resourceJson(Request r, JsonObject res, User u) {
        JsonObject json = res.deepCopy();
        json.remove("sub_resources");
        json.remove("category_id");
        if (json.has("floor_plan") && json.remove("floor_plan").getAsBoolean()) {
            json.addProperty("floor_plan_url", "http://" + r.header("Host") + "/coworking/files/" + res.get("id") + "/floor-plan.png");
        }
        json.addProperty("is_bookmarked", isBookmarked(u, res));
        json.add("category", categoryJson(categories.get(res.get("category_id").getAsInt())));
        // The space's one way to book: its booking policy with its pricing scheme.
        JsonObject configuration = new JsonObject();
        configuration.add("id", res.getAsJsonObject("booking_policy").get("id"));
        configuration.add("booking_policy", res.get("booking_policy"));
        configuration.add("pricing_scheme", res.get("pricing_scheme"));
        JsonArray configurations = new JsonArray();
        configurations.add(configuration);
        json.add("configurations", configurations);
        return json;
    }

    private JsonObject categoryJson(JsonObject c) {
        JsonObject json = c.deepCopy();
        json.remove("location_id");
        json.add("location", locationJson(locations.get(c.get("location_id").getAsInt())));
        return json;
    }

    private static JsonObject locationJson(JsonObject l) {
        JsonObject json = l.deepCopy();
        json.remove("domain_id");
        return json;
    }

    private static JsonObject subResourceJson(JsonObject resource, JsonObject sub) {
        JsonObject json = sub.deepCopy();
        json.add("resource_id", resource.get("id"));
        return json;
    }

    private JsonObject bookingJson(Request r, JsonObject b, User u) {
        JsonObject resource = resources.get(b.get("resource_id").getAsInt());
        JsonObject json = new JsonObject();
        json.add("id", b.get("id"));
        json.add("status", b.get("status"));
        json.addProperty("start_time", format(b.get("start_ms").getAsLong()));
        json.addProperty("end_time", format(b.get("end_ms").getAsLong()));
        json.add("title", b.get("title"));
        json.add("note", b.get("note"));
        json.add("resource", resourceJson(r, resource, u));
        json.add("payments", b.get("payments"));
        if (b.has("sub_resource_id")) {
            json.add("sub_resource", subResourceJson(resource, subResourceOf(resource, b.get("sub_resource_id").getAsInt())));
        }
        json.addProperty("user_id", u.id);
        json.addProperty("user_full_name", (u.fname + " " + u.lname).trim());
        json.add("booking_policy", resource.get("booking_policy"));
        if (b.get("status").getAsInt() == ACTIVE) {
            json.addProperty("qr_code", "BOOKING-" + domainOf(resource) + "-" + b.get("id").getAsInt());
        }
        return json;
    }

    private static JsonObject slot(long start, long end, boolean booked) {
        JsonObject slot = new JsonObject();
        slot.addProperty("start_time", format(start));
        slot.addProperty("end_time", format(end));
        slot.addProperty("available", 0);
        slot.addProperty("booked", booked ? 1 : 0);
        return slot;
    }

    private boolean isBookmarked(User u, JsonObject res) {
        return bookmarks.getOrDefault(u.id, new HashSet<>()).contains(res.get("id").getAsInt());
    }

    private String domainOf(JsonObject res) {
        JsonObject category = categories.get(res.get("category_id").getAsInt());
        return locations.get(category.get("location_id").getAsInt()).get("domain_id").getAsString();
    }

    private TimeZone zoneOf(JsonObject res) {
        JsonObject category = categories.get(res.get("category_id").getAsInt());
        return TimeZone.getTimeZone(text(locations.get(category.get("location_id").getAsInt()), "timezone", "UTC"));
    }

    private static JsonObject subResourceOf(JsonObject resource, int id) {
        for (JsonElement e : array(resource, "sub_resources")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the pending or active booking holds the space: the whole resource, or the given sub-resource of it. */
    private static boolean holds(JsonObject b, JsonObject resource, Integer subResourceId) {
        int status = b.get("status").getAsInt();
        return (status == PENDING || status == ACTIVE) && b.get("resource_id").getAsInt() == resource.get("id").getAsInt()
                && (subResourceId == null || !b.has("sub_resource_id") || b.get("sub_resource_id").getAsInt() == subResourceId);
    }

    private static boolean overlaps(JsonObject b, long start, long end) {
        return b.get("start_ms").getAsLong() < end && b.get("end_ms").getAsLong() > start;
    }

    private static boolean isUpcoming(JsonObject b) {
        int status = b.get("status").getAsInt();
        return (status == PENDING || status == ACTIVE) && b.get("end_ms").getAsLong() > System.currentTimeMillis();
    }

    private static double price(JsonObject resource, int type, long start, long end) {
        JsonObject scheme = resource.getAsJsonObject("pricing_scheme");
        if (scheme.get("free").getAsInt() == 1) {
            return 0;
        }
        return type == HOURLY ? Math.ceil((end - start) / (double) HOUR) * scheme.get("hour_price_amount").getAsDouble()
                : Math.ceil((end - start) / (double) DAY) * scheme.get("day_price_amount").getAsDouble();
    }

    /** The closed hours of the day that starts at dayStart, as [start, end] periods. */
    private static List<long[]> closedPeriods(JsonObject resource, long dayStart, TimeZone zone) {
        return closedPeriods(resource, dayStart, dayStart + DAY, zone);
    }

    /** The hours between start and end (whole hours in the location's time) that fall outside the opening hours. */
    private static List<long[]> closedPeriods(JsonObject resource, long start, long end, TimeZone zone) {
        List<long[]> closed = new ArrayList<>();
        JsonObject scheme = resource.has("operating_hours_scheme") ? resource.getAsJsonObject("operating_hours_scheme") : null;
        if (scheme == null || scheme.get("always_open").getAsInt() == 1) {
            return closed;
        }
        Calendar c = Calendar.getInstance(zone);
        for (long hour = start / HOUR * HOUR; hour < end; hour += HOUR) {
            c.setTimeInMillis(hour);
            String time = String.format(Locale.ROOT, "%02d:00:00", c.get(Calendar.HOUR_OF_DAY));
            boolean open = false;
            for (JsonElement e : array(scheme, "operating_hours_windows")) {
                JsonObject w = e.getAsJsonObject();
                open |= w.get("day_index").getAsInt() == c.get(Calendar.DAY_OF_WEEK) - 1
                        && time.compareTo(w.get("opening_time").getAsString()) >= 0
                        && time.compareTo(w.get("closing_time").getAsString()) < 0;
            }
            if (!open) {
                closed.add(new long[]{hour, hour + HOUR});
            }
        }
        return closed;
    }

    private static long startOfDay(long time, TimeZone zone) {
        if (time < 0) {
            return -1;
        }
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static SimpleDateFormat apiFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String format(long time) {
        return apiFormat().format(new Date(time));
    }

    /** A wire time in ms, or -1 when it is missing or unreadable. */
    private static long parse(String time) {
        try {
            return time == null || time.isEmpty() ? -1 : apiFormat().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("code", status);
        return Reply.plain(status, body);
    }
}
