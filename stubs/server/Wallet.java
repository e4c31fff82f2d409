// Part of the stand-in for the app's backend (see BackendServer): the community wallet
// (api/v1/Wallet/*), kept in memory: each user's wallet in a community, its currency, top-up
// options and transactions (the balance is their sum), the community's wallet policies (the
// latest is the one in force; a user who has not accepted it is asked to), and the exports of the
// transaction history, which the service would e-mail.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class Wallet {

    private static final long DAY = 24 * 3600_000L;

    private final Backend core;
    /** Policies {id, domain_id, text, date in ms}, oldest first. */
    private final List<JsonObject> policies = new ArrayList<>();
    /** Wallets {user_id, domain_id, currency, accepted_policy_id, allow_cash_top_up, allow_credit_card_top_up, transactions [{amount, currency, memo, type, date in ms}]}. */
    private final List<JsonObject> wallets = new ArrayList<>();
    /** The exports asked for: {user_id, domain_id, email}. */
    final List<JsonObject> exports = new ArrayList<>();

    Wallet(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject s = seed.has("wallet") ? seed.getAsJsonObject("wallet") : new JsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : array(s, "policies")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("date", now - p.get("days_ago").getAsLong() * DAY);
            p.remove("days_ago");
            policies.add(p);
        }
        for (JsonElement e : array(s, "wallets")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            for (JsonElement t : array(w, "transactions")) {
                t.getAsJsonObject().addProperty("date", now - t.getAsJsonObject().get("days_ago").getAsLong() * DAY);
                t.getAsJsonObject().remove("days_ago");
                t.getAsJsonObject().addProperty("currency", text(w, "currency", ""));
            }
            wallets.add(w);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/wallet/getconditionsandterms", this::conditionsAndTerms);
        routes.put("/api/v1/wallet/gettransactions", this::transactions);
        routes.put("/api/v1/wallet/exporttransactions", this::export);
    }

    /**
     * GET api/v1/Wallet/GetConditionsAndTerms?domain_id: the user's wallet (a new, empty one the
     * first time) with this month's transactions: month (its first day, in s), currency,
     * allow_cash_top_up, allow_credit_card_top_up, should_accept_policy (the policy in force is not
     * the one the user accepted), wallet {balance, sva_transactions}, new_policy (that policy, when
     * so), policy (the one accepted).
     */
    Reply conditionsAndTerms(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject w = wallet(u, r.param("domain_id"));
        if (w == null) {
            return Reply.action(404, "Wallet", "This community has no wallet.");
        }
        JsonObject current = null, accepted = null;
        for (JsonObject p : policies) {
            if (p.get("domain_id").getAsString().equals(r.param("domain_id"))) {
                current = p;
                if (p.get("id").getAsInt() == (w.has("accepted_policy_id") ? w.get("accepted_policy_id").getAsInt() : -1)) {
                    accepted = p;
                }
            }
        }
        long month = monthStart(System.currentTimeMillis());
        JsonObject response = new JsonObject();
        response.addProperty("month", month / 1000);
        response.add("currency", w.get("currency"));
        response.addProperty("allow_cash_top_up", w.has("allow_cash_top_up") ? w.get("allow_cash_top_up").getAsInt() : 0);
        response.addProperty("allow_credit_card_top_up", w.has("allow_credit_card_top_up") ? w.get("allow_credit_card_top_up").getAsInt() : 0);
        response.addProperty("should_accept_policy", current != null && current != accepted ? 1 : 0);
        response.add("wallet", wallet(w, month));
        if (current != null && current != accepted) {
            response.add("new_policy", current);
        }
        if (accepted != null) {
            response.add("policy", accepted);
        }
        return Reply.ok(response);
    }

    /** GET api/v1/Wallet/GetTransactions?domain_id, from (ms, a day of the month): wallet {balance, sva_transactions} of that month. */
    Reply transactions(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject w = wallet(u, r.param("domain_id"));
        if (w == null) {
            return Reply.action(404, "Wallet", "This community has no wallet.");
        }
        JsonObject response = new JsonObject();
        response.add("wallet", wallet(w, monthStart(r.longParam("from", System.currentTimeMillis()))));
        return Reply.ok(response);
    }

    /** POST api/v1/Wallet/ExportTransactions?domain_id: the whole history goes to the user's e-mail: email, sent; 400 when there is none. */
    Reply export(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject w = wallet(u, r.param("domain_id"));
        if (w == null || array(w, "transactions").size() == 0) {
            return Reply.action(400, "Wallet", "Your wallet has no transactions to export yet.");
        }
        JsonObject export = new JsonObject();
        export.addProperty("user_id", u.id);
        export.addProperty("domain_id", r.param("domain_id"));
        export.addProperty("email", u.email);
        exports.add(export);
        JsonObject response = new JsonObject();
        response.addProperty("email", u.email);
        response.addProperty("sent", true);
        return Reply.ok(response);
    }

    /** The user's wallet in a community of theirs that has wallet policies, opened empty the first time; null elsewhere. */
    private JsonObject wallet(User u, String domainId) {
        JsonObject d = core.memberDomain(u, domainId);
        if (!Payments.offers(d, "wallet")) {
            return null;
        }
        for (JsonObject w : wallets) {
            if (w.get("user_id").getAsInt() == u.id && w.get("domain_id").getAsString().equals(domainId)) {
                return w;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("user_id", u.id);
        w.addProperty("domain_id", domainId);
        w.addProperty("currency", text(d, "currency", "AED"));
        w.add("transactions", new JsonArray());
        wallets.add(w);
        return w;
    }

    /** {balance: every transaction summed, sva_transactions: those of the month starting then, newest first}. */
    private static JsonObject wallet(JsonObject w, long monthStart) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(monthStart);
        end.add(Calendar.MONTH, 1);
        int balance = 0;
        List<JsonObject> month = new ArrayList<>();
        for (JsonElement e : array(w, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            balance += t.get("amount").getAsInt();
            long date = t.get("date").getAsLong();
            if (date >= monthStart && date < end.getTimeInMillis()) {
                month.add(t);
            }
        }
        month.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray list = new JsonArray();
        month.forEach(list::add);
        JsonObject o = new JsonObject();
        o.addProperty("balance", balance);
        o.add("sva_transactions", list);
        return o;
    }

    private static long monthStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
