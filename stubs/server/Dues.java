// Part of the stand-in for the app's backend (see BackendServer): a community's dues
// (api/v1/Dues/*), kept in memory: its categories, and each member's dues with their payments. A
// due is paid through a Payments order of order_type "dues" (entity_id, the due's id): the order's
// amount is added to the due's payments, and the due is settled once nothing remains.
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

final class Dues {

    private static final long DAY = 24 * 3600L;

    private final Backend core;
    /** Categories {id, domain_id, title, subtitle}. */
    private final List<JsonObject> categories = new ArrayList<>();
    /** Dues {id, user_id, domain_id, category_id, title, description, amount, currency, issued_on and due_date (s), allow_payment, allow_partial, is_canceled?, cancellation_reason?, payments [{id, amount, currency, date in s}]}. */
    private final List<JsonObject> dues = new ArrayList<>();
    private int nextPaymentId = 1;

    Dues(Backend core, Payments payments, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("dues") ? seed.getAsJsonObject("dues") : new JsonObject();
        array(s, "categories").forEach(e -> categories.add(e.getAsJsonObject()));
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(s, "dues")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("issued_on", now - d.remove("issued_days_ago").getAsLong() * DAY);
            d.addProperty("due_date", now + d.remove("due_in_days").getAsLong() * DAY);
            JsonArray paid = new JsonArray();
            for (JsonElement p : array(d, "payments")) {
                paid.add(payment(p.getAsJsonObject().get("amount").getAsDouble(), text(d, "currency", ""),
                        now - p.getAsJsonObject().get("days_ago").getAsLong() * DAY));
            }
            d.add("payments", paid);
            dues.add(d);
        }
        payments.onPaid("dues", (u, order) -> {
            JsonObject due = due(u, text(order, "domain_id", ""), text(order, "entity_id", ""));
            if (due != null) {
                array(due, "payments").add(payment(order.get("amount").getAsDouble(), text(order, "currency", ""),
                        System.currentTimeMillis() / 1000));
            }
        });
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/dues/get", this::list);
        routes.put("/api/v1/dues/getdue", this::one);
    }

    /**
     * GET api/v1/Dues/Get?domain_id, type, value_search?: the community's categories that hold dues
     * of the user (matching the search in title or description), each with its dues; currency
     * {name}, total_upcoming (what remains of the open dues) and total_paid (all payments).
     */
    Reply list(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonObject domain = core.memberDomain(u, domainId);
        if (!Payments.offers(domain, "dues")) {
            return Reply.action(404, "Dues", "This community has no dues.");
        }
        String needle = r.param("value_search") == null ? "" : r.param("value_search").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        double upcoming = 0, paid = 0;
        String currency = text(domain, "currency", "");
        for (JsonObject c : categories) {
            if (!text(c, "domain_id", "").equals(domainId)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject d : dues) {
                if (d.get("user_id").getAsInt() != u.id || !text(d, "category_id", "").equals(text(c, "id", ""))
                        || !(text(d, "title", "") + " " + text(d, "description", "")).toLowerCase(Locale.ROOT).contains(needle)) {
                    continue;
                }
                JsonObject shown = shown(d);
                items.add(shown);
                currency = text(d, "currency", currency);
                paid += shown.get("payment_amount").getAsDouble() - shown.get("remaining_amount").getAsDouble();
                if (!shown.get("is_settled").getAsBoolean() && !shown.get("is_canceled").getAsBoolean()) {
                    upcoming += shown.get("remaining_amount").getAsDouble();
                }
            }
            if (items.size() > 0) {
                JsonObject category = c.deepCopy();
                category.add("dues", items);
                list.add(category);
            }
        }
        JsonObject name = new JsonObject();
        name.addProperty("name", currency);
        JsonObject response = new JsonObject();
        response.add("categories", list);
        response.add("currency", name);
        response.addProperty("total_upcoming", upcoming);
        response.addProperty("total_paid", paid);
        return Reply.ok(response);
    }

    /** GET api/v1/Dues/GetDue?domain_id, id: {due}; 404 for a due that is not the user's. */
    Reply one(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject due = due(u, r.param("domain_id"), r.param("id"));
        if (due == null) {
            return Reply.action(404, "Dues", "This due is not available.");
        }
        JsonObject response = new JsonObject();
        response.add("due", shown(due));
        return Reply.ok(response);
    }

    private JsonObject due(User u, String domainId, String id) {
        for (JsonObject d : dues) {
            if (d.get("user_id").getAsInt() == u.id && text(d, "domain_id", "").equals(domainId) && text(d, "id", "").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The due as the app reads it: amounts, its state from its payments and dates, and whether it can still be paid. */
    private static JsonObject shown(JsonObject d) {
        double amount = d.get("amount").getAsDouble(), paid = 0;
        long last = 0;
        for (JsonElement p : array(d, "payments")) {
            paid += p.getAsJsonObject().get("amount").getAsDouble();
            last = Math.max(last, p.getAsJsonObject().get("date").getAsLong());
        }
        boolean canceled = d.has("is_canceled") && d.get("is_canceled").getAsBoolean();
        boolean settled = !canceled && paid >= amount;
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "title", "description", "issued_on", "due_date", "allow_partial", "cancellation_reason", "payments"}) {
            if (d.has(key)) {
                o.add(key, d.get(key));
            }
        }
        o.addProperty("payment_amount", String.valueOf(amount));
        o.add("payment_currency", d.get("currency"));
        o.addProperty("remaining_amount", Math.max(0, amount - paid));
        o.addProperty("is_settled", settled);
        o.addProperty("is_partially_settled", !settled && paid > 0);
        o.addProperty("is_canceled", canceled);
        o.addProperty("is_overdue", !settled && !canceled && d.get("due_date").getAsLong() < System.currentTimeMillis() / 1000);
        if (settled) {
            o.addProperty("settlement_date", last);
        } else {
            o.add("settlement_date", null);
        }
        o.addProperty("allow_payment", settled || canceled ? 0 : text(d, "allow_payment", "1").equals("0") ? 0 : 1);
        return o;
    }

    private JsonObject payment(double amount, String currency, long date) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextPaymentId++);
        p.addProperty("amount", String.valueOf(amount));
        p.addProperty("currency", currency);
        p.addProperty("date", date);
        return p;
    }
}
