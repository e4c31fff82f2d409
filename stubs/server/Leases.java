// Part of the stand-in for the app's backend (see BackendServer): Lease management
// (api/v1/LeaseManagement/*, read by the app's Retrofit services without the envelope): buildings,
// units and leases with their documents, attachments and members, kept in memory. A lease's
// status: 2 pending, 3 active, 4 expired; a document's: 1 pending review, 2 approved, 3 rejected.
// Its invoices (down payment, security deposit, rent) are Invoices' own; Landlord and Marketplace
// read the units and leases from here. Dates go over the wire as "yyyy-MM-dd HH:mm:ss" in UTC;
// the seed gives them in days from now.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Leases {

    static final int PENDING = 2, ACTIVE = 3;
    private static final int DOC_PENDING = 1, DOC_APPROVED = 2;
    private static final int INVOICE_PAGE = 10;
    private static final long DAY = 24 * 3600_000L;

    private final Backend core;
    private final Invoices invoices;
    private final Map<Integer, JsonObject> buildings = new LinkedHashMap<>();
    /** Units: {id, building_id, landlord_id, name, unit_type, area, area_unit, floor, capacity, images, attachments}. */
    private final Map<Integer, JsonObject> units = new LinkedHashMap<>();
    /** Leases as stored: the wire fields, "documents", "members" and the invoice ids of "down_payment_id", "security_deposit_id". */
    private final Map<Integer, JsonObject> leases = new LinkedHashMap<>();
    /** The bytes of uploaded documents, by document id. */
    private final Map<Integer, Request.Upload> files = new LinkedHashMap<>();
    private int nextId = 9500;

    Leases(Backend core, JsonObject seed, Invoices invoices) {
        this.core = core;
        this.invoices = invoices;
        JsonObject o = seed.has("leases") ? seed.getAsJsonObject("leases") : new JsonObject();
        for (JsonElement e : array(o, "buildings")) {
            buildings.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(o, "units")) {
            units.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : array(o, "leases")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("start_time", Invoices.date(now + Invoices.days(l, "starts_in_days") * DAY));
            l.addProperty("end_time", Invoices.date(now + Invoices.days(l, "ends_in_days") * DAY));
            if (l.has("signed_days_ago")) {
                l.addProperty("signed_on", Invoices.date(now - Invoices.days(l, "signed_days_ago") * DAY));
            }
            l.remove("starts_in_days");
            l.remove("ends_in_days");
            l.remove("signed_days_ago");
            leases.put(l.get("id").getAsInt(), l);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/leasemanagement/getleases", this::getLeases);
        routes.put("/api/v1/leasemanagement/getmembers", this::members);
        routes.put("/api/v1/leasemanagement/getinvoices", this::leaseInvoices);
        routes.put("/api/v1/leasemanagement/getdocument", this::document);
        routes.put("/api/v1/leasemanagement/signlease", this::sign);
        routes.put("/api/v1/leasemanagement/addproofofpayment", this::addProofOfPayment);
        routes.put("/api/v1/leasemanagement/uploaddocument", this::uploadDocument);
        routes.put("/api/v1/leasemanagement/invitemember", this::inviteMember);
        routes.put("/api/v1/leasemanagement/deletemember", this::deleteMember);
        routes.put("/files/lease-attachment", this::attachment);
    }

    // ---------------------------------------------------------------------------------------
    // Units and leases as the other areas read them
    // ---------------------------------------------------------------------------------------

    List<JsonObject> units() {
        return new ArrayList<>(units.values());
    }

    List<JsonObject> leases() {
        return new ArrayList<>(leases.values());
    }

    JsonObject unit(int id) {
        return units.get(id);
    }

    /** The unit's lease that runs now, or null. */
    JsonObject activeLease(JsonObject unit) {
        for (JsonObject l : leases.values()) {
            if (l.get("unit_id").equals(unit.get("id")) && l.get("status").getAsInt() == ACTIVE) {
                return l;
            }
        }
        return null;
    }

    /** The unit as LeaseUnit and MarketplaceUnit read it, its building with it. */
    JsonObject unitWire(JsonObject unit, Request r) {
        JsonObject o = unit.deepCopy();
        o.remove("building_id");
        o.remove("landlord_id");
        o.add("images", attachments(unit, "images", r));
        o.add("attachments", attachments(unit, "attachments", r));
        JsonObject b = buildings.get(unit.get("building_id").getAsInt());
        JsonObject building = b.deepCopy();
        building.add("images", attachments(b, "images", r));
        building.add("attachments", attachments(b, "attachments", r));
        o.add("building", building);
        return o;
    }

    /** Attachments {id, name, type} with their url on this server. */
    private static JsonArray attachments(JsonObject owner, String key, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(owner, key)) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("content");
            a.addProperty("url", "http://" + r.header("Host") + "/files/lease-attachment?id=" + a.get("id").getAsInt());
            list.add(a);
        }
        return list;
    }

    private JsonObject findAttachment(int id) {
        List<JsonObject> owners = new ArrayList<>(buildings.values());
        owners.addAll(units.values());
        owners.addAll(leases.values());
        for (JsonObject owner : owners) {
            for (String key : new String[] {"images", "attachments"}) {
                for (JsonElement e : array(owner, key)) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject lessee(int id) {
        User u = core.userById(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("first_name", u != null ? u.fname : "");
        o.addProperty("last_name", u != null ? u.lname : "");
        o.addProperty("email", u != null ? u.email : "");
        o.addProperty("phone", u != null ? u.phone : "");
        return o;
    }

    private static JsonObject member(JsonObject lease, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("lease_id", lease.get("id"));
        if (!o.has("photo")) {
            o.addProperty("photo", "");
        }
        return o;
    }

    /** The user's membership of the lease (not as its lessee), or null. */
    private static JsonObject membership(JsonObject lease, User u) {
        for (JsonElement e : array(lease, "members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("email").getAsString().equalsIgnoreCase(u.email)) {
                return member(lease, m);
            }
        }
        return null;
    }

    private boolean isLessee(JsonObject lease, User u) {
        return lease.get("lessee_id").getAsInt() == u.id;
    }

    private boolean isLandlord(JsonObject lease, User u) {
        JsonObject unit = units.get(lease.get("unit_id").getAsInt());
        return unit != null && unit.get("landlord_id").getAsInt() == u.id;
    }

    /** The lease of that id if the user is its lessee or member, in the domain asked for; else null. */
    private JsonObject own(User u, Request r, String id) {
        JsonObject l = id != null ? leases.get(Integer.parseInt(id)) : null;
        return l != null && l.get("domain_id").getAsString().equals(r.param("domain_id"))
                && (isLessee(l, u) || membership(l, u) != null) ? l : null;
    }

    private JsonObject documentWire(JsonObject lease, JsonObject doc, Request r) {
        JsonObject o = new JsonObject();
        o.add("doc_id", doc.get("id"));
        o.add("lease_id", lease.get("id"));
        o.add("upload_object_name", doc.get("title"));
        o.add("is_required", doc.get("is_required"));
        o.add("status", doc.get("status"));
        boolean hasFile = doc.has("name");
        o.add("doc_url", hasFile ? new com.google.gson.JsonPrimitive("http://" + r.header("Host")
                + "/api/v1/LeaseManagement/GetDocument?lease_id=" + lease.get("id").getAsInt() + "&upload_id=" + doc.get("id").getAsInt()) : JsonNull.INSTANCE);
        o.add("doc_type", hasFile ? doc.get("type") : JsonNull.INSTANCE);
        o.add("doc_name", hasFile ? doc.get("name") : JsonNull.INSTANCE);
        o.add("rejection_reason", doc.has("rejection_reason") ? doc.get("rejection_reason") : JsonNull.INSTANCE);
        return o;
    }

    /** The lease as the app's Lease reads it, for this user (membership when not its lessee). */
    private JsonObject wire(JsonObject lease, User u, Request r) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "domain_id", "title", "start_time", "end_time", "unit_id", "status",
                "terms_conditions", "lessee_id", "lessee_can_invite", "lessee_invite_limit", "signed_on", "lessee_signature", "is_signable"}) {
            o.add(key, lease.has(key) ? lease.get(key) : JsonNull.INSTANCE);
        }
        int count = 0;
        for (JsonObject inv : invoices.all()) {
            if (inv.has("lease_id") && inv.get("lease_id").equals(lease.get("id"))) {
                count++;
            }
        }
        o.addProperty("invoices_count", count);
        o.add("unit", unitWire(units.get(lease.get("unit_id").getAsInt()), r));
        o.add("lessee", lessee(lease.get("lessee_id").getAsInt()));
        JsonArray docs = new JsonArray();
        for (JsonElement e : array(lease, "documents")) {
            docs.add(documentWire(lease, e.getAsJsonObject(), r));
        }
        o.add("lease_documents", docs);
        o.add("attachments", attachments(lease, "attachments", r));
        for (String key : new String[] {"down_payment", "security_deposit"}) {
            JsonObject inv = lease.has(key + "_id") ? invoices.get(lease.get(key + "_id").getAsInt()) : null;
            o.add(key, inv != null ? invoices.wire(inv, r) : JsonNull.INSTANCE);
        }
        JsonObject membership = isLessee(lease, u) ? null : membership(lease, u);
        o.add("membership", membership != null ? membership : JsonNull.INSTANCE);
        return o;
    }

    private boolean requiredPaymentsPaid(JsonObject lease) {
        for (String key : new String[] {"down_payment_id", "security_deposit_id"}) {
            if (lease.has(key) && invoices.status(invoices.get(lease.get(key).getAsInt())) != Invoices.PAID) {
                return false;
            }
        }
        return true;
    }

    private static boolean requiredDocumentsApproved(JsonObject lease) {
        for (JsonElement e : array(lease, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("is_required").getAsBoolean() && d.get("status").getAsInt() != DOC_APPROVED) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------
    // Calls
    // ---------------------------------------------------------------------------------------

    /**
     * GET api/v1/LeaseManagement/GetLeases?domain_id[&lease_id]: without an id {leases} (the
     * user's, as lessee or member), with one {lease}; 404 when that lease is not the user's.
     */
    Reply getLeases(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject body = new JsonObject();
        if (r.param("lease_id") != null) {
            JsonObject l = own(u, r, r.param("lease_id"));
            if (l == null) {
                return Reply.action(404, "Lease", "This lease could not be found.");
            }
            body.add("lease", wire(l, u, r));
            return Reply.plain(body);
        }
        JsonArray list = new JsonArray();
        for (JsonObject l : leases.values()) {
            if (own(u, r, l.get("id").getAsString()) != null) {
                list.add(wire(l, u, r));
            }
        }
        body.add("leases", list);
        return Reply.plain(body);
    }

    /** GET api/v1/LeaseManagement/GetMembers?lease_id: the lease's members, a plain array. */
    Reply members(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(l, "members")) {
            list.add(member(l, e.getAsJsonObject()));
        }
        return Reply.plain(list);
    }

    /**
     * GET api/v1/LeaseManagement/GetInvoices: with id, that invoice of the user's leases
     * (leasemanagement Invoice); with lease_id, unpaid, paid and page, the lease's payment
     * schedule {invoices, has_more, current_page}, by due date, 10 a page.
     */
    Reply leaseInvoices(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (r.param("id") != null) {
            JsonObject inv = invoices.get(Integer.parseInt(r.param("id")));
            JsonObject l = inv != null && inv.has("lease_id") ? own(u, r, inv.get("lease_id").getAsString()) : null;
            return l == null ? Reply.action(404, "Invoice", "This invoice could not be found.") : Reply.plain(invoices.leaseWire(inv, r));
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        boolean unpaid = r.longParam("unpaid", 1) == 1, paid = r.longParam("paid", 1) == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : invoices.all()) {
            if (inv.has("lease_id") && inv.get("lease_id").equals(l.get("id"))) {
                boolean settled = invoices.status(inv) == Invoices.PAID;
                if ((settled && paid) || (!settled && unpaid)) {
                    list.add(inv);
                }
            }
        }
        list.sort((a, b) -> a.get("due_on").getAsString().compareTo(b.get("due_on").getAsString()));
        int page = Math.max(1, (int) r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * INVOICE_PAGE; i < Math.min(list.size(), page * INVOICE_PAGE); i++) {
            items.add(invoices.wire(list.get(i), r));
        }
        JsonObject body = new JsonObject();
        body.add("invoices", items);
        body.addProperty("has_more", list.size() > page * INVOICE_PAGE);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }

    /** GET api/v1/LeaseManagement/GetDocument?lease_id&upload_id: a lease document's file. */
    Reply document(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = r.param("lease_id") != null ? leases.get(Integer.parseInt(r.param("lease_id"))) : null;
        if (l != null && (isLessee(l, u) || isLandlord(l, u))) {
            for (JsonElement e : array(l, "documents")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("id").getAsString().equals(r.param("upload_id")) && d.has("name")) {
                    Request.Upload file = files.get(d.get("id").getAsInt());
                    return file != null ? Reply.file(file.data, valueOrType(file.type))
                            : Reply.file(text(d, "content", "").getBytes(StandardCharsets.UTF_8), "text/plain");
                }
            }
        }
        return Reply.action(404, "Document", "This document could not be found.");
    }

    private static String valueOrType(String type) {
        return type != null ? type : "application/octet-stream";
    }

    /** GET /files/lease-attachment?id: a building's, unit's or lease's attachment (its seeded text). */
    Reply attachment(Request r) {
        JsonObject a = r.param("id") != null ? findAttachment(Integer.parseInt(r.param("id"))) : null;
        return a == null ? Reply.action(404, "Attachment", "This file could not be found.")
                : Reply.file(text(a, "content", "").getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    /**
     * POST api/v1/LeaseManagement/SignLease?lease_id {lease_id, signature (base64 of the typed
     * name)}: the lessee signs a pending, signable lease once its required documents are approved
     * and its down payment and deposit are paid; the lease is then active. 400 otherwise.
     */
    Reply sign(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null || !isLessee(l, u)) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        String signature = r.param("signature") != null
                ? new String(Base64.getDecoder().decode(r.param("signature")), StandardCharsets.UTF_8).trim() : "";
        if (l.get("status").getAsInt() != PENDING || !l.get("is_signable").getAsBoolean()) {
            return Reply.action(400, "Sign the lease", "This lease can't be signed.");
        }
        if (!requiredDocumentsApproved(l) || !requiredPaymentsPaid(l)) {
            return Reply.action(400, "Sign the lease", "The required documents and payments are not complete yet.");
        }
        if (signature.length() < 3) {
            return Reply.action(400, "Sign the lease", "Type your full name to sign.");
        }
        l.addProperty("lessee_signature", signature);
        l.addProperty("signed_on", Invoices.date(System.currentTimeMillis()));
        l.addProperty("status", ACTIVE);
        return Reply.plain(wire(l, u, r));
    }

    /**
     * POST api/v1/LeaseManagement/UploadDocument (multipart: domain_id, lease_id, upload_id,
     * file): the lessee's file for one of the lease's documents, pending review again; with no
     * file the document's file is removed. 400 for an approved document.
     */
    Reply uploadDocument(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null || !isLessee(l, u)) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        for (JsonElement e : array(l, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("id").getAsString().equals(r.param("upload_id"))) {
                continue;
            }
            if (d.get("status").getAsInt() == DOC_APPROVED) {
                return Reply.action(400, "Documents", "This document is approved already.");
            }
            Request.Upload file = r.upload("file");
            d.addProperty("status", DOC_PENDING);
            d.remove("rejection_reason");
            if (file == null || file.data.length == 0) {
                d.remove("name");
                d.remove("type");
                files.remove(d.get("id").getAsInt());
            } else {
                d.addProperty("name", file.filename);
                d.addProperty("type", file.filename.contains(".")
                        ? file.filename.substring(file.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "");
                files.put(d.get("id").getAsInt(), file);
            }
            return Reply.plain(documentWire(l, d, r));
        }
        return Reply.action(404, "Documents", "This document could not be found.");
    }

    /**
     * POST api/v1/LeaseManagement/AddProofOfPayment (multipart: domain_id, lease_id, invoice_id,
     * file): a proof of payment for one of the lease's invoices, from its lessee or landlord.
     */
    Reply addProofOfPayment(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = r.param("lease_id") != null ? leases.get(Integer.parseInt(r.param("lease_id"))) : null;
        JsonObject inv = r.param("invoice_id") != null ? invoices.get(Integer.parseInt(r.param("invoice_id"))) : null;
        if (l == null || inv == null || !l.get("id").equals(inv.get("lease_id")) || !(isLessee(l, u) || isLandlord(l, u))) {
            return Reply.action(404, "Invoice", "This invoice could not be found.");
        }
        return invoices.addProof(r, inv);
    }

    /**
     * POST api/v1/LeaseManagement/InviteMember {domain_id, lease_id, email, fname, lname, role}:
     * the lessee adds a member to an active lease that allows it, up to its invite limit; 400 for
     * an empty field, a known e-mail or a full lease.
     */
    Reply inviteMember(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null || !isLessee(l, u)) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        String email = r.param("email"), fname = r.param("fname"), lname = r.param("lname");
        if (email == null || fname == null || lname == null || !email.contains("@")) {
            return Reply.action(400, "Lease members", "Fill in the member's name and e-mail address.");
        }
        if (l.get("status").getAsInt() != ACTIVE || l.get("lessee_can_invite").getAsInt() == 0) {
            return Reply.action(400, "Lease members", "This lease takes no members.");
        }
        JsonArray members = array(l, "members");
        if (members.size() >= l.get("lessee_invite_limit").getAsInt()) {
            return Reply.action(400, "Lease members", "This lease has all the members it allows.");
        }
        for (JsonElement e : members) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email) || email.equalsIgnoreCase(u.email)) {
                return Reply.action(400, "Lease members", "This person is on the lease already.");
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("user_id", 0);
        m.addProperty("first_name", fname);
        m.addProperty("last_name", lname);
        m.addProperty("email", email);
        m.addProperty("role", r.longParam("role", 2));
        if (!l.has("members")) {
            l.add("members", members);
        }
        members.add(m);
        return Reply.plain(member(l, m));
    }

    /** POST api/v1/LeaseManagement/DeleteMember {domain_id, lease_id, member_id}: the lessee removes a member. */
    Reply deleteMember(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject l = own(u, r, r.param("lease_id"));
        if (l == null || !isLessee(l, u)) {
            return Reply.action(404, "Lease", "This lease could not be found.");
        }
        JsonArray members = array(l, "members");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("member_id"))) {
                members.remove(i);
                return Reply.plain(new JsonObject());
            }
        }
        return Reply.action(404, "Lease members", "This member could not be found.");
    }

    /** The landlord's units' owner check, for Landlord. */
    boolean landlordOf(JsonObject lease, User u) {
        return isLandlord(lease, u);
    }
}
