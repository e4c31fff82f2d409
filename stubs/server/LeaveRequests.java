// Part of the stand-in for the app's backend (see BackendServer): LeaveRequests (api/v1/LeaveRequests/*):
// each domain's leave types, the days a user is entitled to, the requests they file, and those of
// the team they manage, seeded under "leave" (a request starts on the first working day at or after
// start_in_days days from the server's start and spans days working days) and kept in memory. Saturdays and Sundays are days off and count for no leave; a day is sent as
// its midnight UTC in s, as the app sends it.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class LeaveRequests {

    private static final int PENDING = 0;
    private static final int APPROVED = 1;
    private static final int TAKEN = 3;
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final Backend core;
    /** Leave types: id, domain_id, name, is_limited, days (a year's days of a limited type). */
    private final List<JsonObject> types = new ArrayList<>();
    /** Teams: domain_id, manager_id, members (user ids). */
    private final List<JsonObject> teams = new ArrayList<>();
    /** Requests: id, domain_id, user_id, leave_type_id, start and end (days since the epoch), state, nb_of_days. */
    private final List<JsonObject> requests = new ArrayList<>();
    private int nextId = 1;

    LeaveRequests(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject leave = seed.has("leave") ? seed.getAsJsonObject("leave") : new JsonObject();
        for (JsonElement e : array(leave, "types")) {
            types.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(leave, "teams")) {
            teams.add(e.getAsJsonObject());
        }
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        for (JsonElement e : array(leave, "requests")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            long start = today + r.remove("start_in_days").getAsLong();
            while (offDay(LocalDate.ofEpochDay(start))) {
                start++;
            }
            long end = start;
            for (long left = r.remove("days").getAsLong() - 1; left > 0; left -= offDay(LocalDate.ofEpochDay(end)) ? 0 : 1) {
                end++;
            }
            r.addProperty("start", start);
            r.addProperty("end", end);
            r.addProperty("nb_of_days", workingDays(start, r.get("end").getAsLong(), 0, 0));
            requests.add(r);
            nextId = Math.max(nextId, r.get("id").getAsInt() + 1);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/leaverequests/getentitlements", this::entitlements);
        routes.put("/api/v1/leaverequests/getuserrequests", this::userRequests);
        routes.put("/api/v1/leaverequests/getoffdays", this::offDays);
        routes.put("/api/v1/leaverequests/countdays", this::countDays);
        routes.put("/api/v1/leaverequests/addrequest", this::addRequest);
    }

    private static boolean offDay(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    /** The working days from start to end (epoch days), less half a day for each half day taken. */
    private static double workingDays(long start, long end, int halfDayPm, int halfDayAm) {
        double days = 0;
        for (long d = start; d <= end; d++) {
            days += offDay(LocalDate.ofEpochDay(d)) ? 0 : 1;
        }
        return Math.max(0, days - 0.5 * halfDayPm - 0.5 * halfDayAm);
    }

    private static long epochDay(Request r, String key) {
        return Math.floorDiv(r.longParam(key, 0), 86400L);
    }

    private JsonObject type(String domainId, int id) {
        for (JsonObject t : types) {
            if (t.get("domain_id").getAsString().equals(domainId) && t.get("id").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject typeWire(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("name", t.get("name"));
        o.add("is_limited", t.get("is_limited"));
        return o;
    }

    private static String number(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** A refusal for a user who is not signed in (null) or not in the domain, or null. */
    private Reply refused(User u, Request r) {
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Leave", "You are not a member of this community.");
        }
        return null;
    }

    private static boolean ofTypes(Request r, int typeId) {
        JsonElement types = r.json("types");
        if (types == null || types.isJsonNull()) {
            return true;
        }
        JsonArray list = types.isJsonArray() ? types.getAsJsonArray() : com.google.gson.JsonParser.parseString(types.getAsString()).getAsJsonArray();
        for (JsonElement t : list) {
            if (t.getAsInt() == typeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * GET api/v1/LeaveRequests/GetEntitlements?domain_id&types?: one entitlement a leave type of the
     * domain: its days in all (null for an unlimited type), those still to take, and those asked for
     * and not yet answered.
     */
    synchronized Reply entitlements(Request r) {
        User u = core.sessionUser(r);
        Reply refusal = refused(u, r);
        if (refusal != null) {
            return refusal;
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : types) {
            if (!t.get("domain_id").getAsString().equals(r.param("domain_id")) || !ofTypes(r, t.get("id").getAsInt())) {
                continue;
            }
            double requested = 0;
            double granted = 0;
            for (JsonObject q : requests) {
                if (q.get("user_id").getAsInt() == u.id && q.get("leave_type_id").equals(t.get("id"))) {
                    int state = q.get("state").getAsInt();
                    requested += state == PENDING ? q.get("nb_of_days").getAsDouble() : 0;
                    granted += state == APPROVED || state == TAKEN ? q.get("nb_of_days").getAsDouble() : 0;
                }
            }
            boolean limited = t.get("is_limited").getAsInt() == 1;
            JsonObject count = new JsonObject();
            count.add("count_total", limited ? new com.google.gson.JsonPrimitive(number(t.get("days").getAsDouble())) : JsonNull.INSTANCE);
            count.addProperty("count_available", number(limited ? t.get("days").getAsDouble() - granted - requested : 0));
            count.addProperty("count_requested", number(requested));
            JsonObject e = new JsonObject();
            e.add("leave_type_id", t.get("id"));
            e.add("type", typeWire(t));
            e.add("user_entitlement_count", count);
            e.add("carry_overs", new JsonArray());
            list.add(e);
        }
        JsonObject response = new JsonObject();
        response.add("entitlements", list);
        return Reply.ok(response);
    }

    /**
     * GET api/v1/LeaveRequests/GetUserRequests?domain_id&types?&statuses?&team&archived&from?&page?:
     * the user's own requests, or with team those of the members of the team they manage (with
     * their names); archived ones have ended, the others have not. Soonest first.
     */
    synchronized Reply userRequests(Request r) {
        User u = core.sessionUser(r);
        Reply refusal = refused(u, r);
        if (refusal != null) {
            return refusal;
        }
        boolean team = "1".equals(r.param("team")) || "true".equals(r.param("team"));
        boolean archived = "1".equals(r.param("archived")) || "true".equals(r.param("archived"));
        List<Integer> whose = new ArrayList<>();
        if (!team) {
            whose.add(u.id);
        }
        for (JsonObject t : teams) {
            if (team && t.get("domain_id").getAsString().equals(r.param("domain_id")) && t.get("manager_id").getAsInt() == u.id) {
                for (JsonElement m : t.getAsJsonArray("members")) {
                    whose.add(m.getAsInt());
                }
            }
        }
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : requests) {
            if (q.get("domain_id").getAsString().equals(r.param("domain_id")) && whose.contains(q.get("user_id").getAsInt())
                    && ofTypes(r, q.get("leave_type_id").getAsInt()) && (q.get("end").getAsLong() < today) == archived) {
                found.add(q);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("start").getAsLong(), b.get("start").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject q : found) {
            JsonObject o = new JsonObject();
            o.add("id", q.get("id"));
            o.add("state", q.get("state"));
            JsonObject t = type(q.get("domain_id").getAsString(), q.get("leave_type_id").getAsInt());
            o.add("type", t == null ? JsonNull.INSTANCE : typeWire(t));
            o.addProperty("start_date", LocalDate.ofEpochDay(q.get("start").getAsLong()).atStartOfDay().format(API_DATE));
            o.addProperty("end_date", LocalDate.ofEpochDay(q.get("end").getAsLong()).atStartOfDay().format(API_DATE));
            o.add("nb_of_days", q.get("nb_of_days"));
            User owner = core.user(q.get("user_id").getAsInt());
            o.addProperty("user_name", owner == null ? null : (owner.fname + " " + owner.lname).trim());
            list.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("requests", list);
        return Reply.ok(response);
    }

    /** GET api/v1/LeaveRequests/GetOffDays?domain_id&from&to (s): the weekend days in between, each as its noon UTC. */
    synchronized Reply offDays(Request r) {
        Reply refusal = refused(core.sessionUser(r), r);
        if (refusal != null) {
            return refusal;
        }
        JsonArray list = new JsonArray();
        for (long d = epochDay(r, "from"); d <= epochDay(r, "to"); d++) {
            if (offDay(LocalDate.ofEpochDay(d))) {
                JsonObject o = new JsonObject();
                o.addProperty("date", d * 86400L + 43200L);
                o.addProperty("half_day_start", 0);
                o.addProperty("half_day_end", 0);
                list.add(o);
            }
        }
        JsonObject response = new JsonObject();
        response.add("days_off", list);
        return Reply.ok(response);
    }

    /** GET api/v1/LeaveRequests/CountDays?domain_id&start_date&end_date (s)&half_day_pm&half_day_am: the leave days they take. */
    synchronized Reply countDays(Request r) {
        Reply refusal = refused(core.sessionUser(r), r);
        if (refusal != null) {
            return refusal;
        }
        JsonObject response = new JsonObject();
        response.addProperty("nb_of_days", workingDays(epochDay(r, "start_date"), epochDay(r, "end_date"),
                (int) r.longParam("half_day_pm", 0), (int) r.longParam("half_day_am", 0)));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/LeaveRequests/AddRequest (domain_id, leave_type_id, start_date, end_date in s,
     * half_day_pm, half_day_am): files a pending request; refused when it takes no working day,
     * ends before it starts, or asks for more days of a limited type than are left.
     */
    synchronized Reply addRequest(Request r) {
        User u = core.sessionUser(r);
        Reply refusal = refused(u, r);
        if (refusal != null) {
            return refusal;
        }
        JsonObject t = type(r.param("domain_id"), (int) r.longParam("leave_type_id", 0));
        if (t == null) {
            return Reply.action(400, "Leave", "There is no such leave type.");
        }
        long start = epochDay(r, "start_date");
        long end = epochDay(r, "end_date");
        double days = workingDays(start, end, (int) r.longParam("half_day_pm", 0), (int) r.longParam("half_day_am", 0));
        if (end < start || days == 0) {
            return Reply.action(400, "Leave", "Pick at least one working day.");
        }
        if (t.get("is_limited").getAsInt() == 1) {
            double taken = 0;
            for (JsonObject q : requests) {
                int state = q.get("state").getAsInt();
                if (q.get("user_id").getAsInt() == u.id && q.get("leave_type_id").equals(t.get("id"))
                        && (state == PENDING || state == APPROVED || state == TAKEN)) {
                    taken += q.get("nb_of_days").getAsDouble();
                }
            }
            if (taken + days > t.get("days").getAsDouble()) {
                return Reply.action(400, "Leave", "You do not have that many days left.");
            }
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", nextId++);
        q.addProperty("domain_id", Integer.parseInt(r.param("domain_id")));
        q.addProperty("user_id", u.id);
        q.add("leave_type_id", t.get("id"));
        q.addProperty("start", start);
        q.addProperty("end", end);
        q.addProperty("state", PENDING);
        q.addProperty("nb_of_days", days);
        requests.add(q);
        JsonObject response = new JsonObject();
        response.add("id", q.get("id"));
        response.addProperty("nb_of_days", days);
        return Reply.ok(response);
    }
}
