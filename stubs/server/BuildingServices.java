// Part of the stand-in for the app's backend (see BackendServer): building services, seeded under
// "building_services": the doors and their beacons, door and valet subscriptions, the residents'
// cars with the valet, the building's Wi-Fi, the residents' stays with their
// rooms' IoT devices, the electricity source, the external apps and the entities (about us,
// classes, mentors, groups, donations). Doors opened, Wi-Fi grants, access codes, cars and device
// states change in memory while the server runs.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;
import static server.Backend.valueOr;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import server.Backend.User;

final class BuildingServices {

    private final Backend core;
    private final Random random = new Random();
    /** Each door: id, domain_id, display_name, uuid, major, minor, range (metres), by_subscription. */
    private final JsonArray doors;
    /** Each subscription: id, user_id, domain_id, display, doors [door ids], valet. */
    private final JsonArray subscriptions;
    /** Each car: user_id, domain_id, plate, state (with_owner, parked, ready), subscription_id. */
    private final JsonArray cars;
    private final JsonArray wifi;
    /** Each stay: id, user_id, domain_id, room_id, space_name, starts_in_days, nights. */
    private final JsonArray stays;
    /** Each device: id, room_id, name, type, last_state. */
    private final JsonArray devices;
    private final JsonArray electricity;
    private final JsonArray apps;
    private final JsonArray entities;
    /** What was done: {user_id, door_id, subscription_id} for each door opened, {user_id, wifi} for each grant. */
    final List<JsonObject> log = new ArrayList<>();

    BuildingServices(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("building_services") ? seed.getAsJsonObject("building_services") : new JsonObject();
        doors = array(s, "doors");
        subscriptions = array(s, "subscriptions");
        cars = array(s, "cars");
        wifi = array(s, "wifi");
        stays = array(s, "stays");
        devices = array(s, "devices");
        electricity = array(s, "electricity");
        apps = array(s, "external_apps");
        entities = array(s, "entities");
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/beacons/getdomainbeacons", r -> member(r, "Door access", this::beacons));
        routes.put("/api/v1/dooraccess/opendoor", r -> member(r, "Door access", this::openDoor));
        routes.put("/api/v1/dooraccess/grantwifi", r -> member(r, "Wi-Fi", this::grantWifi));
        routes.put("/api/v1/dooraccess/accesscode", r -> member(r, "Access code", this::accessCode));
        routes.put("/api/v1/valet/checkcarstatus", r -> member(r, "Valet", (q, u, d) -> valet(q, u, d, null, null)));
        routes.put("/api/v1/valet/dropoffcar", r -> member(r, "Valet", (q, u, d) -> valet(q, u, d, "with_owner", "parked")));
        routes.put("/api/v1/valet/requestcar", r -> member(r, "Valet", (q, u, d) -> valet(q, u, d, "parked", "ready")));
        routes.put("/api/v1/valet/handovercar", r -> member(r, "Valet", (q, u, d) -> valet(q, u, d, "ready", "with_owner")));
        routes.put("/api/v1/tripbookings/getcurrenttripbookings", r -> member(r, "Room controls", this::currentStays));
        routes.put("/api/v1/iot/getroomdevices", r -> member(r, "Room controls", this::roomDevices));
        routes.put("/api/v1/iot/updatedevicestate", r -> member(r, "Room controls", this::updateDevice));
        routes.put("/api/v1/external/getelectricitystatus", r -> member(r, "Electricity", this::electricity));
        routes.put("/api/v1/externalapps/get", r -> member(r, "Apps", this::externalApps));
        routes.put("/api/v1/entities/getentities", r -> member(r, "Entities", this::entities));
    }

    private interface Call {
        Reply answer(Request r, User u, String domainId);
    }

    /** The session's user, in the domain the request names. */
    private Reply member(Request r, String title, Call call) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, title, "You are not a member of this community.");
        }
        return call.answer(r, u, domainId);
    }

    private static boolean in(JsonObject o, String domainId) {
        return text(o, "domain_id", "").equals(domainId);
    }

    /** A successful reply that the app shows as a dialog (meta.action) before it goes on. */
    private static Reply shown(JsonObject response, String title, String message) {
        Reply reply = Reply.ok(response);
        JsonObject action = new JsonObject();
        action.addProperty("title", title);
        action.addProperty("message", message);
        action.addProperty("button", "OK");
        action.addProperty("back", false);
        reply.body.getAsJsonObject().getAsJsonObject("meta").add("action", action);
        return reply;
    }

    /** GET Beacons/GetDomainBeacons?domain_id: the beacons of the domain's doors, named by their place in the list (RayBeacon takes an "id" for a region id that nothing sets). */
    private Reply beacons(Request r, User u, String domainId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : doors) {
            JsonObject door = e.getAsJsonObject();
            if (in(door, domainId)) {
                JsonObject beacon = new JsonObject();
                for (String key : new String[] {"display_name", "uuid", "major", "minor"}) {
                    beacon.add(key, door.get(key));
                }
                list.add(beacon);
            }
        }
        JsonObject response = new JsonObject();
        response.add("beacons", list);
        return Reply.ok(response);
    }

    /** The user's subscriptions in the domain that the test accepts. */
    private List<JsonObject> subscriptions(User u, String domainId, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : subscriptions) {
            JsonObject s = e.getAsJsonObject();
            if (in(s, domainId) && s.get("user_id").getAsInt() == u.id && test.test(s)) {
                found.add(s);
            }
        }
        return found;
    }

    /**
     * Chooses the subscription a door or the valet charges: the one asked for, the only one the
     * user has, or none yet when there are several (the reply then lists them with
     * needs_subscription_id 1).
     */
    private JsonObject chooseSubscription(List<JsonObject> held, String asked, JsonObject response) {
        if (asked != null) {
            for (JsonObject s : held) {
                if (text(s, "id", "").equals(asked)) {
                    return s;
                }
            }
            return null;
        }
        if (held.size() == 1) {
            return held.get(0);
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : held) {
            JsonObject item = new JsonObject();
            item.add("subscription_id", s.get("id"));
            item.add("display", s.get("display"));
            list.add(item);
        }
        response.addProperty("needs_subscription_id", 1);
        response.add("subscriptions", list);
        return null;
    }

    /**
     * POST DoorAccess/OpenDoor: domain_id, uuid, major, minor, distance (metres), subscription_id?.
     * Opens the domain's door of that beacon when the phone is within the door's range; a door
     * kept for subscribers takes one of the user's subscriptions to it.
     */
    private Reply openDoor(Request r, User u, String domainId) {
        JsonObject door = null;
        for (JsonElement e : doors) {
            JsonObject d = e.getAsJsonObject();
            if (in(d, domainId) && text(d, "uuid", "").equalsIgnoreCase(valueOr(r.param("uuid"), ""))
                    && text(d, "major", "").equals(r.param("major")) && text(d, "minor", "").equals(r.param("minor"))) {
                door = d;
            }
        }
        if (door == null) {
            return Reply.action(400, "Door access", "This door is not one of the community's doors.");
        }
        String name = text(door, "display_name", "");
        double distance = Double.parseDouble(valueOr(r.param("distance"), "-1"));
        if (distance < 0 || distance > door.get("range").getAsDouble()) {
            return Reply.action(400, name, "Come closer to the door to open it.");
        }
        JsonObject response = new JsonObject();
        JsonObject subscription = null;
        if (door.has("by_subscription") && door.get("by_subscription").getAsBoolean()) {
            int doorId = door.get("id").getAsInt();
            List<JsonObject> held = subscriptions(u, domainId, s -> array(s, "doors").contains(new JsonPrimitive(doorId)));
            if (held.isEmpty()) {
                return Reply.action(400, name, "You have no subscription that opens this door.");
            }
            subscription = chooseSubscription(held, r.param("subscription_id"), response);
            if (subscription == null) {
                return response.has("needs_subscription_id") ? Reply.ok(response)
                        : Reply.action(400, name, "This subscription does not open this door.");
            }
        }
        JsonObject opened = new JsonObject();
        opened.addProperty("user_id", u.id);
        opened.add("door_id", door.get("id"));
        opened.add("subscription_id", subscription != null ? subscription.get("id") : null);
        log.add(opened);
        return shown(response, name, "The door is open.");
    }

    /** POST DoorAccess/GrantWifi: domain_id. Lets the user's phone join the building's network. */
    private Reply grantWifi(Request r, User u, String domainId) {
        for (JsonElement e : wifi) {
            JsonObject w = e.getAsJsonObject();
            if (in(w, domainId)) {
                JsonObject grant = new JsonObject();
                grant.addProperty("user_id", u.id);
                grant.add("wifi", w.get("network"));
                log.add(grant);
                return shown(new JsonObject(), "Wi-Fi", "Your phone can join " + text(w, "network", "")
                        + " for the next " + text(w, "hours", "") + " hours.");
            }
        }
        return Reply.action(400, "Wi-Fi", "This building has no Wi-Fi for residents.");
    }

    /** POST DoorAccess/AccessCode: domain_id. A new one-time code for the building's keypads; it replaces the last. */
    private Reply accessCode(Request r, User u, String domainId) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        JsonObject issued = new JsonObject();
        issued.addProperty("user_id", u.id);
        issued.addProperty("access_code", code);
        log.add(issued);
        JsonObject response = new JsonObject();
        response.addProperty("access_code", code);
        return shown(response, "Access code", "Your access code is " + code + ". It opens the keypads once.");
    }

    /**
     * The valet's calls, on the user's car in the domain: CheckCarStatus (from null) tells the next
     * step in meta.message: can_dropoff while the car is with its owner, can_pickup while the valet
     * has parked it, can_handover once the valet has brought it back. DropOffCar, RequestCar and
     * HandoverCar move it on from the state they need; a drop-off takes a valet subscription.
     */
    private Reply valet(Request r, User u, String domainId, String from, String to) {
        JsonObject car = null;
        for (JsonElement e : cars) {
            JsonObject c = e.getAsJsonObject();
            if (in(c, domainId) && c.get("user_id").getAsInt() == u.id) {
                car = c;
            }
        }
        if (car == null) {
            return Reply.action(400, "Valet", "You have no car registered with the valet.");
        }
        String state = text(car, "state", "");
        JsonObject response = new JsonObject();
        if (from == null) {
            Reply reply = Reply.ok(response);
            reply.body.getAsJsonObject().getAsJsonObject("meta").addProperty("message",
                    state.equals("parked") ? "can_pickup" : state.equals("ready") ? "can_handover" : "can_dropoff");
            return reply;
        }
        if (!state.equals(from)) {
            return Reply.action(400, "Valet", state.equals("with_owner") ? "Your car is with you."
                    : state.equals("parked") ? "The valet has parked your car." : "Your car is waiting for you at the entrance.");
        }
        if (to.equals("parked")) {
            List<JsonObject> held = subscriptions(u, domainId, s -> s.has("valet") && s.get("valet").getAsBoolean());
            if (held.isEmpty()) {
                return Reply.action(400, "Valet", "You have no valet subscription.");
            }
            JsonObject subscription = chooseSubscription(held, r.param("subscription_id"), response);
            if (subscription == null) {
                return response.has("needs_subscription_id") ? Reply.ok(response)
                        : Reply.action(400, "Valet", "This is not one of your valet subscriptions.");
            }
            car.add("subscription_id", subscription.get("id"));
        }
        car.addProperty("state", to);
        response.add("plate", car.get("plate"));
        return Reply.ok(response);
    }

    /** The user's stays in the domain that run today. */
    private List<JsonObject> currentStays(User u, String domainId) {
        List<JsonObject> found = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : stays) {
            JsonObject s = e.getAsJsonObject();
            LocalDate start = today.plusDays(s.get("starts_in_days").getAsLong());
            if (in(s, domainId) && s.get("user_id").getAsInt() == u.id
                    && !start.isAfter(today) && start.plusDays(s.get("nights").getAsLong()).isAfter(today)) {
                JsonObject stay = s.deepCopy();
                stay.addProperty("start_date", start.toString());
                stay.addProperty("end_date", start.plusDays(s.get("nights").getAsLong()).toString());
                found.add(stay);
            }
        }
        return found;
    }

    /** GET TripBookings/GetCurrentTripBookings?domain_id: items, the user's current stays with their rooms. */
    private Reply currentStays(Request r, User u, String domainId) {
        JsonArray items = new JsonArray();
        currentStays(u, domainId).forEach(items::add);
        JsonObject response = new JsonObject();
        response.add("items", items);
        return Reply.ok(response);
    }

    /** The device of a room the user stays in today, or null. */
    private JsonObject device(User u, String domainId, String deviceId) {
        for (JsonObject stay : currentStays(u, domainId)) {
            for (JsonElement e : devices) {
                JsonObject d = e.getAsJsonObject();
                if (text(d, "room_id", "").equals(text(stay, "room_id", null)) && text(d, "id", "").equals(deviceId)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** GET IoT/GetRoomDevices?domain_id, room_id: devices, of a room the user stays in. */
    private Reply roomDevices(Request r, User u, String domainId) {
        String roomId = r.param("room_id");
        boolean staying = false;
        for (JsonObject stay : currentStays(u, domainId)) {
            staying |= text(stay, "room_id", "").equals(roomId);
        }
        if (!staying) {
            return Reply.action(400, "Room controls", "You are not staying in this room.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : devices) {
            if (text(e.getAsJsonObject(), "room_id", "").equals(roomId)) {
                list.add(e);
            }
        }
        JsonObject response = new JsonObject();
        response.add("devices", list);
        return Reply.ok(response);
    }

    /**
     * POST IoT/UpdateDeviceState?domain_id, JSON {device_id, state}: the state's fields replace the
     * device's (switched_on, mode, fan_speed, temperature 16 to 30, level 0 to 100, unlock); an
     * offline device takes none. Answers the device as it now is.
     */
    private Reply updateDevice(Request r, User u, String domainId) {
        JsonObject device = device(u, domainId, r.param("device_id"));
        if (device == null) {
            return Reply.action(400, "Room controls", "This device is not in your room.");
        }
        JsonObject last = device.getAsJsonObject("last_state");
        String name = text(device, "name", "");
        if (!last.get("online").getAsBoolean()) {
            return Reply.action(400, name, name + " is offline.");
        }
        JsonElement state = r.json("state");
        if (state == null || !state.isJsonObject()) {
            return Reply.action(400, name, "The new state is missing.");
        }
        JsonObject changes = state.getAsJsonObject();
        if (changes.has("temperature") && (changes.get("temperature").getAsDouble() < 16 || changes.get("temperature").getAsDouble() > 30)) {
            return Reply.action(400, name, "Choose a temperature from 16 to 30 degrees.");
        }
        if (changes.has("level") && (changes.get("level").getAsInt() < 0 || changes.get("level").getAsInt() > 100)) {
            return Reply.action(400, name, "Choose a level from 0 to 100.");
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("unlock")) {
                last.add(e.getKey(), e.getValue());
            }
        }
        JsonObject response = new JsonObject();
        response.add("device", device);
        return Reply.ok(response);
    }

    /** GET External/GetElectricityStatus?domain_id: {status} without the envelope (GRID, GENERATOR or OUTAGE). */
    private Reply electricity(Request r, User u, String domainId) {
        for (JsonElement e : electricity) {
            if (in(e.getAsJsonObject(), domainId)) {
                JsonObject body = new JsonObject();
                body.add("status", e.getAsJsonObject().get("status"));
                return Reply.plain(body);
            }
        }
        return Reply.plain(404, new JsonObject());
    }

    /** GET ExternalApps/Get?domain_id, value_search?: apps whose name holds the searched text. */
    private Reply externalApps(Request r, User u, String domainId) {
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement e : apps) {
            if (in(e.getAsJsonObject(), domainId) && text(e.getAsJsonObject(), "name", "").toLowerCase(Locale.ROOT).contains(search)) {
                list.add(e);
            }
        }
        JsonObject response = new JsonObject();
        response.add("apps", list);
        return Reply.ok(response);
    }

    /**
     * GET Entities/GetEntities?domain_id, type, page (from 1), value_search?: without the envelope,
     * {items, banners (none), has_more, current_page}, 10 a page of
     * the entities of that type whose title holds the searched text; members come as users.
     */
    private Reply entities(Request r, User u, String domainId) {
        String type = valueOr(r.param("type"), "");
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : entities) {
            JsonObject entity = e.getAsJsonObject();
            if (in(entity, domainId) && text(entity, "type", "").equals(type)
                    && text(entity, "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                JsonObject shown = entity.deepCopy();
                JsonArray members = new JsonArray();
                for (JsonElement id : array(entity, "members")) {
                    User member = core.user(id.getAsInt());
                    if (member != null) {
                        members.add(core.userJson(member));
                    }
                }
                shown.add("members", members);
                found.add(shown);
            }
        }
        int page = Math.max(1, Integer.parseInt(valueOr(r.param("page"), "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            items.add(found.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.add("banners", new JsonArray());
        body.addProperty("has_more", found.size() > page * 10);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }
}
