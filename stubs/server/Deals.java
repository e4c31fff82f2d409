// Part of the stand-in for the app's backend (see BackendServer): a community's deals
// (api/v1/Deals/*), kept in memory: its categories, and the merchants' deals in them, each until
// its end time; a deal may be a banner of the deals screen as well. A deal that has ended is no
// longer listed.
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

final class Deals {

    private static final long DAY = 24 * 3600L;

    private final Backend core;
    /** Categories {id, domain_id, title}. */
    private final List<JsonObject> categories = new ArrayList<>();
    /** Deals {id, category_id, title, description, merchant, image_url, promo_code, qr_code_url, url_link, phone, banner, end_time in s}. */
    private final List<JsonObject> deals = new ArrayList<>();

    Deals(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("deals") ? seed.getAsJsonObject("deals") : new JsonObject();
        array(s, "categories").forEach(e -> categories.add(e.getAsJsonObject()));
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(s, "deals")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("end_time", now + d.remove("ends_in_days").getAsLong() * DAY);
            deals.add(d);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/deals/getcategories", this::categories);
    }

    /**
     * GET api/v1/Deals/GetCategories?domain_id, value_search?: the community's categories that
     * hold running deals, each with its deals; a search answers one category, titled with the
     * search, of the running deals that match it (in title, description or merchant), empty when
     * none does; and the listed deals marked as banners; 404 without the deals feature.
     */
    Reply categories(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (!Payments.offers(core.memberDomain(u, domainId), "deals")) {
            return Reply.action(404, "Deals", "This community has no deals.");
        }
        String needle = r.param("value_search") == null ? "" : r.param("value_search").trim().toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray(), banners = new JsonArray(), found = new JsonArray();
        for (JsonObject c : categories) {
            if (!text(c, "domain_id", "").equals(domainId)) {
                continue;
            }
            JsonArray items = needle.isEmpty() ? new JsonArray() : found;
            for (JsonObject d : deals) {
                if (text(d, "category_id", "").equals(text(c, "id", "")) && d.get("end_time").getAsLong() > now
                        && (text(d, "title", "") + " " + text(d, "description", "") + " " + text(d, "merchant", ""))
                                .toLowerCase(Locale.ROOT).contains(needle)) {
                    items.add(d);
                    if (d.has("banner") && d.get("banner").getAsBoolean()) {
                        banners.add(d);
                    }
                }
            }
            if (needle.isEmpty() && items.size() > 0) {
                JsonObject category = c.deepCopy();
                category.add("deals", items);
                list.add(category);
            }
        }
        if (!needle.isEmpty()) {
            JsonObject result = new JsonObject();
            result.addProperty("title", r.param("value_search").trim());
            result.add("deals", found);
            list.add(result);
        }
        JsonObject response = new JsonObject();
        response.add("categories", list);
        response.add("banners", banners);
        return Reply.ok(response);
    }
}
