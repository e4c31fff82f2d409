// Part of the stand-in for the app's backend (see BackendServer): the assistant's replies. The app
// posts a bot question's chosen answers (Petition.sendBotQuestionAnswer, JSON) and a star review
// (Petition.sendBotStarReview, form) to the message's reply URL, Bot/Reply when it names none; each
// is kept with its user, community and message. The bot itself talks over the chat server (Bot).
package server;

import static server.Backend.notAuthorized;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class BotReplies {

    private final Backend core;
    /** The replies kept: {user_id, domain_id, message_id, answers or rating}, oldest first. */
    final List<JsonObject> replies = new ArrayList<>();

    BotReplies(Backend core) {
        this.core = core;
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/bot/reply", this::reply);
    }

    /**
     * POST api/v1/Bot/Reply: domain_id, message_id, the question's reply params, and answers (the
     * chosen options' request params) or rating (1 to 5).
     */
    Reply reply(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Assistant", "You are not a member of this community.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", u.id);
        reply.addProperty("domain_id", r.param("domain_id"));
        reply.addProperty("message_id", r.param("message_id"));
        if (r.param("rating") != null) {
            int rating = (int) r.longParam("rating", 0);
            if (rating < 1 || rating > 5) {
                return Reply.action(400, "Assistant", "A rating is from 1 to 5 stars.");
            }
            reply.addProperty("rating", rating);
        } else {
            reply.add("answers", r.json("answers") != null && r.json("answers").isJsonArray() ? r.json("answers") : new JsonArray());
        }
        replies.add(reply);
        return Reply.ok(reply);
    }
}
