// Part of the stand-in for the app's backend (see BackendServer): the landlord's side of lease
// management (api/v1/LeaseManagement/GetLandlord*, GetLesseesSubmittedForms, read by the app's
// Retrofit services without the envelope): the landlord's units, the dues and payments of their
// leases, the cheques, the revenue figures of a period and the lessees' requests. It keeps no
// state of its own: it reads the units and leases of Leases and the invoices of Invoices, so a
// payment or a signature shows here at once.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Landlord {

    /** A recent's type that the app opens as a landlord's invoice (RecentsUtils). */
    private static final int RECENT_LEASE_INVOICE = 32;
    /** FinancialCommitmentStatus: scheduled, outstanding, processing, collected, overdue. */
    private static final int OUTSTANDING = 2, OVERDUE = 5;
    private static final int CHECK_SCHEDULED = 1, CHECK_PROCESSING = 2;
    private static final int PAGE = 10;

    private final Backend core;
    private final Leases leases;
    private final Invoices invoices;

    Landlord(Backend core, Leases leases, Invoices invoices) {
        this.core = core;
        this.leases = leases;
        this.invoices = invoices;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/leasemanagement/getlandlordmetadata", this::metadata);
        routes.put("/api/v1/leasemanagement/getlandlordrevenue", this::revenue);
        routes.put("/api/v1/leasemanagement/getlandlordunits", this::units);
        routes.put("/api/v1/leasemanagement/getlandlordactivities", this::activities);
        routes.put("/api/v1/leasemanagement/getlandlordpayments", r -> payments(r, false));
        routes.put("/api/v1/leasemanagement/getlandlordcheckpayments", r -> payments(r, true));
        routes.put("/api/v1/leasemanagement/getlandlordinvoices", this::invoices);
        routes.put("/api/v1/leasemanagement/getlesseessubmittedforms", this::lesseesRequests);
    }

    /** The landlord's units in the request's domain. */
    private List<JsonObject> units(User u, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject unit : leases.units()) {
            if (unit.get("landlord_id").getAsInt() == u.id && core.memberDomain(u, r.param("domain_id")) != null) {
                list.add(unit);
            }
        }
        return list;
    }

    /** The leases of the landlord's units. */
    private List<JsonObject> leasesOf(User u, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lease : leases.leases()) {
            if (leases.landlordOf(lease, u) && lease.get("domain_id").getAsString().equals(r.param("domain_id"))) {
                list.add(lease);
            }
        }
        return list;
    }

    /** The invoices of the landlord's leases. */
    private List<JsonObject> invoicesOf(User u, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lease : leasesOf(u, r)) {
            for (JsonObject inv : invoices.all()) {
                if (inv.has("lease_id") && inv.get("lease_id").equals(lease.get("id"))) {
                    list.add(inv);
                }
            }
        }
        return list;
    }

    private String lesseeName(JsonObject inv) {
        User lessee = core.userById(inv.get("user_id").getAsInt());
        return lessee != null ? lessee.fname + " " + lessee.lname : "";
    }

    private static String amount(JsonObject inv, double value) {
        return inv.get("currency").getAsString() + " " + String.format(Locale.US, "%,.2f", value);
    }

    /** An open invoice as a due, or a payment as collected, as Recent reads it. */
    private JsonObject recent(JsonObject inv, JsonObject payment) {
        JsonObject o = new JsonObject();
        o.addProperty("id", payment != null ? payment.get("id").getAsInt() : inv.get("id").getAsInt());
        o.addProperty("type", RECENT_LEASE_INVOICE);
        o.add("item_id", inv.get("id"));
        o.addProperty("title", text(inv, "description", ""));
        if (payment != null) {
            o.addProperty("description", lesseeName(inv) + ", " + amount(inv, payment.get("amount").getAsDouble()));
            o.add("time", payment.get("received_on"));
            o.addProperty("status", "Collected");
            o.addProperty("status_color", "success");
        } else {
            boolean overdue = invoices.overdue(inv);
            o.addProperty("description", lesseeName(inv) + ", " + amount(inv, invoices.remaining(inv)));
            o.add("time", inv.get("due_on"));
            o.addProperty("status", overdue ? "Overdue" : "Due");
            o.addProperty("status_color", overdue ? "danger" : "warning");
        }
        return o;
    }

    /** The open invoices, soonest due first. */
    private List<JsonObject> dues(User u, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : invoicesOf(u, r)) {
            int status = invoices.status(inv);
            if (status == Invoices.UNPAID || status == Invoices.PARTLY_PAID) {
                list.add(inv);
            }
        }
        list.sort((a, b) -> a.get("due_on").getAsString().compareTo(b.get("due_on").getAsString()));
        return list;
    }

    /** The payments of the landlord's invoices, each with its invoice, latest first. */
    private List<JsonObject[]> paymentsOf(User u, Request r) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject inv : invoicesOf(u, r)) {
            for (JsonElement e : array(inv, "payments")) {
                list.add(new JsonObject[] {inv, e.getAsJsonObject()});
            }
        }
        list.sort((a, b) -> b[1].get("received_on").getAsString().compareTo(a[1].get("received_on").getAsString()));
        return list;
    }

    private static JsonObject page(String key, List<JsonElement> all, Request r) {
        int page = Math.max(1, (int) r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            items.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add(key, items);
        body.addProperty("has_more", all.size() > page * PAGE);
        body.addProperty("current_page", page);
        return body;
    }

    private static boolean isLandlord(User u) {
        return u != null && u.landlord;
    }

    /**
     * GET api/v1/LeaseManagement/GetLandlordMetadata: units {vacant (no running lease), total},
     * issues (the lessees' open requests) and tenant_dues_and_payments (the three soonest dues
     * and the latest payment, as recents).
     */
    Reply metadata(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        List<JsonObject> units = units(u, r);
        int vacant = 0;
        for (JsonObject unit : units) {
            if (leases.activeLease(unit) == null) {
                vacant++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("vacant", vacant);
        counts.addProperty("total", units.size());
        JsonArray recents = new JsonArray();
        List<JsonObject> dues = dues(u, r);
        for (int i = 0; i < Math.min(3, dues.size()); i++) {
            recents.add(recent(dues.get(i), null));
        }
        for (JsonObject[] p : paymentsOf(u, r)) {
            if (p[1].get("status").getAsInt() == Invoices.PAYMENT_DONE) {
                recents.add(recent(p[0], p[1]));
                break;
            }
        }
        int issues = 0;
        for (JsonObject s : lesseesSubmissions(u, r)) {
            if (s.get("case").getAsInt() <= 1) {
                issues++;
            }
        }
        JsonObject body = new JsonObject();
        body.add("units", counts);
        body.addProperty("issues", issues);
        body.add("tenant_dues_and_payments", recents);
        return Reply.plain(body);
    }

    /**
     * GET api/v1/LeaseManagement/GetLandlordRevenue?date_range_start&date_range_end (yyyy-MM-dd):
     * for the dates in that range, each as {items, total, subtotal, currency}: scheduled and
     * processing cheques, outstanding and overdue dues, collected payments.
     */
    Reply revenue(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        String from = r.param("date_range_start"), to = r.param("date_range_end");
        if (from == null || to == null || !from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.action(400, "Revenue", "Choose the dates of the period.");
        }
        double[][] sums = new double[5][2];
        String currency = null;
        for (JsonObject inv : invoicesOf(u, r)) {
            currency = inv.get("currency").getAsString();
            String due = inv.get("due_on").getAsString().substring(0, 10);
            int status = invoices.status(inv);
            if ((status == Invoices.UNPAID || status == Invoices.PARTLY_PAID) && due.compareTo(from) >= 0 && due.compareTo(to) <= 0) {
                int kind = invoices.overdue(inv) ? 4 : 1;
                sums[kind][0]++;
                sums[kind][1] += invoices.remaining(inv);
            }
            for (JsonElement e : array(inv, "payments")) {
                JsonObject p = e.getAsJsonObject();
                String day = p.get("received_on").getAsString().substring(0, 10);
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                    continue;
                }
                int kind = p.get("status").getAsInt() == Invoices.PAYMENT_DONE ? 3
                        : p.has("check_status") && p.get("check_status").getAsInt() == CHECK_PROCESSING ? 2 : 0;
                sums[kind][0]++;
                sums[kind][1] += p.get("amount").getAsDouble();
            }
        }
        JsonObject body = new JsonObject();
        String[] keys = {"scheduled", "outstanding", "processing", "collected", "overdue"};
        for (int i = 0; i < keys.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("items", (int) sums[i][0]);
            o.addProperty("total", (int) Math.round(sums[i][1]));
            o.addProperty("subtotal", 0);
            o.addProperty("currency", currency);
            body.add(keys[i], o);
        }
        return Reply.plain(body);
    }

    /** GET api/v1/LeaseManagement/GetLandlordUnits?has_active_lease (1 let, 0 vacant)&page: {units, has_more, current_page}. */
    Reply units(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        boolean let = r.longParam("has_active_lease", 0) == 1;
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject unit : units(u, r)) {
            if ((leases.activeLease(unit) != null) == let) {
                list.add(leases.unitWire(unit, r));
            }
        }
        return Reply.plain(page("units", list, r));
    }

    /**
     * GET api/v1/LeaseManagement/GetLandlordActivities?is_collected (1 the open dues, 2 the
     * collected payments)&page: {recents, has_more, current_page}.
     */
    Reply activities(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        List<JsonElement> list = new ArrayList<>();
        if (r.longParam("is_collected", 1) == 2) {
            for (JsonObject[] p : paymentsOf(u, r)) {
                if (p[1].get("status").getAsInt() == Invoices.PAYMENT_DONE) {
                    list.add(recent(p[0], p[1]));
                }
            }
        } else {
            for (JsonObject inv : dues(u, r)) {
                list.add(recent(inv, null));
            }
        }
        return Reply.plain(page("recents", list, r));
    }

    /**
     * GET api/v1/LeaseManagement/GetLandlordPayments?status&page: the collected payments;
     * GetLandlordCheckPayments?status (1 scheduled, 2 processing)&page: the cheques not yet
     * cashed; both {payments, has_more, current_page}, latest first.
     */
    Reply payments(Request r, boolean cheques) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        int status = (int) r.longParam("status", cheques ? CHECK_SCHEDULED : 2);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject[] p : paymentsOf(u, r)) {
            JsonObject pay = p[1];
            boolean done = pay.get("status").getAsInt() == Invoices.PAYMENT_DONE;
            boolean match = cheques
                    ? !done && pay.get("payment_method").getAsInt() == Invoices.METHOD_CHECK
                    && pay.has("check_status") && pay.get("check_status").getAsInt() == status
                    : done;
            if (match) {
                JsonObject o = pay.deepCopy();
                o.remove("check_status");
                o.add("currency", p[0].get("currency"));
                o.addProperty("amount", String.format(Locale.US, "%.2f", pay.get("amount").getAsDouble()));
                list.add(o);
            }
        }
        return Reply.plain(page("payments", list, r));
    }

    /**
     * GET api/v1/LeaseManagement/GetLandlordInvoices: with id, that invoice of the landlord's
     * leases (leasemanagement Invoice); with status (5 overdue, 2 outstanding) and page, those
     * dues {items, has_more, current_page}, soonest first.
     */
    Reply invoices(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        if (r.param("id") != null) {
            for (JsonObject inv : invoicesOf(u, r)) {
                if (inv.get("id").getAsString().equals(r.param("id"))) {
                    return Reply.plain(invoices.leaseWire(inv, r));
                }
            }
            return Reply.action(404, "Invoice", "This invoice could not be found.");
        }
        int status = (int) r.longParam("status", OVERDUE);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject inv : dues(u, r)) {
            if ((status == OVERDUE) == invoices.overdue(inv) && (status == OVERDUE || status == OUTSTANDING)) {
                list.add(invoices.wire(inv, r));
            }
        }
        return Reply.plain(page("items", list, r));
    }

    /** The submitted requests of the landlord's lessees, as the domain's forms hold them. */
    private List<JsonObject> lesseesSubmissions(User u, Request r) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject domain = core.memberDomain(u, r.param("domain_id"));
        JsonObject forms = domain != null && domain.has("forms") ? domain.getAsJsonObject("forms") : new JsonObject();
        for (JsonElement e : array(forms, "submissions")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonObject lease : leasesOf(u, r)) {
                if (lease.get("lessee_id").equals(s.get("user_id"))) {
                    list.add(s);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * GET api/v1/LeaseManagement/GetLesseesSubmittedForms?domain_id&user_id&per_page&page (a body
     * may name the cases): {submissions[{id, task_title, task_time, case, status, form{name,
     * category{name}}, user_profile{fullname}}], has_more, current_page}, newest first.
     */
    Reply lesseesRequests(Request r) {
        User u = core.sessionUser(r);
        if (!isLandlord(u)) {
            return u == null ? notAuthorized() : Reply.action(403, "Landlord", "You have no units to manage.");
        }
        JsonObject forms = core.memberDomain(u, r.param("domain_id")).getAsJsonObject("forms");
        JsonElement cases = r.json("cases");
        List<JsonElement> list = new ArrayList<>();
        List<JsonObject> submissions = lesseesSubmissions(u, r);
        for (int i = submissions.size() - 1; i >= 0; i--) {
            JsonObject s = submissions.get(i);
            if (cases != null && cases.isJsonArray() && !cases.getAsJsonArray().contains(s.get("case"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("task_title", s.get("title"));
            o.add("task_time", s.get("task_time"));
            o.add("case", s.get("case"));
            o.add("status", s.get("status"));
            JsonObject form = new JsonObject();
            for (JsonElement c : array(forms, "categories")) {
                for (JsonElement f : array(c.getAsJsonObject(), "forms")) {
                    if (f.getAsJsonObject().get("id").equals(s.get("form_id"))) {
                        form.add("id", f.getAsJsonObject().get("id"));
                        form.add("name", f.getAsJsonObject().get("name"));
                        form.add("feature_id", c.getAsJsonObject().get("feature_id"));
                        JsonObject category = new JsonObject();
                        category.add("name", c.getAsJsonObject().get("title"));
                        form.add("category", category);
                    }
                }
            }
            o.add("form", form);
            User lessee = core.userById(s.get("user_id").getAsInt());
            JsonObject profile = new JsonObject();
            profile.addProperty("fullname", lessee != null ? lessee.fname + " " + lessee.lname : "");
            o.add("user_profile", profile);
            list.add(o);
        }
        int perPage = (int) r.longParam("per_page", PAGE);
        int page = Math.max(1, (int) r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            items.add(list.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("submissions", items);
        response.addProperty("has_more", list.size() > page * perPage);
        response.addProperty("current_page", page);
        return Reply.ok(response);
    }
}
