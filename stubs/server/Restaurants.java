// Part of the stand-in for the app's backend (see BackendServer): a community's restaurants and
// shops (api/v1/Restaurants/*) and its members' delivery addresses (api/v1/Addresses/*), kept in
// memory. A restaurant has a menu of categories and items, an item may have customizations (one
// choice) and add-ons (several), each with a price. An order is priced here from the menu, not
// from what the app sends; paid in the app with a card (payment_method 3), it is charged to the
// user's saved card through Payments (order_type food_delivery), or names a Payments order already
// paid. The restaurant takes an order at once (order_state 1, confirmed); 2 is on its way, 3
// delivered, 4 and 5 canceled, 6 delivered and rated.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Restaurants {

    private static final int PAGE = 10;

    private final Backend core;
    private final Payments payments;
    /** Restaurants {id, domain_id, name, foodType, ..., deliveryFee, minimumOrder, currencyType, allow*, isClosed, categories [{id, name, food_items [{id, name, ingredients, price, out_of_stock?, customizations? and add_ons? {title, items [{id, name, price}]}}]}]}. */
    private final List<JsonObject> restaurants = new ArrayList<>();
    /** The places of a community an address may be at {id, domain_id, location_name, latitude, longitude, city, street, building, floor, more_information}. */
    private final List<JsonObject> locations = new ArrayList<>();
    /** Addresses {id, user_id, domain_id, name, type, latitude, longitude, country, region, city, street, building, floor, more_information}. */
    private final List<JsonObject> addresses = new ArrayList<>();
    /** Orders {id, user_id, domain_id, restaurant_id, order_time (s), orders [...], currency, delivery_fee, total, payment_method, is_pickup, user_name, phone_number, address, notes, order_state, state_comment, order_rating}. */
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextId = 1;

    Restaurants(Backend core, Payments payments, JsonObject seed) {
        this.core = core;
        this.payments = payments;
        JsonObject s = seed.has("restaurants") ? seed.getAsJsonObject("restaurants") : new JsonObject();
        array(s, "restaurants").forEach(e -> restaurants.add(e.getAsJsonObject()));
        array(s, "locations").forEach(e -> locations.add(e.getAsJsonObject()));
        array(s, "addresses").forEach(e -> addresses.add(e.getAsJsonObject()));
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(s, "orders")) {
            JsonObject seeded = e.getAsJsonObject();
            User u = core.user(seeded.get("user_id").getAsInt());
            JsonObject restaurant = restaurant(text(seeded, "domain_id", ""), text(seeded, "restaurant_id", ""));
            JsonObject order = priced(u, restaurant, array(seeded, "items"), text(seeded, "is_pickup", "0").equals("1"),
                    text(seeded, "address", ""));
            order.addProperty("order_time", now - seeded.get("hours_ago").getAsLong() * 3600);
            order.addProperty("payment_method", seeded.get("payment_method").getAsInt());
            order.addProperty("order_state", seeded.get("order_state").getAsInt());
            order.addProperty("state_comment", text(seeded, "state_comment", ""));
            order.addProperty("order_rating", seeded.has("order_rating") ? seeded.get("order_rating").getAsInt() : 0);
            orders.add(order);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/restaurants/get", this::list);
        routes.put("/api/v1/restaurants/getmenu", this::menu);
        routes.put("/api/v1/restaurants/postorder", this::postOrder);
        routes.put("/api/v1/restaurants/getorder", this::one);
        routes.put("/api/v1/restaurants/getorders", r -> orders(r, false));
        routes.put("/api/v1/restaurants/gethistoryorders", r -> orders(r, true));
        routes.put("/api/v1/addresses/get", this::addressList);
        routes.put("/api/v1/addresses/getlocations", this::locationList);
        routes.put("/api/v1/addresses/add", this::addAddress);
    }

    /**
     * GET api/v1/Restaurants/Get?domain_id, value_search?: the community's restaurants whose name or
     * food type holds the search, without their menus; count, the user's orders still under way.
     */
    Reply list(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (!Payments.offers(core.memberDomain(u, domainId), "food_delivery_2") && !Payments.offers(core.memberDomain(u, domainId), "shops")) {
            return Reply.action(404, "Food orders", "This community has no restaurants.");
        }
        String needle = lower(r.param("value_search"));
        JsonArray list = new JsonArray();
        for (JsonObject restaurant : restaurants) {
            if (text(restaurant, "domain_id", "").equals(domainId)
                    && lower(text(restaurant, "name", "") + " " + text(restaurant, "foodType", "")).contains(needle)) {
                JsonObject shown = restaurant.deepCopy();
                shown.remove("categories");
                list.add(shown);
            }
        }
        int open = 0;
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() == u.id && text(o, "domain_id", "").equals(domainId) && o.get("order_state").getAsInt() < 3) {
                open++;
            }
        }
        JsonObject response = new JsonObject();
        response.add("restaurants", list);
        response.addProperty("count", open);
        return Reply.ok(response);
    }

    /** GET api/v1/Restaurants/GetMenu?domain_id, restaurant_id, value_search?: {categories [{id, name, food_items}]}, the items whose name or ingredients hold the search. */
    Reply menu(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject restaurant = core.memberDomain(u, r.param("domain_id")) == null ? null : restaurant(r.param("domain_id"), r.param("restaurant_id"));
        if (restaurant == null) {
            return Reply.action(404, "Menu", "This restaurant is not available.");
        }
        String needle = lower(r.param("value_search"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : array(restaurant, "categories")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : array(c.getAsJsonObject(), "food_items")) {
                JsonObject item = i.getAsJsonObject();
                if (lower(text(item, "name", "") + " " + text(item, "ingredients", "")).contains(needle)) {
                    items.add(shownItem(restaurant, item));
                }
            }
            if (items.size() > 0) {
                JsonObject category = new JsonObject();
                category.add("id", c.getAsJsonObject().get("id"));
                category.add("name", c.getAsJsonObject().get("name"));
                category.add("food_items", items);
                categories.add(category);
            }
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories);
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Restaurants/PostOrder (JSON): domain_id, items [{item_id, item_quantity,
     * item_details, instructions, additional_items [{id}], item_price_credits? (the line is paid with
     * the item's credits)}], restaurant_id, notes, mobile_number,
     * address_details, is_pickup, payment_method (1 cash, 2 card on delivery, 3 in the app),
     * currency, order_id? (a Payments order already paid), card_id? -> {order}.
     */
    Reply postOrder(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonObject restaurant = core.memberDomain(u, domainId) == null ? null : restaurant(domainId, r.param("restaurant_id"));
        if (restaurant == null) {
            return Reply.action(404, "Order", "This restaurant is not available.");
        }
        if (restaurant.has("isClosed") && restaurant.get("isClosed").getAsBoolean()) {
            return Reply.action(400, "Order", text(restaurant, "name", "") + " is closed now.");
        }
        boolean pickup = "1".equals(r.param("is_pickup"));
        if (pickup ? !flag(restaurant, "allowPickUp") : !flag(restaurant, "allowDelivery")) {
            return Reply.action(400, "Order", pickup ? "This restaurant does not take pickup orders." : "This restaurant does not deliver.");
        }
        if (!pickup && r.param("address_details") == null) {
            return Reply.action(400, "Order", "Please choose where to deliver the order.");
        }
        if (r.param("mobile_number") == null) {
            return Reply.action(400, "Order", "Please add a mobile number to your profile.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : r.json("items") == null || !r.json("items").isJsonArray() ? new JsonArray() : r.json("items").getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(restaurant, text(line, "item_id", ""));
            if (item == null || text(item, "out_of_stock", "0").equals("1")) {
                return Reply.action(400, "Order", "An item of your order is no longer on the menu.");
            }
            if (!line.has("item_quantity") || line.get("item_quantity").getAsInt() < 1) {
                return Reply.action(400, "Order", "Each item needs a quantity.");
            }
            boolean credits = line.has("item_price_credits");
            if (credits && !flag(item, "payable_through_credits")) {
                return Reply.action(400, "Order", text(item, "name", "") + " cannot be paid with credits.");
            }
            JsonArray extras = new JsonArray();
            for (JsonElement x : array(line, "additional_items")) {
                extras.add(x.getAsJsonObject().get("id"));
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("item_id", item.get("id").getAsInt());
            stored.addProperty("quantity", line.get("item_quantity").getAsInt());
            stored.add("additional_items", extras);
            stored.addProperty("instructions", text(line, "instructions", ""));
            stored.addProperty("credits", credits);
            items.add(stored);
        }
        if (items.size() == 0) {
            return Reply.action(400, "Order", "There are no items in your order.");
        }
        JsonObject order = priced(u, restaurant, items, pickup, pickup ? "" : r.param("address_details"));
        if (order == null) {
            return Reply.action(400, "Order", "A choice of your order is not offered with its item.");
        }
        double total = order.get("total").getAsDouble();
        if (!pickup && total < Double.parseDouble(text(restaurant, "minimumOrder", "0"))) {
            return Reply.action(400, "Order", "Your order does not reach the restaurant's minimum order.");
        }
        String method = String.valueOf(r.param("payment_method"));
        if (!(method.equals("1") && flag(restaurant, "allowCash") || method.equals("2") && flag(restaurant, "allowCredit")
                || method.equals("3") && flag(restaurant, "allowInAppCard"))) {
            return Reply.action(400, "Order", "Please choose a way to pay that this restaurant takes.");
        }
        if (method.equals("3")) {
            JsonObject paid = payments.order(r.param("order_id"));
            if (r.param("order_id") != null) {
                if (paid == null || !text(paid, "user_id", "").equals(String.valueOf(u.id)) || !"paid".equals(text(paid, "status", ""))
                        || Math.abs(paid.get("amount").getAsDouble() - total) > 0.005) {
                    return Reply.action(400, "Order", "The payment of this order did not go through.");
                }
            } else {
                String card = r.param("card_id") != null ? r.param("card_id") : payments.firstCard(u.id);
                if (card == null) {
                    return Reply.action(400, "Order", "Add a card to pay in the app.");
                }
                Reply refused = payments.charge(u, payments.order(u, domainId, "food_delivery", total, text(restaurant, "currencyType", "")), card, null, null);
                if (refused != null) {
                    return refused;
                }
            }
        }
        order.addProperty("order_time", System.currentTimeMillis() / 1000);
        order.addProperty("payment_method", Integer.parseInt(method));
        order.addProperty("notes", r.param("notes") == null ? "" : r.param("notes"));
        order.addProperty("order_state", 1);
        order.addProperty("state_comment", "");
        order.addProperty("order_rating", 0);
        orders.add(order);
        JsonObject response = new JsonObject();
        response.add("order", order.deepCopy());
        return Reply.ok(response);
    }

    /** GET api/v1/Restaurants/GetOrder?domain_id, id: {order}; 404 for an order that is not the user's. */
    Reply one(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() == u.id && text(o, "domain_id", "").equals(r.param("domain_id")) && text(o, "id", "").equals(r.param("id"))) {
                JsonObject response = new JsonObject();
                response.add("order", o.deepCopy());
                return Reply.ok(response);
            }
        }
        return Reply.action(404, "Order", "This order is not available.");
    }

    /** GET api/v1/Restaurants/GetOrders or GetHistoryOrders?domain_id, page: the user's orders under way (or done and canceled), newest first, {orders, has_more}. */
    Reply orders(Request r, boolean history) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() == u.id && text(o, "domain_id", "").equals(r.param("domain_id"))
                    && (o.get("order_state").getAsInt() >= 3) == history) {
                own.add(o);
            }
        }
        own.sort(Comparator.comparingLong((JsonObject o) -> o.get("order_time").getAsLong()).reversed());
        int from = (int) Math.max(0, (r.longParam("page", 1) - 1) * PAGE);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(own.size(), from + PAGE); i++) {
            page.add(own.get(i).deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("orders", page);
        response.addProperty("has_more", from + PAGE < own.size());
        return Reply.ok(response);
    }

    /** GET api/v1/Addresses/Get?domain_id: the user's addresses in the community, can_add_address and add_address_type (the community's "address_type", all by default). */
    Reply addressList(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject domain = core.memberDomain(u, r.param("domain_id"));
        if (domain == null) {
            return Reply.action(404, "Addresses", "This community is not available.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses) {
            if (a.get("user_id").getAsInt() == u.id && text(a, "domain_id", "").equals(r.param("domain_id"))) {
                list.add(a.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("addresses", list);
        response.addProperty("can_add_address", 1);
        response.addProperty("add_address_type", text(domain, "address_type", "all"));
        return Reply.ok(response);
    }

    /** GET api/v1/Addresses/GetLocations?domain_id: {locations}, the community's places. */
    Reply locationList(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonArray list = new JsonArray();
        for (JsonObject l : locations) {
            if (core.memberDomain(u, r.param("domain_id")) != null && text(l, "domain_id", "").equals(r.param("domain_id"))) {
                list.add(l.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("locations", list);
        return Reply.ok(response);
    }

    /** POST api/v1/Addresses/Add: domain_id, longitude, latitude, type, name, city?, country?, region?, street?, building?, floor?, extra_information? -> {addresses [the new one]}. */
    Reply addAddress(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(404, "Addresses", "This community is not available.");
        }
        if (r.param("name") == null || r.param("type") == null || r.param("latitude") == null || r.param("longitude") == null) {
            return Reply.action(400, "Address", "Please give the address a name, a type and a place.");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", 9000 + nextId++);
        a.addProperty("user_id", u.id);
        a.addProperty("domain_id", r.param("domain_id"));
        for (String key : new String[] {"name", "type", "latitude", "longitude", "country", "region", "city", "street", "building", "floor"}) {
            a.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        a.addProperty("more_information", r.param("extra_information") == null ? "" : r.param("extra_information"));
        addresses.add(a);
        JsonArray list = new JsonArray();
        list.add(a.deepCopy());
        JsonObject response = new JsonObject();
        response.add("addresses", list);
        return Reply.ok(response);
    }

    /**
     * A new order of the user's at the restaurant, priced from its menu: each line {food_item,
     * quantity, additional_items [{name}], additional_details, sub_total, and for a line paid with
     * credits is_paid_with_credits, item_subtotal_credits}, the delivery fee unless picked up, the
     * total and total_credits; null when a line names an extra its item does not offer.
     */
    private JsonObject priced(User u, JsonObject restaurant, JsonArray items, boolean pickup, String address) {
        JsonArray lines = new JsonArray();
        double subtotal = 0;
        int totalCredits = 0;
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(restaurant, text(line, "item_id", ""));
            double unit = Double.parseDouble(text(item, "price", "0"));
            JsonArray extras = new JsonArray();
            for (JsonElement id : array(line, "additional_items")) {
                JsonObject extra = extra(item, id.getAsString());
                if (extra == null) {
                    return null;
                }
                unit += extra.get("price").getAsDouble();
                extras.add(extra.deepCopy());
            }
            int quantity = line.get("quantity").getAsInt();
            JsonObject shown = new JsonObject();
            shown.add("food_item", shownItem(restaurant, item));
            shown.addProperty("quantity", quantity);
            shown.add("additional_items", extras);
            shown.addProperty("additional_details", text(line, "instructions", ""));
            if (line.has("credits") && line.get("credits").getAsBoolean()) {
                // A line paid with the item's credits, extras included, adds nothing to the money total.
                unit = 0;
                shown.addProperty("is_paid_with_credits", true);
                shown.addProperty("item_subtotal_credits", item.get("credits_price").getAsInt() * quantity);
                totalCredits += item.get("credits_price").getAsInt() * quantity;
            }
            shown.addProperty("sub_total", money(unit * quantity));
            lines.add(shown);
            subtotal += unit * quantity;
        }
        double fee = pickup ? 0 : Double.parseDouble(text(restaurant, "deliveryFee", "0"));
        JsonObject order = new JsonObject();
        order.addProperty("id", 700 + nextId++);
        order.addProperty("user_id", u.id);
        order.addProperty("domain_id", text(restaurant, "domain_id", ""));
        order.add("restaurant_id", restaurant.get("id"));
        order.add("restaurant_name", restaurant.get("name"));
        order.addProperty("restaurant_image", text(restaurant, "imageUrl", ""));
        order.add("orders", lines);
        order.addProperty("currency", text(restaurant, "currencyType", ""));
        order.addProperty("delivery_fee", money(fee));
        order.addProperty("total", money(subtotal + fee));
        order.addProperty("total_credits", totalCredits);
        order.addProperty("is_pickup", pickup ? 1 : 0);
        order.addProperty("user_name", (u.fname + " " + u.lname).trim());
        order.addProperty("phone_number", u.phone);
        order.addProperty("address", address);
        return order;
    }

    private JsonObject restaurant(String domainId, String id) {
        for (JsonObject restaurant : restaurants) {
            if (text(restaurant, "domain_id", "").equals(domainId) && text(restaurant, "id", "").equals(id)) {
                return restaurant;
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject restaurant, String id) {
        for (JsonElement c : array(restaurant, "categories")) {
            for (JsonElement i : array(c.getAsJsonObject(), "food_items")) {
                if (text(i.getAsJsonObject(), "id", "").equals(id)) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A customization or add-on of the item by id, or null. */
    private static JsonObject extra(JsonObject item, String id) {
        for (String section : new String[] {"customizations", "add_ons"}) {
            if (item.has(section)) {
                for (JsonElement x : array(item.getAsJsonObject(section), "items")) {
                    if (text(x.getAsJsonObject(), "id", "").equals(id)) {
                        return x.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The item as the app reads it, with its restaurant and currency. */
    private static JsonObject shownItem(JsonObject restaurant, JsonObject item) {
        JsonObject shown = item.deepCopy();
        shown.add("restaurant_id", restaurant.get("id"));
        shown.addProperty("currency", text(restaurant, "currencyType", ""));
        return shown;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && (o.get(key).getAsJsonPrimitive().isBoolean() ? o.get(key).getAsBoolean() : o.get(key).getAsInt() == 1);
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
