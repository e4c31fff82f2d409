// Part of the stand-in for the app's backend (see BackendServer): Attendance (api/v1/Attendance/*):
// each user's check-ins and check-outs in a domain, kept in memory while the server runs, and the
// week of records that the attendance screen shows. Days and times are the server's local ones;
// Saturday and Sunday are days off. A domain's check-in rules (attendance_settings) are seeded
// with the domain and sent with its features.
package server;

import static server.Backend.notAuthorized;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Attendance {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);

    private final Backend core;
    /** Each user's visits by "domain/user": check-in and check-out times in s (check-out 0 while in). */
    private final Map<String, List<long[]>> visits = new HashMap<>();

    Attendance(Backend core) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/attendance/getattendancerecords", this::records);
        routes.put("/api/v1/attendance/checkincheckout", this::checkInOut);
    }

    private List<long[]> visitsOf(User u, Request r) {
        return visits.computeIfAbsent(r.param("domain_id") + "/" + u.id, k -> new ArrayList<>());
    }

    private static boolean checkedIn(List<long[]> list) {
        return !list.isEmpty() && list.get(list.size() - 1)[1] == 0;
    }

    /**
     * GET api/v1/Attendance/GetAttendanceRecords?domain_id&time (s): the seven days, Sunday to
     * Saturday, of the week holding that time, keyed by date (yyyy-MM-dd, so that they sort in
     * order): the first check-in, the last check-out and the time spent, "-" where there is none,
     * and is_working "0" on a day off; checked_in tells whether the user is in now.
     */
    synchronized Reply records(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Attendance", "You are not a member of this community.");
        }
        ZoneId zone = ZoneId.systemDefault();
        List<long[]> list = visitsOf(u, r);
        LocalDate sunday = Instant.ofEpochSecond(r.longParam("time", System.currentTimeMillis() / 1000)).atZone(zone)
                .toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        JsonObject records = new JsonObject();
        for (int i = 0; i < 7; i++) {
            LocalDate day = sunday.plusDays(i);
            long start = day.atStartOfDay(zone).toEpochSecond();
            long end = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            long first = 0;
            long last = 0;
            long spent = 0;
            long now = System.currentTimeMillis() / 1000;
            for (long[] visit : list) {
                if (visit[0] >= start && visit[0] < end) {
                    first = first == 0 ? visit[0] : first;
                    last = visit[1];
                    spent += (visit[1] == 0 ? now : visit[1]) - visit[0];
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("checkin_time", first == 0 ? "-" : clock(first, zone));
            record.addProperty("checkout_time", last == 0 ? "-" : clock(last, zone));
            record.addProperty("working_duration", first == 0 ? "-"
                    : String.format(Locale.ROOT, "%d:%02d", Duration.ofSeconds(spent).toHours(), Duration.ofSeconds(spent).toMinutesPart()));
            boolean off = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            record.addProperty("is_working", off ? "0" : "1");
            records.add(day.toString(), record);
        }
        JsonObject response = new JsonObject();
        response.add("records", records);
        response.addProperty("checked_in", checkedIn(list));
        return Reply.ok(response);
    }

    private static String clock(long seconds, ZoneId zone) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), zone).format(TIME);
    }

    /**
     * POST api/v1/Attendance/CheckinCheckout (JSON: domain_id, mode 1 check-in or 2 check-out,
     * is_automatic, time in s, in_geofence, geofence_id?, beacon_id?): starts or ends the user's
     * visit; a check-in while in, or a check-out while out, is refused.
     */
    synchronized Reply checkInOut(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Attendance", "You are not a member of this community.");
        }
        List<long[]> list = visitsOf(u, r);
        long time = r.longParam("time", System.currentTimeMillis() / 1000);
        String mode = r.param("mode");
        if ("1".equals(mode)) {
            if (checkedIn(list)) {
                return Reply.action(400, "Attendance", "You are already checked in.");
            }
            list.add(new long[] {time, 0});
        } else if ("2".equals(mode)) {
            if (!checkedIn(list)) {
                return Reply.action(400, "Attendance", "You are not checked in.");
            }
            list.get(list.size() - 1)[1] = Math.max(time, list.get(list.size() - 1)[0]);
        } else {
            return Reply.action(400, "Attendance", "Check in or check out.");
        }
        JsonObject response = new JsonObject();
        response.addProperty("mode", Integer.parseInt(mode));
        response.addProperty("checked_in", checkedIn(list));
        return Reply.ok(response);
    }
}
