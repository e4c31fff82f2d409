// Part of the stand-in for the app's backend (see BackendServer): visit requests
// (api/v1/VisitRequests/*): the companies of a domain a visitor may ask to visit, their hosts,
// and the requests sent to a host, kept in memory.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class VisitRequests {

    private final Backend core;
    /** Seed's visit_companies: {id, domain_id, name, image_url, mandatory_representative, hosts[{name, username, image_url}]}. */
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** The requests sent: {id, domain_id, company_id, host_username, email, user_id}. */
    private final List<JsonObject> requests = new ArrayList<>();

    VisitRequests(Backend core, JsonObject seed) {
        this.core = core;
        for (JsonElement e : array(seed, "visit_companies")) {
            JsonObject c = e.getAsJsonObject();
            companies.put(c.get("id").getAsString(), c);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/visitrequests/getcompanies", this::companies);
        routes.put("/api/v1/visitrequests/gethosts", this::hosts);
        routes.put("/api/v1/visitrequests/submit", this::submit);
    }

    /** GET VisitRequests/GetCompanies?domain_id: the companies of the domain. */
    Reply companies(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (core.memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : companies.values()) {
            if (c.get("domain_id").getAsString().equals(domainId)) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("name", c.get("name"));
                item.add("image_url", c.get("image_url"));
                list.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("companies", list);
        return Reply.ok(response);
    }

    /** GET VisitRequests/GetHosts?domain_id&company_id&value_search: the company's hosts whose name holds the search. */
    Reply hosts(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject c = company(u, r);
        if (c == null) {
            return Reply.action(400, "Visit request", "There is no such company here.");
        }
        String search = r.param("value_search") == null ? "" : r.param("value_search").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement h : c.getAsJsonArray("hosts")) {
            if (text(h.getAsJsonObject(), "name", "").toLowerCase(Locale.ROOT).contains(search)) {
                list.add(h.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("hosts", list);
        response.add("mandatory_representative", c.get("mandatory_representative"));
        return Reply.ok(response);
    }

    /** POST VisitRequests/Submit domain_id, company_id, host_username, email: a request to that host of the company. */
    Reply submit(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject c = company(u, r);
        if (c == null) {
            return Reply.action(400, "Visit request", "There is no such company here.");
        }
        String host = r.param("host_username");
        boolean known = false;
        for (JsonElement h : c.getAsJsonArray("hosts")) {
            known |= text(h.getAsJsonObject(), "username", "").equals(host);
        }
        if (!known) {
            return Reply.action(400, "Visit request", "Choose a host of " + c.get("name").getAsString() + ".");
        }
        if (r.param("email") == null) {
            return Reply.action(400, "Visit request", "Your e-mail address is needed for the request.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", requests.size() + 1);
        request.add("domain_id", c.get("domain_id"));
        request.add("company_id", c.get("id"));
        request.addProperty("host_username", host);
        request.addProperty("email", r.param("email"));
        request.addProperty("user_id", u.id);
        requests.add(request);
        JsonObject response = new JsonObject();
        response.add("id", request.get("id"));
        return Reply.ok(response);
    }

    /** The company named by company_id, when it is of the request's domain and the user is a member there. */
    private JsonObject company(User u, Request r) {
        JsonObject c = r.param("company_id") == null ? null : companies.get(r.param("company_id"));
        return c != null && core.memberDomain(u, r.param("domain_id")) != null
                && c.get("domain_id").getAsString().equals(r.param("domain_id")) ? c : null;
    }
}
