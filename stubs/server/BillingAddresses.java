// Part of the stand-in for the app's backend (see BackendServer): Billing addresses (read by the
// app's Retrofit services, without the envelope)
package server;

import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class BillingAddresses {

    private final Backend core;
    private int nextId = 5001;

    BillingAddresses(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/billingaddresses/getbillingaddresses", this::billingAddresses);
        routes.put("/api/v1/billingaddresses/updatebillingaddress", this::update);
        routes.put("/api/v1/billingaddresses/setdefaultbillingaddress", this::setDefault);
        routes.put("/api/v1/billingaddresses/deletebillingaddress", this::delete);
    }

    private static final int BILLING_PAGE_SIZE = 10;

    /**
     * GET api/v1/BillingAddresses/GetBillingAddresses?domain_id&page (from 1): the session user's
     * addresses in that domain, a page at a time, as {items, has_more}; each item carries its link
     * to the user (user_billing_address) with the default flag.
     */
    synchronized Reply billingAddresses(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        int page = Math.max(1, r.param("page") != null ? Integer.parseInt(r.param("page")) : 1);
        List<JsonObject> own = inDomain(u, domainId);
        JsonArray items = new JsonArray();
        int from = (page - 1) * BILLING_PAGE_SIZE;
        for (int i = from; i < Math.min(own.size(), from + BILLING_PAGE_SIZE); i++) {
            JsonObject item = own.get(i).deepCopy();
            JsonObject link = new JsonObject();
            link.add("id", item.get("id"));
            link.add("billing_address_id", item.get("id"));
            link.add("domain_id", item.get("domain_id"));
            link.addProperty("user_id", u.id);
            link.addProperty("is_default", item.has("is_default") ? item.remove("is_default").getAsInt() : 0);
            item.add("user_billing_address", link);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("has_more", own.size() > from + BILLING_PAGE_SIZE);
        return Reply.plain(body);
    }

    private static final String[] FIELDS = {"entity_name", "building", "floor", "street", "city", "state", "country", "tax_number"};

    /**
     * POST api/v1/BillingAddresses/UpdateBillingAddress {domain_id, id?, entity_name, building,
     * floor, street, city, state, country, tax_number, is_default}: without an id a new address of
     * the session user in that domain, else that address changed; the first of a domain, or one
     * sent with is_default, becomes the default. 400 without a city or a country.
     */
    synchronized Reply update(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (blank(r.param("city")) || blank(r.param("country"))) {
            return Reply.plain(400, message("The city and the country are required."));
        }
        String domainId = r.param("domain_id");
        JsonObject b;
        if (blank(r.param("id"))) {
            b = new JsonObject();
            b.addProperty("id", nextId++);
            b.addProperty("domain_id", Integer.parseInt(domainId));
            b.addProperty("is_default", inDomain(u, domainId).isEmpty() ? 1 : 0);
            u.billingAddresses.add(b);
        } else if ((b = own(u, r.param("id"))) == null) {
            return Reply.plain(404, message("This address could not be found."));
        }
        for (String field : FIELDS) {
            b.addProperty(field, r.param(field) == null ? "" : r.param(field));
        }
        if ("true".equals(r.param("is_default"))) {
            makeDefault(u, b);
        }
        return Reply.plain(b);
    }

    /**
     * POST api/v1/BillingAddresses/SetDefaultBillingAddress {domain_id, id, set_default}: 1 makes
     * that address the domain's default (the others lose it), 0 takes the mark off it.
     */
    synchronized Reply setDefault(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject b = own(u, r.param("id"));
        if (b == null) {
            return Reply.plain(404, message("This address could not be found."));
        }
        if ("1".equals(r.param("set_default"))) {
            makeDefault(u, b);
        } else {
            b.addProperty("is_default", 0);
        }
        return Reply.plain(b);
    }

    /** POST api/v1/BillingAddresses/DeleteBillingAddress {domain_id, id}: 400 for the default address. */
    synchronized Reply delete(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject b = own(u, r.param("id"));
        if (b == null) {
            return Reply.plain(404, message("This address could not be found."));
        }
        if (b.get("is_default").getAsInt() == 1) {
            return Reply.plain(400, message("Choose another default address before deleting this one."));
        }
        u.billingAddresses.remove(b);
        return Reply.plain(message("The address was deleted."));
    }

    private static List<JsonObject> inDomain(User u, String domainId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : u.billingAddresses) {
            if (b.get("domain_id").getAsString().equals(domainId)) {
                list.add(b);
            }
        }
        return list;
    }

    private static JsonObject own(User u, String id) {
        for (JsonObject b : u.billingAddresses) {
            if (b.get("id").getAsString().equals(id)) {
                return b;
            }
        }
        return null;
    }

    private static void makeDefault(User u, JsonObject b) {
        for (JsonObject other : inDomain(u, b.get("domain_id").getAsString())) {
            other.addProperty("is_default", other == b ? 1 : 0);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
