// Part of the stand-in for the app's backend (see BackendServer): the user's saved payment cards
// (api/v2/Payments/GetCards), kept in memory. No card is charged: a card here is only its id, its
// masked number and its brand, which the booking calls check a payment against.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Payments {

    private final Backend core;
    /** Each card: user_id, id, number, brand. */
    private final JsonArray cards = new JsonArray();

    Payments(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("payments") ? seed.getAsJsonObject("payments") : new JsonObject();
        cards.addAll(array(s, "cards"));
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v2/payments/getcards", this::cards);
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
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.remove("user_id");
                own.add(card);
            }
        }
        JsonObject response = new JsonObject();
        response.add("cards", own);
        return Reply.plain(response);
    }

    /** Whether the card id is one of the user's cards. */
    boolean hasCard(int userId, String cardId) {
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("user_id").getAsInt() == userId && card.get("id").getAsString().equals(cardId)) {
                return true;
            }
        }
        return false;
    }
}
