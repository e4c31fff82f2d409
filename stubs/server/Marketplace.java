// Part of the stand-in for the app's backend (see BackendServer): the marketplace of units to let
// (api/v1/LeaseManagement/getMarketplaceUnits, read by the app's Retrofit services without the
// envelope). Its listings (prices and which requests a unit takes) stand under the seed's
// "marketplace" key; the units themselves, and whether one is let, are those of Leases. A viewing
// or booking request is a form of the domain, which Forms takes.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Marketplace {

    private static final int PAGE = 10;

    private final Backend core;
    private final Leases leases;
    /** Listings: {unit_id, daily_price, monthly_price, currency, is_show_booking_request, is_show_viewing_request}. */
    private final List<JsonObject> listings = new ArrayList<>();
    /** The search filters the marketplace offers, by key ({key, title, type, options}). */
    private final JsonObject filters;

    Marketplace(Backend core, JsonObject seed, Leases leases) {
        this.core = core;
        this.leases = leases;
        JsonObject o = seed.has("marketplace") ? seed.getAsJsonObject("marketplace") : new JsonObject();
        for (JsonElement e : array(o, "listings")) {
            listings.add(e.getAsJsonObject());
        }
        filters = o.has("filters") ? o.getAsJsonObject("filters") : new JsonObject();
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/leasemanagement/getmarketplaceunits", this::units);
    }

    /**
     * GET api/v1/LeaseManagement/getMarketplaceUnits?domain_id&value_search&page and one parameter
     * per filter (e.g. unit_type): the listed units of the domain that no lease runs on, whose
     * name or building holds value_search and whose fields equal the filters' values, as
     * {units, filters, has_more, current_page}, 10 a page.
     */
    Reply units(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Marketplace", "You are not a member of this community.");
        }
        String search = r.param("value_search") != null ? r.param("value_search").toLowerCase(Locale.ROOT) : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject listing : listings) {
            JsonObject unit = leases.unit(listing.get("unit_id").getAsInt());
            if (unit == null || leases.activeLease(unit) != null) {
                continue;
            }
            JsonObject wire = leases.unitWire(unit, r);
            String building = text(wire.getAsJsonObject("building"), "name", "");
            if (!(text(unit, "name", "") + " " + building).toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            boolean matches = true;
            for (String key : filters.keySet()) {
                if (r.param(key) != null && !r.param(key).equals(text(unit, key, null))) {
                    matches = false;
                }
            }
            if (!matches) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : listing.entrySet()) {
                if (!e.getKey().equals("unit_id")) {
                    wire.add(e.getKey(), e.getValue());
                }
            }
            found.add(wire);
        }
        int page = Math.max(1, (int) r.longParam("page", 1));
        com.google.gson.JsonArray units = new com.google.gson.JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            units.add(found.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("units", units);
        body.add("filters", filters.deepCopy());
        body.addProperty("has_more", found.size() > page * PAGE);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }
}
