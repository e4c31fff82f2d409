// Part of the stand-in for the app's backend (see BackendServer): payments, kept in memory. The
// user's saved cards (api/v2/Payments/GetCards, DeleteCard), added on the payment gateway's web
// page (web/v1/Payments/AddCard); payment orders (api/v1/Payments/CreateOrder, a merchant's order
// behind a QR code, GetPaymentDetails) paid with a saved card (api/v1/Payments/Pay) or on the web
// payment page (web/v1/Payments/Pay); the card checks every saved-card payment goes through (charge):
// a card may ask for its security code (HTTP 398) or for 3-D Secure (HTTP 399, then
// api/v2/Payments/Authenticate3DS and the issuer's page). No card is charged: a card is its id,
// masked number and brand, and a paid order is marked paid.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import server.Backend.User;

final class Payments {

    private final Backend core;
    /** Each card: user_id, id, number, brand; csc (its security code) and, when it asks for them, csc_required, three_ds. */
    private final JsonArray cards = new JsonArray();
    /** Payment orders by id: order_id, user_id?, domain_id, order_type, entity_type?, entity_id?, amount, currency, merchant_name?, image_url?, status (open, paid), card_id. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** 3-D Secure sessions by id: threeds_id, order_id, user_id, verified. */
    private final Map<String, JsonObject> threeDs = new HashMap<>();
    /** What an area does once an order of its order_type is paid (a due paid, a donation made). */
    private final Map<String, BiConsumer<User, JsonObject>> onPaid = new HashMap<>();
    private int nextId = 1;

    Payments(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("payments") ? seed.getAsJsonObject("payments") : new JsonObject();
        cards.addAll(array(s, "cards"));
        for (JsonElement e : array(s, "orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("status", text(o, "status", "open"));
            orders.put(o.get("order_id").getAsString(), o);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v2/payments/getcards", this::cards);
        routes.put("/api/v2/payments/deletecard", this::deleteCard);
        routes.put("/web/v1/payments/addcard", this::addCardPage);
        routes.put("/web/v1/payments/addcardsuccessful", r -> page("Card added", "<p>Your card was saved.</p>"));
        routes.put("/api/v1/payments/createorder", this::createOrder);
        routes.put("/api/v1/payments/getpaymentdetails", this::paymentDetails);
        routes.put("/api/v1/payments/pay", this::pay);
        routes.put("/web/v1/payments/pay", this::payPage);
        routes.put("/web/v1/payments/paymentsuccessful", r -> page("Payment", "<p>Your payment was received.</p>"));
        routes.put("/web/v1/payments/paymentfailed", r -> page("Payment", "<p>Your payment did not go through.</p>"));
        routes.put("/api/v2/payments/authenticate3ds", this::authenticate3ds);
        routes.put("/web/v1/payments/complete3ds", this::complete3ds);
        routes.put("/web/v1/payments/3dsresult", r -> page("Card security", "<p>Back to the app.</p>"));
    }

    /** GET api/v2/Payments/GetCards?domain_id: the session user's cards, as {cards: [{id, number, brand}]} without the envelope. */
    Reply cards(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonArray own = new JsonArray();
        for (JsonElement e : cards) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.id) {
                JsonObject card = new JsonObject();
                for (String key : new String[] {"id", "number", "brand"}) {
                    card.add(key, e.getAsJsonObject().get(key));
                }
                own.add(card);
            }
        }
        JsonObject response = new JsonObject();
        response.add("cards", own);
        return Reply.plain(response);
    }

    /** POST api/v2/Payments/DeleteCard?card_id, domain_id: removes one of the user's cards; {} without the envelope. */
    Reply deleteCard(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject card = card(u.id, r.param("card_id"));
        if (card == null) {
            return Reply.action(404, "Cards", "This card is not one of yours.");
        }
        cards.remove(card);
        return Reply.plain(new JsonObject());
    }

    /** Whether the community (null for none) has a feature of that name, e.g. "wallet", "dues". */
    static boolean offers(JsonObject domain, String featureName) {
        for (JsonElement e : domain == null ? new JsonArray() : array(domain, "features")) {
            if (featureName.equals(text(e.getAsJsonObject(), "feature_name", ""))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the card id is one of the user's cards. */
    boolean hasCard(int userId, String cardId) {
        return card(userId, cardId) != null;
    }

    /** The id of the user's first saved card, or null. */
    String firstCard(int userId) {
        for (JsonElement e : cards) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    private JsonObject card(int userId, String cardId) {
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("user_id").getAsInt() == userId && card.get("id").getAsString().equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // The gateway's web pages: the app opens them in a WebView with the session in the query
    // (X-Session) and watches for the page they end on (AddCardSuccessful, PaymentSuccessful,
    // PaymentFailed, 3DSResult). A form's POST answers with a redirect to that page.
    // ---------------------------------------------------------------------------------------

    /**
     * GET web/v1/Payments/AddCard?domain_id, X-Session: the card form. POST (number, expiry MM/YY,
     * csc, the same X-Session): saves the card and sends the browser to AddCardSuccessful?card_id,
     * or shows the form again with what is wrong.
     */
    Reply addCardPage(Request r) {
        User u = pageUser(r);
        if (u == null) {
            return page("Add a card", "<p>Your session has ended. Please log in again.</p>");
        }
        if (!"POST".equals(r.method)) {
            return cardForm(r, "AddCard", "Add a card", "", "");
        }
        String error = cardError(r);
        if (error != null) {
            return cardForm(r, "AddCard", "Add a card", "", error);
        }
        JsonObject card = newCard(u, r);
        return redirect(r, "AddCardSuccessful?card_id=" + card.get("id").getAsString());
    }

    /**
     * GET web/v1/Payments/Pay?domain_id, order_id, X-Session: the order's amount and the card form.
     * POST: charges the order with the typed card, which is saved, and sends the browser to
     * PaymentSuccessful?order_id (PaymentFailed for an order that is not open); a wrong card shows
     * the form again.
     */
    Reply payPage(Request r) {
        User u = pageUser(r);
        JsonObject order = orders.get(String.valueOf(r.param("order_id")));
        if (u == null || order == null || !owns(u, order)) {
            return page("Payment", "<p>This payment is not available.</p>");
        }
        String amount = "<p>" + order.get("currency").getAsString() + " " + order.get("amount").getAsString() + "</p>";
        if (!"POST".equals(r.method)) {
            return cardForm(r, "Pay", "Pay by card", amount, "");
        }
        if (!"open".equals(order.get("status").getAsString())) {
            return redirect(r, "PaymentFailed?order_id=" + order.get("order_id").getAsString());
        }
        String error = cardError(r);
        if (error != null) {
            return cardForm(r, "Pay", "Pay by card", amount, error);
        }
        paid(u, order, newCard(u, r).get("id").getAsString());
        return redirect(r, "PaymentSuccessful?order_id=" + order.get("order_id").getAsString());
    }

    private Reply cardForm(Request r, String action, String title, String intro, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String key : new String[] {"X-Session", "domain_id", "order_id"}) {
            if (r.param(key) != null) {
                hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(r.param(key)).append("\">");
            }
        }
        return page(title, intro + (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">" + hidden
                + "<label>Card number <input name=\"number\" inputmode=\"numeric\"></label>"
                + "<label>Expiry (MM/YY) <input name=\"expiry\"></label>"
                + "<label>Security code <input name=\"csc\" inputmode=\"numeric\"></label>"
                + "<button type=\"submit\">" + title + "</button></form>");
    }

    /** What is wrong with the typed card (a number that fails its check digit, a past or unreadable expiry, a code not of 3 or 4 digits), or null. */
    private static String cardError(Request r) {
        String number = r.param("number") == null ? "" : r.param("number").replace(" ", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return "This card number is not valid.";
        }
        String expiry = r.param("expiry") == null ? "" : r.param("expiry").trim();
        Calendar now = Calendar.getInstance();
        if (!expiry.matches("(0[1-9]|1[0-2])/\\d\\d")
                || 2000 + Integer.parseInt(expiry.substring(3)) < now.get(Calendar.YEAR)
                || 2000 + Integer.parseInt(expiry.substring(3)) == now.get(Calendar.YEAR) && Integer.parseInt(expiry.substring(0, 2)) <= now.get(Calendar.MONTH)) {
            return "This card has expired, or its expiry date is not valid.";
        }
        if (r.param("csc") == null || !r.param("csc").matches("\\d{3,4}")) {
            return "The security code has 3 or 4 digits.";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : (d * 2 > 9 ? d * 2 - 9 : d * 2);
        }
        return sum % 10 == 0;
    }

    /** Saves a typed card as the user's: brand by its first digit, number masked but for the last four. */
    private JsonObject newCard(User u, Request r) {
        String number = r.param("number").replace(" ", "");
        JsonObject card = new JsonObject();
        card.addProperty("user_id", u.id);
        card.addProperty("id", "card_" + u.id + "_" + number.substring(number.length() - 4) + "_" + nextId++);
        card.addProperty("number", "**** **** **** " + number.substring(number.length() - 4));
        // The brand is guessed from the first digit alone. Real card brands are told apart by
        // longer number prefixes, so some cards a gateway would name come out here as plain
        // "card".
        card.addProperty("brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card");
        card.addProperty("csc", r.param("csc"));
        cards.add(card);
        return card;
    }

    /** The user of the session a web page was opened with (its X-Session query or form field). */
    private User pageUser(Request r) {
        Backend.Session s = r.param("X-Session") != null ? core.sessions.get(r.param("X-Session")) : null;
        return s != null ? core.userById(s.userId) : null;
    }

    private static Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return Reply.file(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
    }

    /** 302 to another page of web/v1/Payments, as an absolute URL on the host the request came to. */
    private static Reply redirect(Request r, String page) {
        return Reply.redirect("http://" + r.header("Host") + "/web/v1/Payments/" + page);
    }

    // ---------------------------------------------------------------------------------------
    // Orders
    // ---------------------------------------------------------------------------------------

    /** POST api/v1/Payments/CreateOrder: domain_id, order_type, total, currency, entity_type, entity_id -> order_id. */
    Reply createOrder(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        double total = r.param("total") == null ? 0 : Double.parseDouble(r.param("total"));
        if (core.memberDomain(u, r.param("domain_id")) == null || total <= 0 || r.param("currency") == null) {
            return Reply.action(400, "Payment", "There is nothing to pay.");
        }
        JsonObject order = order(u, r.param("domain_id"), r.param("order_type"), total, r.param("currency"));
        order.addProperty("entity_type", r.param("entity_type"));
        order.addProperty("entity_id", r.param("entity_id"));
        JsonObject response = new JsonObject();
        response.add("order_id", order.get("order_id"));
        return Reply.ok(response);
    }

    /** A new open order of the user's, for another area's payment. */
    JsonObject order(User u, String domainId, String type, double amount, String currency) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "ORD-" + (1000 + nextId++));
        order.addProperty("user_id", u.id);
        order.addProperty("domain_id", domainId);
        order.addProperty("order_type", type);
        order.addProperty("amount", amount);
        order.addProperty("currency", currency);
        order.addProperty("status", "open");
        orders.put(order.get("order_id").getAsString(), order);
        return order;
    }

    JsonObject order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** GET api/v1/Payments/GetPaymentDetails?domain_id, order_id: an open order (a merchant's QR code): order_id, merchant_name, image_url, amount, currency. */
    Reply paymentDetails(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject order = orders.get(String.valueOf(r.param("order_id")));
        if (order == null || !owns(u, order) || !text(order, "domain_id", "").equals(r.param("domain_id"))) {
            return Reply.action(404, "Payment", "This code is not a payment of this community.");
        }
        if (!"open".equals(order.get("status").getAsString())) {
            return Reply.action(400, "Payment", "This order is already paid.");
        }
        JsonObject response = new JsonObject();
        for (String key : new String[] {"order_id", "merchant_name", "image_url", "amount", "currency"}) {
            response.addProperty(key, text(order, key, ""));
        }
        return Reply.ok(response);
    }

    /** POST api/v1/Payments/Pay: domain_id, order_id, payment_method_id (a saved card) -> the order, paid; the card's steps as charge gives them. */
    Reply pay(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject order = orders.get(String.valueOf(r.param("order_id")));
        if (order == null || !owns(u, order)) {
            return Reply.action(404, "Payment", "This order is not available.");
        }
        if (!"open".equals(order.get("status").getAsString())) {
            return Reply.action(400, "Payment", "This order is already paid.");
        }
        Reply refused = charge(u, order, r.param("payment_method_id"), null, null);
        return refused != null ? refused : Reply.ok(order.deepCopy());
    }

    /** An order is the user's when it names the user, or is a merchant's (no user) of one of the user's communities. */
    private boolean owns(User u, JsonObject order) {
        return order.has("user_id") ? order.get("user_id").getAsInt() == u.id : u.domains.contains(text(order, "domain_id", ""));
    }

    /** Registers what happens once an order of that order_type is paid. */
    void onPaid(String orderType, BiConsumer<User, JsonObject> action) {
        onPaid.put(orderType, action);
    }

    private void paid(User u, JsonObject order, String cardId) {
        order.addProperty("status", "paid");
        order.addProperty("card_id", cardId);
        order.addProperty("user_id", u.id);
        BiConsumer<User, JsonObject> action = onPaid.get(text(order, "order_type", ""));
        if (action != null) {
            action.accept(u, order);
        }
    }

    /**
     * Charges an open order of the user's with a saved card, as the areas' payment calls do: null
     * once paid; else the reply to give: 398 when the card asks for its security code and none came,
     * 399 {order_id} when it asks for 3-D Secure and the order has no verified session (threeds_id),
     * 400 for a card not the user's, a wrong code or a session the issuer did not confirm.
     */
    Reply charge(User u, JsonObject order, String cardId, String csc, String threedsId) {
        JsonObject card = card(u.id, cardId);
        if (card == null) {
            return Reply.action(400, "Payment", "Choose one of your saved cards.");
        }
        if (csc == null && card.has("csc_required") && card.get("csc_required").getAsBoolean()) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Enter the card's security code.");
            return Reply.plain(398, body);
        }
        if (csc != null && !csc.equals(text(card, "csc", csc))) {
            return Reply.action(400, "Payment", "The card's security code is not right.");
        }
        if (card.has("three_ds") && card.get("three_ds").getAsBoolean()) {
            if (threedsId == null) {
                JsonObject body = new JsonObject();
                body.add("order_id", order.get("order_id"));
                return Reply.plain(399, body);
            }
            JsonObject session = threeDs.get(threedsId);
            if (session == null || !session.get("order_id").equals(order.get("order_id")) || !session.get("verified").getAsBoolean()) {
                return Reply.action(400, "Payment", "Your card's issuer did not confirm this payment.");
            }
        }
        paid(u, order, cardId);
        return null;
    }

    /**
     * POST api/v2/Payments/Authenticate3DS (JSON domain_id, order_id): opens a 3-D Secure session for
     * the user's open order: {order_id, status, html_body_content (the issuer's page), threeds_id}
     * without the envelope.
     */
    Reply authenticate3ds(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject order = orders.get(String.valueOf(r.param("order_id")));
        if (order == null || !owns(u, order) || !"open".equals(order.get("status").getAsString())) {
            return Reply.action(400, "Payment", "This order is not open.");
        }
        JsonObject session = new JsonObject();
        session.addProperty("threeds_id", "3DS-" + nextId++);
        session.add("order_id", order.get("order_id"));
        session.addProperty("verified", false);
        threeDs.put(session.get("threeds_id").getAsString(), session);
        JsonObject response = new JsonObject();
        response.add("order_id", order.get("order_id"));
        response.addProperty("status", "pending");
        response.add("threeds_id", session.get("threeds_id"));
        response.addProperty("html_body_content", "<h1>Card security</h1><p>Confirm the payment of " + order.get("currency").getAsString()
                + " " + order.get("amount").getAsString() + ".</p><form method=\"post\" action=\"http://" + r.header("Host")
                + "/web/v1/Payments/Complete3DS\"><input type=\"hidden\" name=\"threeds_id\" value=\"" + session.get("threeds_id").getAsString()
                + "\"><button name=\"answer\" value=\"confirm\">Confirm</button><button name=\"answer\" value=\"cancel\">Cancel</button></form>");
        return Reply.plain(response);
    }

    /** POST web/v1/Payments/Complete3DS (the issuer's page: threeds_id, answer confirm or cancel): sends the browser back to 3DSResult. */
    Reply complete3ds(Request r) {
        JsonObject session = threeDs.get(String.valueOf(r.param("threeds_id")));
        if (session == null) {
            return page("Card security", "<p>This check has ended.</p>");
        }
        // Any "confirm" answer from this page marks the session verified. Under real 3-D Secure,
        // the card's issuer first authenticates the cardholder, and only then does the session
        // count as verified.
        session.addProperty("verified", "confirm".equals(r.param("answer")));
        return redirect(r, "3DSResult?threeds_id=" + session.get("threeds_id").getAsString());
    }
}
