// Part of the stand-in for the app's backend (see BackendServer): the stays (api/v1/TripBookings/*),
// kept in memory: the room bookings of a community with their guests, stay preferences and the
// state of the guest's identity document; a reservation made elsewhere belongs to nobody until a
// guest claims it by its number and last name. The open balance is what the stays' nights and
// extras come to, less the guest's payments.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Stays {

    private final Backend core;
    /**
     * Stays {id, user_id (0: a reservation nobody has claimed), domain_id, reference_number,
     * last_name, room_id, space_name, space_category_name, space_type, space_description,
     * space_max_occupancy, start_date, end_date, nightly_rate, extras [{name, amount}], status,
     * document_status, document_rejection_message?, default_checkin_time, default_checkout_time,
     * tenants, preferences, manage_companions, iot_enabled, door_pin?}.
     */
    private final List<JsonObject> stays = new ArrayList<>();
    /** Payments {user_id, domain_id, amount, discriminator, date}. */
    private final List<JsonObject> payments = new ArrayList<>();

    Stays(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("stays") ? seed.getAsJsonObject("stays") : new JsonObject();
        LocalDate today = LocalDate.now();
        for (JsonElement e : array(s, "stays")) {
            JsonObject stay = e.getAsJsonObject().deepCopy();
            LocalDate start = today.plusDays(stay.remove("start_in_days").getAsLong());
            stay.addProperty("start_date", start.toString());
            stay.addProperty("end_date", start.plusDays(stay.get("nights").getAsLong()).toString());
            stays.add(stay);
        }
        for (JsonElement e : array(s, "payments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("date", today.minusDays(p.remove("days_ago").getAsLong()).toString());
            payments.add(p);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/tripbookings/gettripbookings", r -> member(r, this::list));
        routes.put("/api/v1/tripbookings/gettripbooking", r -> member(r, this::one));
        routes.put("/api/v1/tripbookings/checkin", r -> member(r, (q, u, d) -> changeStatus(q, u, d, true)));
        routes.put("/api/v1/tripbookings/checkout", r -> member(r, (q, u, d) -> changeStatus(q, u, d, false)));
        routes.put("/api/v1/tripbookings/submitdocument", r -> member(r, this::submitDocument));
        routes.put("/api/v1/tripbookings/claimreservation", r -> member(r, this::claim));
        routes.put("/api/v1/tripbookings/getoutstandingbalance", r -> member(r, this::balance));
    }

    private interface Call {
        Reply apply(Request r, User u, String domainId);
    }

    /** Runs the call for a signed-in member of a community that offers stays. */
    private Reply member(Request r, Call call) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (!Payments.offers(core.memberDomain(u, domainId), "stays")) {
            return Reply.action(404, "Stays", "This community has no stays.");
        }
        return call.apply(r, u, domainId);
    }

    /** The user's stays of that community. */
    private List<JsonObject> stays(User u, String domainId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stay : stays) {
            if (stay.get("user_id").getAsInt() == u.id && text(stay, "domain_id", "").equals(domainId)) {
                found.add(stay);
            }
        }
        return found;
    }

    private static boolean over(JsonObject stay) {
        String status = text(stay, "status", "");
        return status.equals("checked_out") || status.equals("canceled")
                || LocalDate.parse(text(stay, "end_date", "")).isBefore(LocalDate.now());
    }

    /**
     * The stay as the app reads it: check-in opens on its first day for a confirmed stay whose
     * guest's document is approved, check-out while checked in; the door pin only shows then.
     */
    private static JsonObject shown(JsonObject stay) {
        JsonObject shown = stay.deepCopy();
        for (String hidden : new String[] {"user_id", "domain_id", "last_name", "nightly_rate", "extras", "tenants", "preferences", "manage_companions", "iot_enabled", "nights"}) {
            shown.remove(hidden);
        }
        LocalDate today = LocalDate.now();
        String status = text(stay, "status", "");
        shown.addProperty("enable_check_in", status.equals("confirmed") && text(stay, "document_status", "").equals("approved")
                && !LocalDate.parse(text(stay, "start_date", "")).isAfter(today) && LocalDate.parse(text(stay, "end_date", "")).isAfter(today));
        shown.addProperty("enable_check_out", status.equals("checked_in"));
        return shown;
    }

    /** GET TripBookings/GetTripBookings?domain_id, category (upcoming, past): items, by start date. */
    private Reply list(Request r, User u, String domainId) {
        boolean past = "past".equals(r.param("category"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stay : stays(u, domainId)) {
            if (over(stay) == past) {
                found.add(stay);
            }
        }
        found.sort(Comparator.comparing((JsonObject s) -> text(s, "start_date", "")));
        if (past) {
            java.util.Collections.reverse(found);
        }
        JsonArray items = new JsonArray();
        found.forEach(s -> items.add(shown(s)));
        JsonObject response = new JsonObject();
        response.add("items", items);
        return Reply.ok(response);
    }

    /** The user's stay of that booking id, or null. */
    private JsonObject stay(User u, String domainId, String id) {
        for (JsonObject stay : stays(u, domainId)) {
            if (text(stay, "id", "").equals(id)) {
                return stay;
            }
        }
        return null;
    }

    /**
     * GET TripBookings/GetTripBooking?domain_id, room_booking_request_id (the reference number),
     * room_booking_id?: booking, tenants, preferences, manage_companions, iot_enabled.
     */
    private Reply one(Request r, User u, String domainId) {
        String id = r.param("room_booking_id");
        for (JsonObject stay : stays(u, domainId)) {
            if (text(stay, "reference_number", "").equals(r.param("room_booking_request_id"))
                    && (id == null || text(stay, "id", "").equals(id))) {
                JsonObject response = new JsonObject();
                response.add("booking", shown(stay));
                response.add("tenants", array(stay, "tenants"));
                if (stay.has("preferences")) {
                    response.add("preferences", stay.get("preferences"));
                }
                response.addProperty("manage_companions", stay.has("manage_companions") && stay.get("manage_companions").getAsBoolean());
                response.addProperty("iot_enabled", stay.has("iot_enabled") && stay.get("iot_enabled").getAsBoolean());
                return Reply.ok(response);
            }
        }
        return Reply.action(404, "Stays", "There is no such stay.");
    }

    /** POST TripBookings/CheckIn or CheckOut?domain_id, JSON room_booking_id: success, message. */
    private Reply changeStatus(Request r, User u, String domainId, boolean checkingIn) {
        JsonObject stay = stay(u, domainId, r.param("room_booking_id"));
        if (stay == null) {
            return Reply.action(404, "Stays", "There is no such stay.");
        }
        JsonObject response = new JsonObject();
        if (checkingIn ? !shown(stay).get("enable_check_in").getAsBoolean() : !text(stay, "status", "").equals("checked_in")) {
            response.addProperty("success", false);
            response.addProperty("message", checkingIn ? "This stay cannot be checked in now." : "This stay is not checked in.");
            return Reply.ok(response);
        }
        stay.addProperty("status", checkingIn ? "checked_in" : "checked_out");
        if (checkingIn) {
            stay.addProperty("door_pin", String.format(Locale.ROOT, "%04d", Math.floorMod((text(stay, "id", "") + text(stay, "reference_number", "")).hashCode(), 10000)));
        } else {
            stay.remove("door_pin");
        }
        response.addProperty("success", true);
        response.addProperty("message", checkingIn ? "Welcome." : "Goodbye.");
        return Reply.ok(response);
    }

    /**
     * POST TripBookings/SubmitDocument?domain_id, JSON document_type, document_number, full_name,
     * country_code, issue_date, expiry_date, image (base64): the document waits for the front
     * desk's approval on each of the user's stays to come that has none or a rejected one; 400
     * when a field is missing or it has expired.
     */
    private Reply submitDocument(Request r, User u, String domainId) {
        for (String field : new String[] {"document_type", "document_number", "full_name", "country_code", "issue_date", "expiry_date", "image"}) {
            if (r.param(field) == null || r.param(field).trim().isEmpty() || r.param(field).equals("NONE")) {
                return Reply.action(400, "Identity document", "The document's " + field.replace('_', ' ') + " is missing.");
            }
        }
        if (!LocalDate.parse(r.param("expiry_date")).isAfter(LocalDate.now())) {
            return Reply.action(400, "Identity document", "The document has expired.");
        }
        for (JsonObject stay : stays(u, domainId)) {
            String state = text(stay, "document_status", "none");
            if (!over(stay) && (state.equals("none") || state.equals("rejected"))) {
                stay.addProperty("document_status", "pending_approval");
                stay.remove("document_rejection_message");
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        return Reply.ok(response);
    }

    /**
     * POST TripBookings/ClaimReservation?domain_id, JSON reservation_number, last_name: the
     * community's unclaimed reservation of that number and guest's last name becomes the user's;
     * 404 when there is none.
     */
    private Reply claim(Request r, User u, String domainId) {
        String number = r.param("reservation_number") == null ? "" : r.param("reservation_number").trim();
        String lastName = r.param("last_name") == null ? "" : r.param("last_name").trim();
        for (JsonObject stay : stays) {
            if (stay.get("user_id").getAsInt() == 0 && text(stay, "domain_id", "").equals(domainId)
                    && text(stay, "reference_number", "").equalsIgnoreCase(number)
                    && text(stay, "last_name", "").equalsIgnoreCase(lastName)) {
                stay.addProperty("user_id", u.id);
                JsonObject response = new JsonObject();
                response.addProperty("success", true);
                return Reply.ok(response);
            }
        }
        return Reply.action(404, "Claim a reservation", "There is no reservation of that number and last name.");
    }

    /**
     * GET TripBookings/GetOutstandingBalance?domain_id: balance {order-items: each stay's nights
     * and extras (date, amount, reference: the stay's number, revenue-type, discriminator,
     * discriminator-value: its name), payment-items: the user's payments (date, amount,
     * discriminator)}; a cancelled stay charges nothing.
     */
    private Reply balance(Request r, User u, String domainId) {
        JsonArray orders = new JsonArray();
        for (JsonObject stay : stays(u, domainId)) {
            if (text(stay, "status", "").equals("canceled")) {
                continue;
            }
            long nights = stay.get("nights").getAsLong();
            orders.add(order(text(stay, "start_date", ""), nights * stay.get("nightly_rate").getAsDouble(), stay, "Service",
                    text(stay, "space_name", "") + ", " + nights + (nights == 1 ? " night" : " nights")));
            for (JsonElement e : array(stay, "extras")) {
                JsonObject extra = e.getAsJsonObject();
                orders.add(order(text(stay, "start_date", ""), extra.get("amount").getAsDouble(), stay, "Product", text(extra, "name", "")));
            }
        }
        JsonArray paid = new JsonArray();
        for (JsonObject p : payments) {
            if (p.get("user_id").getAsInt() == u.id && text(p, "domain_id", "").equals(domainId)) {
                JsonObject item = new JsonObject();
                item.addProperty("date", text(p, "date", ""));
                item.add("amount", p.get("amount"));
                item.addProperty("discriminator", text(p, "discriminator", ""));
                paid.add(item);
            }
        }
        JsonObject balance = new JsonObject();
        balance.add("order-items", orders);
        balance.add("payment-items", paid);
        JsonObject response = new JsonObject();
        response.add("balance", balance);
        return Reply.ok(response);
    }

    private static JsonObject order(String date, double amount, JsonObject stay, String revenueType, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("date", date);
        item.addProperty("amount", amount);
        item.addProperty("reference", text(stay, "reference_number", ""));
        item.addProperty("revenue-type", revenueType);
        item.addProperty("discriminator", "ProductOrder");
        item.addProperty("discriminator-value", name);
        return item;
    }
}
