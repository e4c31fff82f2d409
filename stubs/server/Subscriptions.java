// Part of the stand-in for the app's backend (see BackendServer): the subscription manager
// ({sm}/v1/subscription-manager/subscriber/*, which the app reaches through its subscription URL
// setting) and the focal groups it subscribes for (api/v1/Users/GetFocalUsers). A community's
// bundles hold models: individual (the subscriber alone), slot-based (one paid slot a user) and
// shared (one price for a focal group's users up to a limit). Subscriptions are kept in memory; a
// paid one is charged through a Payments order with the subscriber's saved card.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Subscriptions {

    private static final String SM = "/v1/subscription-manager/subscriber";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss 'UTC'");
    private static final int INDIVIDUAL = 1, SHARED = 2, SLOT_BASED = 3;
    private static final int SUBSCRIBED = 2, UNSUBSCRIBED = 3;

    private final Backend core;
    private final Payments payments;
    /** Categories {domain_id, name, bundles [{id, name, models [model]}]}. */
    private final List<JsonObject> categories = new ArrayList<>();
    /** Focal groups {group_id, domain_id, owner_id, name, user_ids}. */
    private final List<JsonObject> groups = new ArrayList<>();
    /** Subscriptions, as the app reads them, with the seed's `model` and `users` (user ids) beside. */
    private final List<JsonObject> subscriptions = new ArrayList<>();
    private int nextId = 1;

    Subscriptions(Backend core, Payments payments, JsonObject seed) {
        this.core = core;
        this.payments = payments;
        JsonObject s = seed.has("subscriptions") ? seed.getAsJsonObject("subscriptions") : new JsonObject();
        array(s, "categories").forEach(e -> categories.add(e.getAsJsonObject()));
        array(s, "focal_groups").forEach(e -> groups.add(e.getAsJsonObject()));
        // Perks {user_id, domain_id, bundle_id, model_name}: subscriptions granted to a member, who neither pays nor cancels them.
        for (JsonElement e : array(s, "perks")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject model = model(text(p, "domain_id", ""), text(p, "bundle_id", ""), text(p, "model_name", ""));
            record(p.get("user_id").getAsInt(), text(p, "domain_id", ""), model, model.get("type").getAsInt(), "", false, 0,
                    List.of(p.get("user_id").getAsString())).addProperty("perk", true);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/users/getfocalusers", r -> member(r, this::focalGroups));
        routes.put((SM + "/bundles").toLowerCase(), r -> member(r, this::bundles));
        routes.put((SM + "/bundles/*").toLowerCase(), r -> member(r, this::modelPrice));
        routes.put((SM + "/perks").toLowerCase(), r -> member(r, (q, u, d) -> list(q, u, d, true)));
        routes.put((SM + "/subscriptions").toLowerCase(), r -> member(r, (q, u, d) -> list(q, u, d, false)));
        routes.put((SM + "/subscriptions/individual-based/subscribe").toLowerCase(), r -> member(r, (q, u, d) -> subscribe(q, u, d, INDIVIDUAL)));
        routes.put((SM + "/subscriptions/slot-based/subscribe").toLowerCase(), r -> member(r, (q, u, d) -> subscribe(q, u, d, SLOT_BASED)));
        routes.put((SM + "/subscriptions/shared-based/subscribe").toLowerCase(), r -> member(r, (q, u, d) -> subscribe(q, u, d, SHARED)));
        routes.put((SM + "/subscriptions/*").toLowerCase(), r -> member(r, this::subscription));
    }

    private interface Call {
        Reply apply(Request r, User u, String domainId);
    }

    /** Runs the call for a signed-in member of a community with subscriptions. */
    private Reply member(Request r, Call call) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (!Payments.offers(core.memberDomain(u, domainId), "subscriptions")) {
            return Reply.action(404, "Subscriptions", "This community has no subscriptions.");
        }
        return call.apply(r, u, domainId);
    }

    /** {"response": [...], "flags": {...}}: the bundles' answer carries a list and flags beside it. */
    private static Reply listReply(JsonArray list, boolean hasPerks) {
        JsonObject flags = new JsonObject();
        flags.addProperty("has_perks", hasPerks);
        JsonObject body = new JsonObject();
        body.add("response", list);
        body.add("flags", flags);
        return Reply.plain(body);
    }

    /** GET subscriber/bundles?domain_id, user_id: the community's categories with their bundles and models; flags.has_perks (the user holds one). */
    private Reply bundles(Request r, User u, String domainId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            if (text(c, "domain_id", "").equals(domainId)) {
                JsonObject category = c.deepCopy();
                category.remove("domain_id");
                list.add(category);
            }
        }
        boolean perks = false;
        for (JsonObject s : subscriptions) {
            perks |= s.has("perk") && s.get("subscriber_user_id").getAsString().equals(String.valueOf(u.id)) && text(s, "domain_id", "").equals(domainId);
        }
        return listReply(list, perks);
    }

    /** The model of that name in the community's bundle, with the bundle's name as bundle_title; null when none. */
    private JsonObject model(String domainId, String bundleId, String modelName) {
        for (JsonObject c : categories) {
            for (JsonElement b : text(c, "domain_id", "").equals(domainId) ? array(c, "bundles") : new JsonArray()) {
                if (!text(b.getAsJsonObject(), "id", "").equals(bundleId)) {
                    continue;
                }
                for (JsonElement m : array(b.getAsJsonObject(), "models")) {
                    if (text(m.getAsJsonObject(), "name", "").equals(modelName)) {
                        JsonObject model = m.getAsJsonObject().deepCopy();
                        model.addProperty("bundle_id", bundleId);
                        model.addProperty("bundle_title", text(b.getAsJsonObject(), "name", ""));
                        model.addProperty("category_name", text(c, "name", ""));
                        return model;
                    }
                }
            }
        }
        return null;
    }

    private static double unitPrice(JsonObject model) {
        return model.has("price") ? model.getAsJsonObject("price").get("value").getAsDouble() : 0;
    }

    /** What the model costs for that many users: a slot-based model charges each, the others one price. */
    private static double total(JsonObject model, int users) {
        return model.get("type").getAsInt() == SLOT_BASED ? unitPrice(model) * users : unitPrice(model);
    }

    /** When the model's next cycle starts, from now. */
    private static ZonedDateTime renewal(JsonObject model) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        JsonObject recurrence = model.has("recurrence") ? model.getAsJsonObject("recurrence") : new JsonObject();
        long count = recurrence.has("count") ? recurrence.get("count").getAsLong() : 1;
        switch (recurrence.has("cycle_type") ? recurrence.get("cycle_type").getAsInt() : 0) {
            case 1: return now.plusDays(count);
            case 2: return now.plusWeeks(count);
            case 3: return now.plusMonths(count);
            case 4: return now.plusYears(count);
            default: return null;
        }
    }

    private static JsonObject price(double value, JsonObject model) {
        JsonObject price = new JsonObject();
        price.addProperty("value", value);
        price.addProperty("currency", model.has("price") ? text(model.getAsJsonObject("price"), "currency", "") : "");
        return price;
    }

    /** {billings [{date, current_price, current_price_per_unit, current_user_amount}], renews_at, is_subscribed}. */
    private JsonObject priceAnswer(JsonObject model, int users, boolean subscribed) {
        JsonObject billing = new JsonObject();
        ZonedDateTime renewal = renewal(model);
        billing.addProperty("date", ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DATE));
        billing.add("current_price", price(total(model, users), model));
        billing.add("current_price_per_unit", price(unitPrice(model), model));
        billing.addProperty("current_user_amount", users);
        JsonArray billings = new JsonArray();
        billings.add(billing);
        JsonObject response = new JsonObject();
        response.add("billings", billings);
        if (renewal != null) {
            response.addProperty("renews_at", renewal.format(DATE));
        }
        response.addProperty("is_subscribed", subscribed);
        return response;
    }

    /** GET subscriber/bundles/{id}/price?model_name, users_count, group_id?, user_id, domain_id. */
    private Reply modelPrice(Request r, User u, String domainId) {
        String[] parts = r.path.split("/");
        if (parts.length < 2 || !parts[parts.length - 1].equals("price")) {
            return Reply.action(404, "Subscriptions", "There is no such call.");
        }
        JsonObject model = model(domainId, parts[parts.length - 2], r.param("model_name"));
        if (model == null) {
            return Reply.action(404, "Subscriptions", "There is no such bundle.");
        }
        boolean subscribed = false;
        for (JsonObject s : subscriptions) {
            subscribed |= s.get("subscriber_user_id").getAsString().equals(String.valueOf(u.id)) && s.get("state").getAsInt() == SUBSCRIBED
                    && text(s, "bundle_id", "").equals(text(model, "bundle_id", "")) && text(s, "model_name", "").equals(text(model, "name", ""));
        }
        int users = Math.max(1, (int) r.longParam("users_count", 1));
        return Reply.ok(priceAnswer(model, users, subscribed));
    }

    /** The user's focal groups in that community. */
    private List<JsonObject> groups(User u, String domainId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : groups) {
            if (text(g, "domain_id", "").equals(domainId) && g.get("owner_id").getAsInt() == u.id) {
                found.add(g);
            }
        }
        return found;
    }

    private JsonObject user(int id) {
        User member = core.user(id);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(id));
        user.addProperty("name", member == null ? "" : (member.fname + " " + member.lname).trim());
        user.addProperty("email", member == null ? "" : member.email);
        user.addProperty("image_url", "");
        return user;
    }

    /** GET api/v1/Users/GetFocalUsers?domain_id, user_id, focal_type: focal_groups [{group_id, name, users}]. */
    private Reply focalGroups(Request r, User u, String domainId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : groups(u, domainId)) {
            JsonObject group = new JsonObject();
            group.add("group_id", g.get("group_id"));
            group.add("name", g.get("name"));
            JsonArray users = new JsonArray();
            array(g, "user_ids").forEach(id -> users.add(user(id.getAsInt())));
            group.add("users", users);
            list.add(group);
        }
        JsonObject response = new JsonObject();
        response.add("focal_groups", list);
        return Reply.ok(response);
    }

    /** Whether the user may subscribe that member: one of the user's focal groups (of that group, when given) holds them. */
    private boolean inGroups(User u, String domainId, String groupId, String memberId) {
        for (JsonObject g : groups(u, domainId)) {
            if (groupId == null || text(g, "group_id", "").equals(groupId)) {
                for (JsonElement id : array(g, "user_ids")) {
                    if (id.getAsString().equals(memberId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<String> ids(Request r) {
        List<String> ids = new ArrayList<>();
        String users = r.param("users");
        if (users != null) {
            JsonParser.parseString(users).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    /**
     * POST subscriber/subscriptions/{individual,slot,shared}-based/subscribe, JSON bundle_id,
     * model_name, subscriber {user_id, card_id?, payment_method_type?}, auto_renewal, group_id?,
     * users?, domain_id, csc?, order_id?, threeds_id?: the new subscription. A paid model is charged
     * to the subscriber's saved card (398 / 399 when the card asks for its code or 3-D Secure); 400
     * for a model of another kind, no card, users beyond the model's limit or outside the user's
     * focal groups, or a model already subscribed.
     */
    private Reply subscribe(Request r, User u, String domainId, int type) {
        JsonObject model = model(domainId, r.param("bundle_id"), r.param("model_name"));
        if (model == null || model.get("type").getAsInt() != type) {
            return Reply.action(400, "Subscriptions", "There is no such subscription to take.");
        }
        List<String> users = new ArrayList<>();
        if (type == INDIVIDUAL) {
            users.add(String.valueOf(u.id));
        } else {
            String groupId = r.param("group_id");
            for (String id : ids(r)) {
                if (!id.equals(String.valueOf(u.id)) && !inGroups(u, domainId, type == SHARED ? groupId : null, id)) {
                    return Reply.action(400, "Subscriptions", "You can subscribe only the members of your focal groups.");
                }
                users.add(id);
            }
            if (users.isEmpty()) {
                return Reply.action(400, "Subscriptions", "Choose who the subscription is for.");
            }
        }
        int limit = model.has("limit") ? model.get("limit").getAsInt() : 0;
        if (limit > 0 && users.size() > limit) {
            return Reply.action(400, "Subscriptions", "This subscription takes at most " + limit + " users.");
        }
        for (JsonObject s : subscriptions) {
            if (s.get("subscriber_user_id").getAsString().equals(String.valueOf(u.id)) && s.get("state").getAsInt() == SUBSCRIBED
                    && text(s, "bundle_id", "").equals(r.param("bundle_id")) && text(s, "model_name", "").equals(r.param("model_name"))) {
                return Reply.action(400, "Subscriptions", "You are subscribed to this already.");
            }
        }
        double total = total(model, users.size());
        JsonObject subscriber = r.json("subscriber") != null && r.json("subscriber").isJsonObject() ? r.json("subscriber").getAsJsonObject() : new JsonObject();
        if (total > 0) {
            String cardId = text(subscriber, "card_id", null);
            if (cardId == null) {
                return Reply.action(400, "Payment", "Choose one of your saved cards.");
            }
            JsonObject order = payments.order(r.param("order_id"));
            if (order == null || !"open".equals(text(order, "status", ""))) {
                order = payments.order(u, domainId, "subscription", total, text(model.getAsJsonObject("price"), "currency", ""));
            }
            Reply refused = payments.charge(u, order, cardId, r.param("csc"), r.param("threeds_id"));
            if (refused != null) {
                return refused;
            }
        }
        return Reply.ok(shown(record(u.id, domainId, model, type, type == INDIVIDUAL ? "" : valueOrEmpty(r.param("group_id")),
                "true".equals(r.param("auto_renewal")), total > 0 ? 1 : 0, users)));
    }

    /** A new subscription of the user's to the model, for those users, paid with that method (0: nothing to pay). */
    private JsonObject record(int userId, String domainId, JsonObject model, int type, String groupId, boolean autoRenewal,
                              int paymentMethod, List<String> users) {
        JsonObject s = new JsonObject();
        s.addProperty("id", "SUB-" + (100 + nextId++));
        s.addProperty("reference_id", "R" + (5000 + nextId));
        s.addProperty("subscriber_user_id", String.valueOf(userId));
        s.addProperty("domain_id", domainId);
        s.addProperty("bundle_id", text(model, "bundle_id", ""));
        s.addProperty("bundle_title", text(model, "bundle_title", ""));
        s.addProperty("model_name", text(model, "name", ""));
        s.addProperty("model_title", text(model, "title", ""));
        s.addProperty("model_type", type);
        s.addProperty("tracking_type", model.has("tracking_type") ? model.get("tracking_type").getAsInt() : 0);
        s.addProperty("limit", model.has("limit") ? model.get("limit").getAsInt() : 0);
        s.addProperty("group_id", groupId);
        s.addProperty("state", SUBSCRIBED);
        s.addProperty("subscription_display_mode", 1);
        s.addProperty("auto_renewal", autoRenewal);
        s.addProperty("subscribed_at", ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DATE));
        ZonedDateTime renewal = renewal(model);
        if (renewal != null) {
            s.addProperty("next_billing_date", renewal.format(DATE));
        }
        s.add("allowed_payment_methods", array(model, "allowed_payment_methods"));
        s.add("recurrence", model.has("recurrence") ? model.get("recurrence") : new JsonObject());
        s.add("benefits", array(model, "benefits"));
        s.add("price", model.has("price") ? model.get("price") : price(0, model));
        JsonObject category = new JsonObject();
        category.addProperty("name", text(model, "category_name", ""));
        s.add("category", category);
        JsonObject payer = user(userId);
        payer.addProperty("payment_method", paymentMethod);
        s.add("subscriber", payer);
        s.add("users", new JsonArray());
        users.forEach(id -> s.getAsJsonArray("users").add(id));
        priced(s, model);
        subscriptions.add(s);
        return s;
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Sets the subscription's price and next bill from its users. */
    private static void priced(JsonObject s, JsonObject model) {
        double total = total(model, Math.max(1, s.getAsJsonArray("users").size()));
        s.add("last_billed_price", price(total, model));
        s.add("next_bill", price(total, model));
    }

    /**
     * The subscription as the app reads it: consumption holds one entry a slot (slot-based: its
     * user, none for an open slot; individual: the subscriber) or one for all (shared), with the
     * model's benefits and each quota's use (none yet).
     */
    private JsonObject shown(JsonObject s) {
        JsonObject shown = s.deepCopy();
        shown.remove("users");
        JsonArray consumption = new JsonArray();
        JsonArray users = s.getAsJsonArray("users");
        if (s.get("model_type").getAsInt() == SHARED) {
            JsonObject slot = new JsonObject();
            slot.addProperty("slot_id", s.get("id").getAsString() + "-1");
            JsonArray all = new JsonArray();
            users.forEach(id -> all.add(user(id.getAsInt())));
            slot.add("users", all);
            slot.add("benefits", used(s));
            consumption.add(slot);
        } else {
            for (int i = 0; i < users.size(); i++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("slot_id", s.get("id").getAsString() + "-" + (i + 1));
                JsonArray one = new JsonArray();
                if (!users.get(i).getAsString().isEmpty()) {
                    one.add(user(users.get(i).getAsInt()));
                }
                slot.add("users", one);
                slot.add("benefits", used(s));
                consumption.add(slot);
            }
        }
        shown.add("consumption", consumption);
        return shown;
    }

    private static JsonArray used(JsonObject s) {
        JsonArray benefits = array(s, "benefits").deepCopy();
        for (JsonElement b : benefits) {
            for (JsonElement q : array(b.getAsJsonObject(), "quotas")) {
                if (!q.getAsJsonObject().has("consumed")) {
                    q.getAsJsonObject().addProperty("consumed", 0);
                }
            }
        }
        return benefits;
    }

    /** GET subscriber/subscriptions (or perks)?domain_id, user_id, size?, page?, archived?: {content, last, number}. */
    private Reply list(Request r, User u, String domainId, boolean perks) {
        boolean archived = "true".equals(r.param("archived"));
        JsonArray content = new JsonArray();
        for (JsonObject s : subscriptions) {
            if (s.has("perk") == perks && s.get("subscriber_user_id").getAsString().equals(String.valueOf(u.id)) && text(s, "domain_id", "").equals(domainId)
                    && (s.get("state").getAsInt() == UNSUBSCRIBED) == archived) {
                content.add(shown(s));
            }
        }
        JsonObject response = new JsonObject();
        response.add("content", content);
        // The size and page parameters are never read here, so every matching subscription comes
        // back in this one reply, last is always true and number is the count of items; a paged
        // reply would instead split the list by size and page.
        response.addProperty("last", true);
        response.addProperty("number", content.size());
        return Reply.ok(response);
    }

    /**
     * subscriber/subscriptions/{id}/slots/{slot_id}/{assign | replace | unassign}, JSON slot_user_id
     * (not for unassign): the slot's user set or cleared; 404 for a slot the subscription lacks, 400
     * for a shared subscription, an assign to a held slot or a replace or unassign of an open one, a
     * user outside the focal groups or one who holds a slot already.
     */
    private Reply slot(Request r, User u, String domainId, JsonObject s, String slotId, String action) {
        JsonArray users = s.getAsJsonArray("users");
        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            if ((s.get("id").getAsString() + "-" + (i + 1)).equals(slotId)) {
                index = i;
            }
        }
        if (index < 0 || s.get("model_type").getAsInt() == SHARED) {
            return Reply.action(404, "Subscriptions", "This subscription has no such slot.");
        }
        boolean open = users.get(index).getAsString().isEmpty();
        if (action.equals("unassign")) {
            if (open) {
                return Reply.action(400, "Subscriptions", "This slot has no user.");
            }
            users.set(index, new JsonPrimitive(""));
            return Reply.ok(shown(s));
        }
        if (!action.equals("assign") && !action.equals("replace")) {
            return Reply.action(404, "Subscriptions", "There is no such call.");
        }
        if (open != action.equals("assign")) {
            return Reply.action(400, "Subscriptions", open ? "This slot has no user to replace." : "This slot has a user already.");
        }
        String id = valueOrEmpty(r.param("slot_user_id"));
        if (!inGroups(u, domainId, null, id)) {
            return Reply.action(400, "Subscriptions", "You can add only the members of your focal groups.");
        }
        if (users.contains(new JsonPrimitive(id))) {
            return Reply.action(400, "Subscriptions", (text(user(Integer.parseInt(id)), "name", "") + " holds a slot of this subscription already.").trim());
        }
        users.set(index, new JsonPrimitive(id));
        return Reply.ok(shown(s));
    }

    /**
     * subscriber/subscriptions/{id}[/price | /cancel | /users/add | /users/remove | /slots/add |
     * /payment-method]: the user's subscription read, priced, cancelled, or its users changed;
     * 404 for another's.
     */
    private Reply subscription(Request r, User u, String domainId) {
        String rest = r.path.substring(r.path.toLowerCase().indexOf("/subscriptions/") + "/subscriptions/".length());
        String[] parts = rest.split("/");
        JsonObject s = null;
        for (JsonObject one : subscriptions) {
            if (text(one, "id", "").equals(parts[0]) && one.get("subscriber_user_id").getAsString().equals(String.valueOf(u.id))) {
                s = one;
            }
        }
        if (s == null) {
            return Reply.action(404, "Subscriptions", "There is no such subscription.");
        }
        String action = rest.substring(parts[0].length());
        JsonObject model = model(text(s, "domain_id", ""), text(s, "bundle_id", ""), text(s, "model_name", ""));
        JsonArray users = s.getAsJsonArray("users");
        if (parts.length == 4 && parts[1].equals("slots")) {
            return slot(r, u, domainId, s, parts[2], parts[3]);
        }
        switch (action) {
            case "":
                return Reply.ok(shown(s));
            case "/price":
                return Reply.ok(priceAnswer(model, Math.max(1, (int) r.longParam("users_count", 1)), true));
            case "/cancel":
                s.addProperty("state", UNSUBSCRIBED);
                s.addProperty("auto_renewal", false);
                return Reply.ok(shown(s));
            case "/users/add":
            case "/slots/add":
                for (String id : ids(r)) {
                    if (!inGroups(u, domainId, s.get("model_type").getAsInt() == SHARED ? text(s, "group_id", null) : null, id)) {
                        return Reply.action(400, "Subscriptions", "You can add only the members of your focal groups.");
                    }
                    if (!users.contains(new JsonPrimitive(id))) {
                        users.add(id);
                    }
                }
                if (s.get("limit").getAsInt() > 0 && users.size() > s.get("limit").getAsInt()) {
                    for (String id : ids(r)) {
                        users.remove(new JsonPrimitive(id));
                    }
                    return Reply.action(400, "Subscriptions", "This subscription takes at most " + s.get("limit").getAsInt() + " users.");
                }
                priced(s, model);
                return Reply.ok(shown(s));
            case "/users/remove":
                for (String id : ids(r)) {
                    users.remove(new JsonPrimitive(id));
                }
                priced(s, model);
                return Reply.ok(shown(s));
            case "/payment-method":
                String cardId = r.param("card_id");
                if (cardId != null && !payments.hasCard(u.id, cardId)) {
                    return Reply.action(400, "Payment", "Choose one of your saved cards.");
                }
                s.getAsJsonObject("subscriber").addProperty("payment_method", (int) r.longParam("payment_method_type", 1));
                return Reply.ok(shown(s));
            default:
                return Reply.action(404, "Subscriptions", "There is no such call.");
        }
    }
}
