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

    BillingAddresses(Backend core, JsonObject seed) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/billingaddresses/getbillingaddresses", this::billingAddresses);
    }

    private static final int BILLING_PAGE_SIZE = 10;

    /**
     * GET api/v1/BillingAddresses/GetBillingAddresses?domain_id&page (from 1): the session user's
     * addresses in that domain, a page at a time, as {items, has_more}; each item carries its link
     * to the user (user_billing_address) with the default flag.
     */
    Reply billingAddresses(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        int page = Math.max(1, r.param("page") != null ? Integer.parseInt(r.param("page")) : 1);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject b : u.billingAddresses) {
            if (b.get("domain_id").getAsString().equals(domainId)) {
                own.add(b);
            }
        }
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
}
