// Part of the stand-in for the app's backend (see BackendServer): donations to a community's causes
// (api/v1/Donations/*), kept in memory: the currencies a community takes gifts in, each between
// its least and largest amount, the donations made, and each member's monthly pledges. A gift is
// charged to a saved card through a Payments order of order_type "donation", or comes with the
// order that the card's web page paid; a monthly gift is a pledge as well until it is stopped. The
// causes are the "donation" entities (building_services.entities); their list tells how many
// active pledges the member has.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Donations {

    private static final long DAY = 24 * 3600L;

    private final Backend core;
    private final Payments payments;
    /** Currencies {currency_id, domain_id, currency_name, min_payment, max_payment}. */
    private final List<JsonObject> currencies = new ArrayList<>();
    /** The causes' titles by entity id. */
    private final Map<String, String> causes = new HashMap<>();
    /** Donations {id, user_id, domain_id, entity_id, currency, total, is_anonymously, behalf_on, order_id}. */
    private final List<JsonObject> donations = new ArrayList<>();
    /** Pledges {id, user_id, domain_id, donation_profile_id, currency, payment_amount, is_monthly, is_active, is_anonymously, behalf_of, next_billing in s}. */
    private final List<JsonObject> pledges = new ArrayList<>();
    private int nextId = 1;

    Donations(Backend core, Payments payments, JsonObject seed) {
        this.core = core;
        this.payments = payments;
        JsonObject s = seed.has("donations") ? seed.getAsJsonObject("donations") : new JsonObject();
        array(s, "currencies").forEach(e -> currencies.add(e.getAsJsonObject()));
        JsonObject places = seed.has("building_services") ? seed.getAsJsonObject("building_services") : new JsonObject();
        for (JsonElement e : array(places, "entities")) {
            if ("donation".equals(text(e.getAsJsonObject(), "type", ""))) {
                causes.put(text(e.getAsJsonObject(), "id", ""), text(e.getAsJsonObject(), "title", ""));
            }
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(s, "pledges")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("id", nextId++);
            p.addProperty("next_billing", now + p.remove("next_billing_in_days").getAsLong() * DAY);
            pledges.add(p);
        }
    }

    /** Registered after the entities' list, whose answer for the donation causes it completes. */
    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/donations/getcurrencies", this::currencies);
        routes.put("/api/v1/donations/adddonation", this::add);
        routes.put("/api/v1/donations/getpledges", this::pledges);
        routes.put("/api/v1/donations/deactivatepledge", this::deactivate);
        Function<Request, Reply> entities = routes.get("/api/v1/entities/getentities");
        routes.put("/api/v1/entities/getentities", r -> {
            Reply reply = entities.apply(r);
            User u = core.sessionUser(r);
            if (reply.status == 200 && u != null && "donation".equals(r.param("type"))) {
                long active = pledges.stream().filter(p -> mine(u, r.param("domain_id"), p) && p.get("is_active").getAsInt() == 1).count();
                reply.body.getAsJsonObject().addProperty("recurring_donations_count", active);
            }
            return reply;
        });
    }

    /** GET api/v1/Donations/GetCurrencies?domain_id: currencies [{id, currency_id, currency_name, min_payment, max_payment}]; 404 without the donations feature. */
    Reply currencies(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (!Payments.offers(core.memberDomain(u, domainId), "donations")) {
            return Reply.action(404, "Donations", "This community takes no donations.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : currencies) {
            if (text(c, "domain_id", "").equals(domainId)) {
                JsonObject shown = c.deepCopy();
                shown.add("id", c.get("currency_id"));
                list.add(shown);
            }
        }
        JsonObject response = new JsonObject();
        response.add("currencies", list);
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Donations/AddDonation: domain_id, is_anonymously, currency_id, total, entity_id,
     * behalf_on?, is_monthly ("1" monthly), and either payment_method_id (a saved card, charged
     * here) or order_id (a donation order the card's web page paid). 400 for an amount outside the
     * currency's range, a cause that is not one, or an order not paid; the card's own steps (398,
     * 399) as Payments.charge gives them. A monthly gift is a pledge, next billed in a month.
     */
    Reply add(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonObject currency = null;
        for (JsonObject c : currencies) {
            if (text(c, "domain_id", "").equals(domainId) && text(c, "currency_id", "").equals(r.param("currency_id"))) {
                currency = c;
            }
        }
        double total = r.param("total") == null ? 0 : Double.parseDouble(r.param("total"));
        if (core.memberDomain(u, domainId) == null || currency == null) {
            return Reply.action(400, "Donation", "Choose one of the community's currencies.");
        }
        if (total < currency.get("min_payment").getAsDouble() || total > currency.get("max_payment").getAsDouble()) {
            return Reply.action(400, "Donation", "The amount is outside what this currency takes.");
        }
        if (!causes.containsKey(String.valueOf(r.param("entity_id")))) {
            return Reply.action(400, "Donation", "This cause takes no donations.");
        }
        String name = text(currency, "currency_name", "");
        JsonObject order;
        if (r.param("payment_method_id") != null) {
            order = payments.order(u, domainId, "donation", total, name);
            Reply refused = payments.charge(u, order, r.param("payment_method_id"), null, null);
            if (refused != null) {
                return refused;
            }
        } else {
            order = payments.order(r.param("order_id"));
            if (order == null || !"paid".equals(text(order, "status", "")) || order.get("user_id").getAsInt() != u.id
                    || !"donation".equals(text(order, "order_type", "")) || order.get("amount").getAsDouble() != total) {
                return Reply.action(400, "Donation", "This donation has not been paid.");
            }
        }
        JsonObject donation = new JsonObject();
        donation.addProperty("id", nextId++);
        donation.addProperty("user_id", u.id);
        donation.addProperty("domain_id", domainId);
        donation.addProperty("entity_id", r.param("entity_id"));
        donation.addProperty("currency", name);
        donation.addProperty("total", total);
        donation.addProperty("is_anonymously", r.longParam("is_anonymously", 0));
        donation.addProperty("behalf_on", r.param("behalf_on"));
        donation.add("order_id", order.get("order_id"));
        donations.add(donation);
        if ("1".equals(r.param("is_monthly"))) {
            JsonObject pledge = new JsonObject();
            pledge.addProperty("id", nextId++);
            pledge.addProperty("user_id", u.id);
            pledge.addProperty("domain_id", domainId);
            pledge.addProperty("donation_profile_id", r.param("entity_id"));
            pledge.addProperty("currency", name);
            pledge.addProperty("payment_amount", total);
            pledge.addProperty("is_monthly", 1);
            pledge.addProperty("is_active", 1);
            pledge.add("is_anonymously", donation.get("is_anonymously"));
            pledge.addProperty("behalf_of", r.param("behalf_on"));
            pledge.addProperty("next_billing", System.currentTimeMillis() / 1000 + 30 * DAY);
            pledges.add(pledge);
        }
        return Reply.ok(donation.deepCopy());
    }

    /** GET api/v1/Donations/GetPledges?domain_id: pledges, the user's in that community, newest first, with their cause's title and the user's name. */
    Reply pledges(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonArray list = new JsonArray();
        for (int i = pledges.size() - 1; i >= 0; i--) {
            JsonObject p = pledges.get(i);
            if (mine(u, r.param("domain_id"), p)) {
                JsonObject shown = p.deepCopy();
                shown.addProperty("donation_title", causes.getOrDefault(text(p, "donation_profile_id", ""), ""));
                shown.addProperty("user_name", u.fname + " " + u.lname);
                list.add(shown);
            }
        }
        JsonObject response = new JsonObject();
        response.add("pledges", list);
        return Reply.ok(response);
    }

    /** POST api/v1/Donations/DeactivatePledge: domain_id, transaction_id (the pledge): stops it; 404 for another's, 400 once stopped. */
    Reply deactivate(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        for (JsonObject p : pledges) {
            if (mine(u, r.param("domain_id"), p) && text(p, "id", "").equals(r.param("transaction_id"))) {
                if (p.get("is_active").getAsInt() == 0) {
                    return Reply.action(400, "Donations", "This recurring donation is stopped already.");
                }
                p.addProperty("is_active", 0);
                return Reply.ok(p.deepCopy());
            }
        }
        return Reply.action(404, "Donations", "This recurring donation is not available.");
    }

    private static boolean mine(User u, String domainId, JsonObject pledge) {
        return pledge.get("user_id").getAsInt() == u.id && text(pledge, "domain_id", "").equals(domainId);
    }
}
