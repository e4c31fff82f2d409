// Stand-in for the community assistant, bot@chat.example (a server-side service, not rebuilt): a
// plain XMPP client of ChatServer that answers each message a user sends it from the backend's
// state. A question about news, events or polls gets a single-choice question whose options are
// the user's community's items of that kind, each redirecting to its screen (the form
// BotMessageParser and BotFragment read); "rate" gets a star question; a chosen answer or a rating
// is acknowledged; anything else gets the list of what it can answer. Answers and ratings the app
// posts to Bot/Reply are kept by BotReplies.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.net.InetAddress;
import java.util.Locale;
import java.util.UUID;

final class Bot {

    static final String JID = "bot@" + ChatServer.DOMAIN;
    static final String PASSWORD = "assistant";

    private final Backend backend;
    private final ChatServer server;
    private XMPPTCPConnection connection;

    Bot(Backend backend, ChatServer server) {
        this.backend = backend;
        this.server = server;
    }

    /** Logs the bot in on a thread of its own, so that the server's start does not wait for it. */
    Bot start() throws Exception {
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(ChatServer.DOMAIN)
                .setHostAddress(InetAddress.getLoopbackAddress())
                .setPort(server.port())
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword("bot", PASSWORD)
                .setResource("assistant")
                .build());
        connection.setReplyTimeout(30_000);
        connection.addAsyncStanzaListener(this::answer, StanzaTypeFilter.MESSAGE);
        Thread login = new Thread(() -> {
            try {
                connection.connect().login();
            } catch (Exception e) {
                // the server stopped first
            }
        }, "bot");
        login.setDaemon(true);
        login.start();
        return this;
    }

    /** Drops the connection at once (the server answers no closing stream, which disconnect() waits for). */
    void stop() {
        connection.instantShutdown();
    }

    private void answer(Stanza stanza) {
        Message question = (Message) stanza;
        if (question.getBody() == null || question.getFrom() == null) {
            return;
        }
        DefaultExtensionElement params = question.getExtension("customparameters", "customnamespace");
        String domainId = params != null ? params.getValue("domain") : null;
        String type = params != null ? params.getValue("messagetype") : "0";
        String text = question.getBody().toLowerCase(Locale.ROOT);
        JsonObject reply;
        synchronized (backend) {
            JsonObject domain = member(question.getFrom().asBareJid().toString(), domainId);
            if (domain == null) {
                reply = simple(domainId, "I can only answer the members of this community.");
            } else if ("7".equals(type)) {
                reply = simple(domainId, "Thank you for rating us " + question.getBody() + " out of 5.");
            } else if (params != null && !params.getValue("extra1").isEmpty()) {
                reply = simple(domainId, "Thank you, I noted your answer: " + question.getBody() + ".");
            } else if (text.contains("news")) {
                reply = choose(domain, "news", "news", "news_id", "title", "Here is the latest news. Which one would you like to read?");
            } else if (text.contains("event")) {
                reply = choose(domain, "events", "events", "id", "title", "These events are coming up. Which one would you like to see?");
            } else if (text.contains("poll") || text.contains("survey")) {
                reply = choose(domain, "surveys", "polls_surveys", "survey_id", "title", "These polls are open. Which one would you like to answer?");
            } else if (text.contains("rate")) {
                reply = simple(domainId, "How would you rate our service?");
                JsonObject replies = new JsonObject();
                replies.addProperty("max_choices", 1);
                replies.addProperty("star_rating", 0);
                reply.add("replies", replies);
            } else {
                reply = simple(domainId, "I can tell you about the news, the events and the polls of your community, or take your rating.");
            }
        }
        Message answer = new Message(question.getFrom().asBareJid(), Message.Type.chat);
        answer.setBody(reply.toString());
        DefaultExtensionElement ext = new DefaultExtensionElement("customparameters", "customnamespace");
        ext.setValue("timestamp", String.valueOf(System.currentTimeMillis()));
        ext.setValue("messagetype", "0");
        ext.setValue("domain", domainId == null ? "" : domainId);
        ext.setValue("messageid", UUID.randomUUID().toString());
        answer.addExtension(ext);
        try {
            connection.sendStanza(answer);
        } catch (Exception e) {
            // the user went offline
        }
    }

    /** The community of the user with that chat JID, when they are a member of it. */
    private JsonObject member(String jid, String domainId) {
        for (Backend.User u : backend.users()) {
            if (jid.equalsIgnoreCase(u.chatJid)) {
                return backend.memberDomain(u, domainId);
            }
        }
        return null;
    }

    private static JsonObject simple(String domainId, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("domain_id", domainId);
        reply.addProperty("text", text);
        reply.addProperty("style_type_id", 0);
        return reply;
    }

    /**
     * A single-choice question with one option a domain item of that key (news and events are
     * grouped in categories), each redirecting to its screen with the item's id under param.
     */
    private static JsonObject choose(JsonObject domain, String key, String redirect, String param, String title, String text) {
        JsonArray options = new JsonArray();
        for (JsonElement e : Backend.array(domain, key)) {
            JsonObject o = e.getAsJsonObject();
            JsonArray items = o.has(key) ? o.getAsJsonArray(key) : null;
            for (JsonElement item : items != null ? items : single(o)) {
                JsonObject option = new JsonObject();
                option.addProperty("id", item.getAsJsonObject().get("id").getAsString());
                option.addProperty("text", item.getAsJsonObject().get(title).getAsString());
                option.addProperty("redirect", redirect);
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty(param, item.getAsJsonObject().get("id").getAsString());
                option.add("request_params", requestParams);
                options.add(option);
            }
        }
        JsonObject reply = simple(domain.get("id").getAsString(), options.size() == 0 ? "There is nothing to show yet." : text);
        if (options.size() > 0) {
            JsonObject replies = new JsonObject();
            replies.addProperty("max_choices", 1);
            replies.add("options", options);
            reply.add("replies", replies);
        }
        return reply;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
