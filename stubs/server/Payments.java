// Part of the stand-in for the app's backend (see BackendServer): Payments, the user's saved
// cards (api/v2/Payments/GetCards, read by the app's Retrofit services without the envelope).
// The card gateway itself is not rebuilt: a card here is a saved token that a payment names.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Payments {

    private final Backend core;
    /** Saved cards: {user_id, id, number, brand}. */
    private final List<JsonObject> cards = new ArrayList<>();

    Payments(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject payments = seed.has("payments") ? seed.getAsJsonObject("payments") : new JsonObject();
        for (JsonElement e : array(payments, "cards")) {
            cards.add(e.getAsJsonObject().deepCopy());
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v2/payments/getcards", this::cards);
    }

    /** The user's card of that id, or null. */
    JsonObject card(User u, String cardId) {
        for (JsonObject c : cards) {
            if (c.get("user_id").getAsInt() == u.id && c.get("id").getAsString().equals(cardId)) {
                return c;
            }
        }
        return null;
    }

    /** GET api/v2/Payments/GetCards?domain_id: {cards[{id, number, brand}]}, the session user's. */
    Reply cards(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : cards) {
            if (c.get("user_id").getAsInt() == u.id) {
                JsonObject card = c.deepCopy();
                card.remove("user_id");
                list.add(card);
            }
        }
        JsonObject body = new JsonObject();
        body.add("cards", list);
        return Reply.plain(body);
    }
}
