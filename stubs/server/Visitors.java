// Part of the stand-in for the app's backend (see BackendServer): Visitor management
// (api/v1/VisitorManagement/*): a host's visitors with their ID photos, vehicles and visits, kept
// in memory. Times go over the wire as "yyyy-MM-dd HH:mm:ss" in UTC; status 1 pending,
// 2 approved, 3 denied, 4 canceled.
package server;

import static server.Backend.array;
import static server.Backend.text;
import static server.Backend.valueOr;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

import server.Backend.User;

final class Visitors {

    private final Backend core;

    Visitors(Backend core, JsonObject seed) {
        this.core = core;
        seedVisits(seed);
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/visitormanagement/getsettings", this::visitSettings);
        routes.put("/api/v1/visitormanagement/getvisits", r -> visits(r, false));
        routes.put("/api/v1/visitormanagement/getvisitshistory", r -> visits(r, true));
        routes.put("/api/v1/visitormanagement/getvisit", this::visit);
        routes.put("/api/v1/visitormanagement/getvisitors", this::visitors);
        routes.put("/api/v1/visitormanagement/addvisit", this::addVisit);
        routes.put("/api/v1/visitormanagement/cancelvisit", this::cancelVisit);
        routes.put("/api/v1/visitormanagement/addvisitor", this::addVisitor);
        routes.put("/api/v2/visitormanagement/updatevisitordetails", this::updateVisitor);
        routes.put("/api/v1/visitormanagement/getvisitoridphoto", this::visitorIdPhoto);
        routes.put("/api/v1/visitormanagement/getvehicles", this::vehicles);
    }

    private static final int VISIT_PENDING = 1, VISIT_APPROVED = 2, VISIT_DENIED = 3, VISIT_CANCELED = 4;
    private static final int VISITS_PAGE = 10;
    private final Map<Integer, JsonObject> visitors = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> vehicles = new LinkedHashMap<>();
    /** Uploaded ID photos by file name: the visitor's id, the content type and the bytes. */
    private final Map<String, Object[]> photos = new LinkedHashMap<>();
    private int nextVisitorId = 1, nextVehicleId = 1;
    /** Each visit as stored: the wire fields, "visitors" (ids) and "vehicles" (ids); times in ms. */
    private final Map<Integer, JsonObject> visits = new LinkedHashMap<>();
    private int nextVisitId = 1;

    private void seedVisits(JsonObject seed) {
        for (JsonElement e : array(seed, "visitors")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            visitors.put(v.get("id").getAsInt(), v);
            nextVisitorId = Math.max(nextVisitorId, v.get("id").getAsInt() + 1);
        }
        for (JsonElement e : array(seed, "vehicles")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            vehicles.put(v.get("id").getAsInt(), v);
            nextVehicleId = Math.max(nextVehicleId, v.get("id").getAsInt() + 1);
        }
        long hour = 3600_000L;
        long now = System.currentTimeMillis() / hour * hour;
        for (JsonElement e : array(seed, "visits")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            long start = now + v.remove("starts_in_hours").getAsLong() * hour;
            v.addProperty("start_ms", start);
            v.addProperty("end_ms", start + v.remove("hours").getAsLong() * hour);
            if (!v.has("vehicles")) {
                v.add("vehicles", new JsonArray());
            }
            v.addProperty("code", String.format(Locale.ROOT, "V%06d", v.get("id").getAsInt()));
            visits.put(v.get("id").getAsInt(), v);
            nextVisitId = Math.max(nextVisitId, v.get("id").getAsInt() + 1);
        }
    }

    /** GET VisitorManagement/GetSettings?domain_id: the domain's visitor, vehicle and purpose fields and terms. */
    Reply visitSettings(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("visit_settings")) {
            return Reply.action(400, "Visitors", "Visitor management is not offered in this community.");
        }
        return Reply.ok(d.getAsJsonObject("visit_settings").deepCopy());
    }

    /**
     * GET VisitorManagement/GetVisits or GetVisitsHistory?domain_id&page&search: a page of the
     * host's visits, upcoming ones (not ended, not canceled or denied) soonest first, or the rest
     * latest first; search matches a visitor's name.
     */
    Reply visits(Request r, boolean history) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        String search = r.param("search") == null ? null : r.param("search").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : visits.values()) {
            if (v.get("host_id").getAsInt() != u.id || !domainId.equals(v.get("domain_id").getAsString())
                    || isPast(v) != history) {
                continue;
            }
            if (search != null && !visitorNames(v).contains(search)) {
                continue;
            }
            found.add(v);
        }
        found.sort((a, b) -> Long.compare(a.get("start_ms").getAsLong(), b.get("start_ms").getAsLong()) * (history ? -1 : 1));
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * VISITS_PAGE; i < Math.min(found.size(), page * VISITS_PAGE); i++) {
            items.add(visitJson(found.get(i)));
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("current_page", page);
        response.addProperty("has_more", found.size() > page * VISITS_PAGE);
        return Reply.ok(response);
    }

    /** GET VisitorManagement/GetVisit?domain_id&visit_id: one of the host's visits; none (null) for an unknown id. */
    Reply visit(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject v = visits.get((int) r.longParam("visit_id", 0));
        if (v == null || v.get("host_id").getAsInt() != u.id) {
            return Reply.ok(null);
        }
        return Reply.ok(visitJson(v));
    }

    /** GET VisitorManagement/GetVisitors?domain_id&page: the visitors this host has added before. */
    Reply visitors(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        return Reply.ok(owned(visitors, u, r.param("domain_id")));
    }

    /** GET VisitorManagement/GetVehicles?domain_id&page: the vehicles this host has added before. */
    Reply vehicles(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        return Reply.ok(owned(vehicles, u, r.param("domain_id")));
    }

    /** The items of the host in the domain, as one page. */
    private static JsonObject owned(Map<Integer, JsonObject> all, User u, String domainId) {
        JsonArray items = new JsonArray();
        for (JsonObject v : all.values()) {
            if (v.get("host_id").getAsInt() == u.id && v.get("domain_id").getAsString().equals(domainId)) {
                items.add(v.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("current_page", 1);
        response.addProperty("has_more", false);
        return response;
    }

    /**
     * POST VisitorManagement/addVisitor, in two forms. The visitor registration screen sends JSON
     * {domain_id, user_id, fields[{field_id, value_field[]}]} (title_position, name, email,
     * mobile_number, company_name): the visitor is added and gets the code to show at the desk,
     * digital_secretary_info_value.code_active. Visit management sends a multipart form (domain_id,
     * user_id, visitor: JSON {first_name, last_name, email, id_num, nationality}, id_photo: the
     * file): the answer is the new visitor itself, no envelope; errors {"error": {title, message}}.
     */
    Reply addVisitor(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        if (r.json("fields") != null) {
            return registerVisitor(u, d, r.json("fields"));
        }
        JsonObject v = new JsonObject();
        v.addProperty("host_id", u.id);
        v.add("domain_id", d.get("id"));
        String refused = fillVisitor(v, d, r, null);
        if (refused != null) {
            return visitorError(refused);
        }
        int id = nextVisitorId++;
        v.addProperty("id", id);
        visitors.put(id, v);
        keepPhoto(v, r.upload("id_photo"));
        return Reply.plain(v.deepCopy());
    }

    /** The legacy registration: the visitor of the host, with the code issued for them. */
    private Reply registerVisitor(User u, JsonObject d, JsonElement fields) {
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement f : fields.getAsJsonArray()) {
            JsonArray value = f.getAsJsonObject().getAsJsonArray("value_field");
            values.put(text(f.getAsJsonObject(), "field_id", ""), value != null && value.size() > 0 ? value.get(0).getAsString().trim() : "");
        }
        for (String key : new String[] {"name", "mobile_number", "email", "company_name"}) {
            if (values.getOrDefault(key, "").isEmpty()) {
                return Reply.action(400, "Visitor", "Fill in the visitor's name, company, mobile number and e-mail.");
            }
        }
        String name = values.get("name");
        int id = nextVisitorId++;
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("host_id", u.id);
        v.add("domain_id", d.get("id"));
        v.addProperty("first_name", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        v.addProperty("last_name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        v.addProperty("email", values.get("email"));
        v.addProperty("phone_number", values.get("mobile_number"));
        v.addProperty("company", values.get("company_name"));
        v.addProperty("code", String.format(Locale.ROOT, "R%06d", id));
        visitors.put(id, v);
        JsonObject info = new JsonObject();
        info.add("code_active", v.get("code"));
        JsonObject response = new JsonObject();
        response.add("digital_secretary_info_value", info);
        return Reply.ok(response);
    }

    /**
     * POST v2/VisitorManagement/updateVisitorDetails, multipart as addVisitor, the visitor JSON
     * with its id and delete_id_photo: one of the host's visitors changed; a new id_photo file
     * replaces the old one.
     */
    Reply updateVisitor(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = core.memberDomain(u, r.param("domain_id"));
        JsonObject sent = sentVisitor(r);
        JsonObject v = sent == null || !sent.has("id") ? null : visitors.get(sent.get("id").getAsInt());
        if (d == null || v == null || v.get("host_id").getAsInt() != u.id) {
            return visitorError("There is no such visitor on your list.");
        }
        JsonObject changed = v.deepCopy();
        if (sent.has("delete_id_photo") && sent.get("delete_id_photo").getAsBoolean()) {
            changed.remove("id_photo_file_name");
            changed.remove("id_photo_file_url");
        }
        String refused = fillVisitor(changed, d, r, v.get("id").getAsInt());
        if (refused != null) {
            return visitorError(refused);
        }
        visitors.put(v.get("id").getAsInt(), changed);
        keepPhoto(changed, r.upload("id_photo"));
        return Reply.plain(changed.deepCopy());
    }

    /** GET VisitorManagement/GetVisitorIdPhoto?domain_id&name: the ID photo of one of the host's visitors. */
    Reply visitorIdPhoto(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        Object[] photo = r.param("name") == null ? null : photos.get(r.param("name"));
        if (photo == null || visitors.get((Integer) photo[0]).get("host_id").getAsInt() != u.id) {
            return Reply.action(404, "Visitor", "There is no such photo.");
        }
        return Reply.file((byte[]) photo[2], (String) photo[1]);
    }

    private static JsonObject sentVisitor(Request r) {
        try {
            return r.param("visitor") == null ? null : JsonParser.parseString(r.param("visitor")).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Sets the sent visitor's fields on v, as the domain's visitor_fields ask (3 required); the
     * reason it is refused, or null. An ID number is the host's for one visitor only.
     */
    private String fillVisitor(JsonObject v, JsonObject d, Request r, Integer id) {
        JsonObject sent = sentVisitor(r);
        if (sent == null) {
            return "The visitor's details did not arrive.";
        }
        for (String key : new String[] {"first_name", "last_name", "email", "id_num", "nationality"}) {
            v.addProperty(key, text(sent, key, ""));
        }
        JsonObject fields = d.has("visit_settings") ? d.getAsJsonObject("visit_settings").getAsJsonObject("visitor_fields") : new JsonObject();
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            String key = f.getKey().equals("id_number") ? "id_num" : f.getKey();
            boolean empty = key.equals("id_photo") ? !v.has("id_photo_file_name") && r.upload("id_photo") == null
                    : text(v, key, "").isEmpty();
            if (f.getValue().getAsInt() == 3 && empty && !key.equals("phone_number")) {
                return "Fill in every required detail of the visitor" + (key.equals("id_photo") ? ", with a photo of their ID." : ".");
            }
        }
        String idNum = text(v, "id_num", "");
        for (JsonObject other : visitors.values()) {
            if (!idNum.isEmpty() && other.get("host_id").equals(v.get("host_id")) && idNum.equals(text(other, "id_num", ""))
                    && (id == null || other.get("id").getAsInt() != id)) {
                return "Another visitor on your list has the ID number " + idNum + ".";
            }
        }
        return null;
    }

    /** Keeps an uploaded ID photo under a file name of its own and names it on the visitor. */
    private void keepPhoto(JsonObject v, Request.Upload upload) {
        if (upload == null || upload.data.length == 0) {
            return;
        }
        String name = "id-" + v.get("id").getAsInt() + "-" + (photos.size() + 1) + upload.filename.substring(Math.max(0, upload.filename.lastIndexOf('.')));
        photos.put(name, new Object[] {v.get("id").getAsInt(), upload.type == null ? "application/octet-stream" : upload.type, upload.data});
        v.addProperty("id_photo_file_name", name);
        v.addProperty("id_photo_file_url", "/api/v1/VisitorManagement/GetVisitorIdPhoto?name=" + name);
    }

    /** A refused visitor change, in the form AddVisitorPresenter reads: {"error": {title, message}}, 400. */
    private static Reply visitorError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("title", "Visitor");
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Reply.plain(400, body);
    }

    /**
     * POST VisitorManagement/AddVisit {domain_id, host_id, start_time, end_time, visit_purpose,
     * visitors: [ids], vehicles: [ids]}: a new pending visit of the session's user, or with an id
     * of theirs that was denied, that visit sent again.
     */
    Reply addVisit(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonObject d = core.memberDomain(u, domainId);
        if (d == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        long start = visitTime(r.param("start_time"));
        long end = visitTime(r.param("end_time"));
        if (start < 0 || end < 0 || end <= start || end <= System.currentTimeMillis()) {
            return Reply.action(400, "Visit", "Choose a visit time in the future that ends after it starts.");
        }
        JsonObject settings = d.has("visit_settings") ? d.getAsJsonObject("visit_settings") : new JsonObject();
        String purpose = r.param("visit_purpose");
        if (settings.has("visit_purpose") && settings.get("visit_purpose").getAsInt() == 3 && purpose == null) {
            return Reply.action(400, "Visit", "Say what the visit is for.");
        }
        JsonArray ids = new JsonArray();
        JsonElement sent = r.json("visitors");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject visitor = visitors.get(e.getAsInt());
                if (visitor == null || visitor.get("host_id").getAsInt() != u.id) {
                    return Reply.action(400, "Visit", "One of the visitors is not on your list.");
                }
                ids.add(e.getAsInt());
            }
        }
        if (ids.size() == 0) {
            return Reply.action(400, "Visit", "Add at least one visitor.");
        }
        List<JsonObject> newVehicles = new ArrayList<>();
        JsonArray vehicleIds = new JsonArray();
        JsonElement sentVehicles = r.json("vehicles");
        if (sentVehicles != null && sentVehicles.isJsonArray()) {
            for (JsonElement e : sentVehicles.getAsJsonArray()) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (e.isJsonPrimitive() || item.has("id")) {
                    JsonObject vehicle = vehicles.get(e.isJsonPrimitive() ? e.getAsInt() : item.get("id").getAsInt());
                    if (vehicle == null || vehicle.get("host_id").getAsInt() != u.id) {
                        return Reply.action(400, "Visit", "One of the vehicles is not on your list.");
                    }
                    vehicleIds.add(vehicle.get("id"));
                } else if (text(item, "plate_number", "").isEmpty()) {
                    return Reply.action(400, "Visit", "Give the plate number of each vehicle.");
                } else {
                    JsonObject vehicle = new JsonObject();
                    vehicle.addProperty("host_id", u.id);
                    vehicle.addProperty("domain_id", Integer.parseInt(domainId));
                    for (String key : new String[] {"plate_number", "make", "model", "color", "year"}) {
                        vehicle.addProperty(key, text(item, key, ""));
                    }
                    newVehicles.add(vehicle);
                }
            }
        }
        int id = (int) r.longParam("id", 0);
        JsonObject v = visits.get(id);
        if (id > 0 && (v == null || v.get("host_id").getAsInt() != u.id || v.get("status").getAsInt() != VISIT_DENIED)) {
            return Reply.action(400, "Visit", "This visit cannot be sent again.");
        }
        if (v == null) {
            id = nextVisitId++;
            v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("host_id", u.id);
            v.addProperty("domain_id", Integer.parseInt(domainId));
            v.addProperty("code", String.format(Locale.ROOT, "V%06d", id));
            visits.put(id, v);
        }
        for (JsonObject vehicle : newVehicles) {
            vehicle.addProperty("id", nextVehicleId++);
            vehicles.put(vehicle.get("id").getAsInt(), vehicle);
            vehicleIds.add(vehicle.get("id"));
        }
        v.addProperty("start_ms", start);
        v.addProperty("end_ms", end);
        v.addProperty("visit_purpose", valueOr(purpose, ""));
        v.addProperty("status", VISIT_PENDING);
        v.add("visitors", ids);
        v.add("vehicles", vehicleIds);
        return Reply.ok(visitJson(v));
    }

    /** POST VisitorManagement/CancelVisit {domain_id, visit_id}: cancels the host's pending or approved visit not yet over. */
    Reply cancelVisit(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject v = visits.get((int) r.longParam("visit_id", 0));
        if (v == null || v.get("host_id").getAsInt() != u.id) {
            return Reply.action(404, "Visit", "There is no such visit.");
        }
        if (!canCancel(v)) {
            return Reply.action(400, "Visit", "This visit can no longer be canceled.");
        }
        v.addProperty("status", VISIT_CANCELED);
        return Reply.ok(visitJson(v));
    }

    private static boolean isPast(JsonObject v) {
        int status = v.get("status").getAsInt();
        return status == VISIT_CANCELED || status == VISIT_DENIED || v.get("end_ms").getAsLong() <= System.currentTimeMillis();
    }

    private static boolean canCancel(JsonObject v) {
        int status = v.get("status").getAsInt();
        return (status == VISIT_PENDING || status == VISIT_APPROVED) && v.get("end_ms").getAsLong() > System.currentTimeMillis();
    }

    private String visitorNames(JsonObject v) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : v.getAsJsonArray("visitors")) {
            JsonObject visitor = visitors.get(id.getAsInt());
            if (visitor != null) {
                names.append(text(visitor, "first_name", "")).append(' ').append(text(visitor, "last_name", "")).append('\n');
            }
        }
        return names.toString().toLowerCase(Locale.ROOT);
    }

    /** A visit as the app reads it (Visit(JSONObject)): visitors under visit_visitors[].visitor. */
    private JsonObject visitJson(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("domain_id", v.get("domain_id"));
        o.add("host_id", v.get("host_id"));
        o.addProperty("start_time", visitTime(v.get("start_ms").getAsLong()));
        o.addProperty("end_time", visitTime(v.get("end_ms").getAsLong()));
        o.add("status", v.get("status"));
        o.addProperty("checked_in", 0);
        o.add("code", v.get("code"));
        o.addProperty("qr_url", "");
        o.addProperty("visit_purpose", text(v, "visit_purpose", ""));
        JsonArray list = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("visitors")) {
            JsonObject item = new JsonObject();
            item.add("visitor", visitors.containsKey(id.getAsInt()) ? visitors.get(id.getAsInt()).deepCopy() : new JsonObject());
            list.add(item);
        }
        o.add("visit_visitors", list);
        JsonArray vehicleList = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("vehicles")) {
            JsonObject item = new JsonObject();
            item.add("vehicle", vehicles.containsKey(id.getAsInt()) ? vehicles.get(id.getAsInt()).deepCopy() : new JsonObject());
            vehicleList.add(item);
        }
        o.add("visit_vehicles", vehicleList);
        o.addProperty("can_cancel", canCancel(v) ? 1 : 0);
        o.addProperty("can_resubmit", v.get("status").getAsInt() == VISIT_DENIED ? 1 : 0);
        return o;
    }

    private static SimpleDateFormat visitFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String visitTime(long ms) {
        return visitFormat().format(new Date(ms));
    }

    /** A wire time in ms, or -1 when it does not read. */
    private static long visitTime(String text) {
        try {
            return text == null ? -1 : visitFormat().parse(text).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }
}
