// Part of the stand-in for the app's backend (see BackendServer): Invoices (api/v1/Invoices/*,
// read by the app's Retrofit services without the envelope): the users' invoices with their line
// items, payments and proofs of payment, kept in memory. The amounts, the status (1 unpaid, 2 paid,
// 3 canceled, 4 partly paid) and the settled date follow from the line items and the payments.
// Dates go over the wire as "yyyy-MM-dd HH:mm:ss" in UTC; the seed gives them in days from now.
// Leases and Landlord read the same invoices (a lease's down payment, deposit and rent).
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

final class Invoices {

    static final int UNPAID = 1, PAID = 2, CANCELED = 3, PARTLY_PAID = 4;
    static final int PAYMENT_PENDING = 1, PAYMENT_DONE = 2;
    static final int METHOD_CHECK = 2, METHOD_ONLINE_CARD = 6;
    private static final int CARD = 2;
    private static final int PAGE = 10;
    private static final long DAY = 24 * 3600_000L;

    private final Backend core;
    private final Payments payments;
    /** Invoices as stored: the seed's fields, dates as wire text, "issuer" an issuing entity's id. */
    private final Map<Integer, JsonObject> invoices = new LinkedHashMap<>();
    /** Issuing entities: billing addresses {id, entity_name, building, ...}. */
    private final Map<Integer, JsonObject> issuers = new LinkedHashMap<>();
    /** Uploaded proofs' bytes, by proof id. */
    private final Map<Integer, Request.Upload> files = new LinkedHashMap<>();
    private int nextId = 9000;

    Invoices(Backend core, JsonObject seed, Payments payments) {
        this.core = core;
        this.payments = payments;
        JsonObject o = seed.has("invoices") ? seed.getAsJsonObject("invoices") : new JsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : array(o, "issuers")) {
            issuers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : array(o, "items")) {
            JsonObject inv = e.getAsJsonObject().deepCopy();
            inv.addProperty("issued_on", date(now - days(inv, "issued_days_ago") * DAY));
            inv.addProperty("due_on", date(now + days(inv, "due_in_days") * DAY));
            for (JsonElement p : array(inv, "payments")) {
                JsonObject pay = p.getAsJsonObject();
                pay.add("invoice_id", inv.get("id"));
                pay.addProperty("received_on", date(now - days(pay, "received_days_ago") * DAY));
                pay.remove("received_days_ago");
            }
            inv.remove("issued_days_ago");
            inv.remove("due_in_days");
            invoices.put(inv.get("id").getAsInt(), inv);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/invoices/getinvoices", this::invoices);
        routes.put("/api/v1/invoices/getinvoice", this::invoice);
        routes.put("/api/v1/invoices/payinvoice", this::pay);
        routes.put("/api/v1/invoices/updateapproval", this::updateApproval);
        routes.put("/api/v1/invoices/addproofofpayment", this::addProofOfPayment);
        routes.put("/api/v1/invoices/getproof", this::proofFile);
    }

    // ---------------------------------------------------------------------------------------
    // The invoices as the other areas read them
    // ---------------------------------------------------------------------------------------

    List<JsonObject> all() {
        return new ArrayList<>(invoices.values());
    }

    JsonObject get(int id) {
        return invoices.get(id);
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long millis(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }

    static long days(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    double gross(JsonObject inv) {
        double gross = 0;
        for (JsonElement e : array(inv, "line_items")) {
            gross += num(e.getAsJsonObject(), "quantity") * num(e.getAsJsonObject(), "unit_price");
        }
        return round(gross);
    }

    double total(JsonObject inv) {
        double net = gross(inv) - round(gross(inv) * num(inv, "discount_percentage") / 100);
        return round(net + round(net * num(inv, "vat_percentage") / 100));
    }

    /** What the successful payments have paid. */
    double paid(JsonObject inv) {
        double paid = 0;
        for (JsonElement e : array(inv, "payments")) {
            if (e.getAsJsonObject().get("status").getAsInt() == PAYMENT_DONE) {
                paid += num(e.getAsJsonObject(), "amount");
            }
        }
        return round(paid);
    }

    double remaining(JsonObject inv) {
        return Math.max(0, round(total(inv) - paid(inv)));
    }

    int status(JsonObject inv) {
        if (inv.has("canceled_on")) {
            return CANCELED;
        }
        if (remaining(inv) == 0) {
            return PAID;
        }
        return paid(inv) > 0 ? PARTLY_PAID : UNPAID;
    }

    /** Not settled or canceled, and its due date has passed. */
    boolean overdue(JsonObject inv) {
        int status = status(inv);
        return (status == UNPAID || status == PARTLY_PAID) && millis(inv.get("due_on").getAsString()) < System.currentTimeMillis();
    }

    private String settledOn(JsonObject inv) {
        String last = "";
        if (status(inv) == PAID) {
            for (JsonElement e : array(inv, "payments")) {
                if (e.getAsJsonObject().get("status").getAsInt() == PAYMENT_DONE) {
                    last = e.getAsJsonObject().get("received_on").getAsString();
                }
            }
        }
        return last;
    }

    /** The invoice as InvoiceNew reads it, the user's default billing address of the domain with it. */
    JsonObject wire(JsonObject inv, Request r) {
        JsonObject o = new JsonObject();
        o.add("id", inv.get("id"));
        o.add("user_id", inv.get("user_id"));
        o.add("source_id", inv.has("lease_id") ? inv.get("lease_id") : inv.get("id"));
        o.addProperty("source", text(inv, "source", ""));
        o.addProperty("status", status(inv));
        o.add("invoice_type", inv.get("invoice_type"));
        o.addProperty("requires_user_approval", inv.has("requires_user_approval") ? inv.get("requires_user_approval").getAsInt() : 0);
        o.addProperty("is_approved", inv.has("is_approved") ? inv.get("is_approved").getAsInt() : 0);
        o.addProperty("is_rejected", inv.has("is_rejected") ? inv.get("is_rejected").getAsInt() : 0);
        o.addProperty("description", text(inv, "description", ""));
        double gross = gross(inv);
        double discount = round(gross * num(inv, "discount_percentage") / 100);
        double net = round(gross - discount);
        o.addProperty("remaining_amount", remaining(inv));
        o.addProperty("total_amount", total(inv));
        o.addProperty("gross_amount", gross);
        o.addProperty("discount_percentage", num(inv, "discount_percentage"));
        o.addProperty("discount_amount", discount);
        o.addProperty("net_amount", net);
        o.addProperty("vat_percentage", num(inv, "vat_percentage"));
        o.addProperty("vat_amount", round(total(inv) - net));
        o.add("currency", inv.get("currency"));
        o.add("issued_on", inv.get("issued_on"));
        o.addProperty("settled_on", settledOn(inv));
        o.addProperty("canceled_on", text(inv, "canceled_on", ""));
        o.add("due_on", inv.get("due_on"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : array(inv, "line_items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("total", round(num(line, "quantity") * num(line, "unit_price")));
            lines.add(line);
        }
        o.add("line_items", lines);
        JsonArray pays = new JsonArray();
        for (JsonElement e : array(inv, "payments")) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            pay.add("currency", inv.get("currency"));
            pays.add(pay);
        }
        o.add("payments", pays);
        JsonArray proofs = new JsonArray();
        for (JsonElement e : array(inv, "payment_proofs")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject proof = new JsonObject();
            proof.add("proof_id", p.get("id"));
            proof.addProperty("proof_url", proofUrl(r, p.get("id").getAsInt()));
            proof.add("proof_type", p.get("type"));
            proof.add("proof_name", p.get("name"));
            proof.add("proof_status", p.get("status"));
            proof.add("proof_rejection_reason", p.get("rejection_reason"));
            proofs.add(proof);
        }
        o.add("payment_proofs", proofs);
        JsonObject issuer = issuers.get(inv.get("issuer").getAsInt());
        o.add("issuing_entity_billing_address", address(issuer, issuer.get("id").getAsInt(), 0));
        User u = core.userById(inv.get("user_id").getAsInt());
        for (JsonObject b : u != null ? u.billingAddresses : new ArrayList<JsonObject>()) {
            if (b.get("domain_id").equals(inv.get("domain_id")) && b.has("is_default") && b.get("is_default").getAsInt() == 1) {
                o.add("user_billing_address", address(b, u.id, 1));
            }
        }
        return o;
    }

    private static JsonObject address(JsonObject b, int userId, int isDefault) {
        JsonObject a = b.deepCopy();
        a.remove("is_default");
        JsonObject link = new JsonObject();
        link.add("id", b.get("id"));
        link.add("billing_address_id", b.get("id"));
        link.add("domain_id", b.get("domain_id"));
        link.addProperty("user_id", userId);
        link.addProperty("is_default", isDefault);
        a.add("user_billing_address", link);
        return a;
    }

    /** The invoice as a lease's payment schedule reads it (leasemanagement Invoice). */
    JsonObject leaseWire(JsonObject inv, Request r) {
        JsonObject o = new JsonObject();
        o.add("id", inv.get("id"));
        o.add("lease_id", inv.get("lease_id"));
        o.add("invoice_type", inv.get("invoice_type"));
        o.addProperty("status", status(inv));
        o.add("currency", inv.get("currency"));
        o.addProperty("total_amount", total(inv));
        o.addProperty("remaining_amount", remaining(inv));
        o.add("due_on", inv.get("due_on"));
        o.addProperty("settled_on", settledOn(inv));
        o.addProperty("canceled_on", text(inv, "canceled_on", ""));
        JsonArray pays = new JsonArray();
        for (JsonElement e : array(inv, "payments")) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            pay.add("currency", inv.get("currency"));
            pays.add(pay);
        }
        o.add("payments", pays);
        JsonArray docs = new JsonArray();
        for (JsonElement e : array(inv, "payment_proofs")) {
            docs.add(document(inv, e.getAsJsonObject(), r));
        }
        o.add("attachments", docs);
        return o;
    }

    /** A proof of payment as InvoiceDocument reads it. */
    private JsonObject document(JsonObject inv, JsonObject proof, Request r) {
        JsonObject d = new JsonObject();
        d.add("doc_id", proof.get("id"));
        d.add("invoice_id", inv.get("id"));
        d.addProperty("doc_url", proofUrl(r, proof.get("id").getAsInt()));
        d.add("doc_type", proof.get("type"));
        d.add("doc_name", proof.get("name"));
        d.add("status", proof.get("status"));
        d.add("rejection_reason", proof.get("rejection_reason"));
        return d;
    }

    private static String proofUrl(Request r, int proofId) {
        return "http://" + r.header("Host") + "/api/v1/Invoices/GetProof?id=" + proofId;
    }

    /**
     * Adds the request's "file" to the invoice as a proof of payment, pending review: 400 with no
     * file, or when the invoice is settled, canceled or rejected.
     */
    Reply addProof(Request r, JsonObject inv) {
        Request.Upload file = r.upload("file");
        if (file == null || file.data.length == 0) {
            return Reply.action(400, "Proof of payment", "Choose a file to upload.");
        }
        int status = status(inv);
        if (status == PAID || status == CANCELED || (inv.has("is_rejected") && inv.get("is_rejected").getAsInt() == 1)) {
            return Reply.action(400, "Proof of payment", "This invoice takes no more payments.");
        }
        JsonObject proof = new JsonObject();
        int id = nextId++;
        proof.addProperty("id", id);
        String name = file.filename;
        proof.addProperty("name", name);
        proof.addProperty("type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "");
        proof.addProperty("status", 1);
        proof.add("rejection_reason", com.google.gson.JsonNull.INSTANCE);
        if (!inv.has("payment_proofs")) {
            inv.add("payment_proofs", new JsonArray());
        }
        inv.getAsJsonArray("payment_proofs").add(proof);
        files.put(id, file);
        return Reply.plain(document(inv, proof, r));
    }

    // ---------------------------------------------------------------------------------------
    // Calls
    // ---------------------------------------------------------------------------------------

    /** The session user's invoice of that id in the request's domain, or null. */
    private JsonObject own(User u, Request r, String id) {
        JsonObject inv = id != null ? invoices.get(Integer.parseInt(id)) : null;
        return inv != null && inv.get("user_id").getAsInt() == u.id
                && inv.get("domain_id").getAsString().equals(r.param("domain_id")) ? inv : null;
    }

    /**
     * GET api/v1/Invoices/GetInvoices?domain_id&page&filter_criteria (1 all, 2 overdue, 3 open:
     * not settled, 4 paid): {items, has_more, current_page}, latest issued first, 10 a page.
     */
    Reply invoices(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        int filter = (int) r.longParam("filter_criteria", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : invoices.values()) {
            if (inv.get("user_id").getAsInt() != u.id || !inv.get("domain_id").getAsString().equals(r.param("domain_id"))) {
                continue;
            }
            int status = status(inv);
            boolean open = status == UNPAID || status == PARTLY_PAID;
            if ((filter == 2 && !overdue(inv)) || (filter == 3 && !open) || (filter == 4 && status != PAID)) {
                continue;
            }
            list.add(inv);
        }
        list.sort((a, b) -> b.get("issued_on").getAsString().compareTo(a.get("issued_on").getAsString()));
        int page = Math.max(1, (int) r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            items.add(wire(list.get(i), r));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("has_more", list.size() > page * PAGE);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }

    /**
     * GET api/v1/Invoices/GetInvoice?id&domain_id: the invoice, to its user or to the user of the
     * entity that issued it (a landlord); 404 otherwise.
     */
    Reply invoice(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject inv = own(u, r, r.param("id"));
        JsonObject issued = r.param("id") != null ? invoices.get(Integer.parseInt(r.param("id"))) : null;
        if (inv == null && issued != null && issued.get("domain_id").getAsString().equals(r.param("domain_id"))
                && issuers.get(issued.get("issuer").getAsInt()).has("user_id")
                && issuers.get(issued.get("issuer").getAsInt()).get("user_id").getAsInt() == u.id) {
            inv = issued;
        }
        return inv == null ? Reply.action(404, "Invoice", "This invoice could not be found.") : Reply.plain(wire(inv, r));
    }

    /**
     * POST api/v1/Invoices/PayInvoice {invoice_id, amount, payment_method (2 card), card_id}:
     * charges the saved card (Payments.charge: 398 / 399 as the card asks) and records the
     * payment; 400 for another method, a card not the user's, an amount past what remains, or an
     * invoice that is settled, canceled, rejected or still waits for the user's approval.
     */
    Reply pay(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject inv = own(u, r, r.param("invoice_id"));
        if (inv == null) {
            return Reply.action(404, "Invoice", "This invoice could not be found.");
        }
        int status = status(inv);
        if (status == PAID || status == CANCELED || (inv.has("is_rejected") && inv.get("is_rejected").getAsInt() == 1)
                || (inv.has("requires_user_approval") && inv.get("requires_user_approval").getAsInt() == 1
                && (!inv.has("is_approved") || inv.get("is_approved").getAsInt() == 0))) {
            return Reply.action(400, "Payment", "This invoice can't be paid now.");
        }
        if (r.longParam("payment_method", 0) != CARD) {
            return Reply.action(400, "Payment", "Choose one of your saved cards.");
        }
        double amount = r.param("amount") != null ? Double.parseDouble(r.param("amount")) : 0;
        if (amount <= 0 || round(amount) > remaining(inv)) {
            return Reply.action(400, "Payment", "The amount is not what this invoice owes.");
        }
        Reply refused = payments.charge(u, payments.order(u, inv.get("domain_id").getAsString(), "invoice", round(amount),
                inv.get("currency").getAsString()), r.param("card_id"), null, null);
        if (refused != null) {
            return refused;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("id", nextId++);
        pay.add("invoice_id", inv.get("id"));
        pay.addProperty("payment_method", METHOD_ONLINE_CARD);
        pay.addProperty("check_id", 0);
        pay.addProperty("status", PAYMENT_DONE);
        pay.addProperty("amount", round(amount));
        pay.addProperty("received_on", date(System.currentTimeMillis()));
        if (!inv.has("payments")) {
            inv.add("payments", new JsonArray());
        }
        inv.getAsJsonArray("payments").add(pay);
        return Reply.plain(wire(inv, r));
    }

    /**
     * POST api/v1/Invoices/UpdateApproval {id, domain_id, user_approval, user_comment}: approves
     * or rejects an invoice that waits for the user's approval; a rejection needs its reason.
     */
    Reply updateApproval(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject inv = own(u, r, r.param("id"));
        if (inv == null) {
            return Reply.action(404, "Invoice", "This invoice could not be found.");
        }
        if (!inv.has("requires_user_approval") || inv.get("requires_user_approval").getAsInt() != 1
                || (inv.has("is_approved") && inv.get("is_approved").getAsInt() == 1)
                || (inv.has("is_rejected") && inv.get("is_rejected").getAsInt() == 1)) {
            return Reply.action(400, "Invoice", "This invoice waits for no approval.");
        }
        boolean approve = Boolean.parseBoolean(r.param("user_approval"));
        if (!approve && r.param("user_comment") == null) {
            return Reply.action(400, "Invoice", "Give a reason for the rejection.");
        }
        inv.addProperty(approve ? "is_approved" : "is_rejected", 1);
        if (!approve) {
            inv.addProperty("user_comment", r.param("user_comment"));
        }
        return Reply.plain(wire(inv, r));
    }

    /** POST api/v1/Invoices/AddProofOfPayment (multipart: domain_id, invoice_id, file): the new proof as a document. */
    Reply addProofOfPayment(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject inv = own(u, r, r.param("invoice_id"));
        return inv == null ? Reply.action(404, "Invoice", "This invoice could not be found.") : addProof(r, inv);
    }

    /** GET api/v1/Invoices/GetProof?id: an uploaded proof's file. */
    Reply proofFile(Request r) {
        Request.Upload file = r.param("id") != null ? files.get(Integer.parseInt(r.param("id"))) : null;
        return file == null ? Reply.action(404, "Proof of payment", "This file could not be found.")
                : Reply.file(file.data, file.type != null ? file.type : "application/octet-stream");
    }
}
