// Part of the stand-in for the app's backend (see BackendServer): the gifts that referral points buy
// (api/v1/Referrals/GetReferralProfile, RedeemBenefit, GetRedeemedBenefits), kept in memory. The
// gifts are the referral benefits (accounts.benefits) and a user's code is the one that
// accounts.referral_codes gives them; each user's points and redeemed gifts are state. A gift
// costs its price in points and is pending until the community hands it over.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.Backend.User;

final class ReferralGifts {

    private static final long DAY = 24 * 3600L;
    private static final int PENDING = 1;

    private final Backend core;
    /** The benefits {id, title, description, icon, price_in_points}. */
    private final JsonArray gifts;
    /** Each user's referral code. */
    private final Map<Integer, String> codes = new HashMap<>();
    /** Each user's points. */
    private final Map<Integer, Integer> points = new HashMap<>();
    /** Redeemed gifts {id, user_id, status, updated_at in s, referral_benefit}. */
    private final List<JsonObject> redeemed = new ArrayList<>();
    private int nextId = 1;

    ReferralGifts(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject accounts = seed.has("accounts") ? seed.getAsJsonObject("accounts") : new JsonObject();
        gifts = array(accounts, "benefits");
        if (accounts.has("referral_codes")) {
            accounts.getAsJsonObject("referral_codes").entrySet().forEach(e -> codes.put(e.getValue().getAsInt(), e.getKey()));
        }
        JsonObject s = seed.has("referral_gifts") ? seed.getAsJsonObject("referral_gifts") : new JsonObject();
        if (s.has("points")) {
            s.getAsJsonObject("points").entrySet().forEach(e -> points.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt()));
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : array(s, "redeemed")) {
            JsonObject r = e.getAsJsonObject();
            redeem(r.get("user_id").getAsInt(), gift(text(r, "benefit_id", "")), r.get("status").getAsInt(), now - r.get("days_ago").getAsLong() * DAY);
        }
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/referrals/getreferralprofile", this::profile);
        routes.put("/api/v1/referrals/redeembenefit", this::redeem);
        routes.put("/api/v1/referrals/getredeemedbenefits", this::redeemedList);
    }

    /** GET api/v1/Referrals/GetReferralProfile: without the envelope, {referral_code, points, benefits}. */
    Reply profile(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject body = new JsonObject();
        body.addProperty("referral_code", codes.get(u.id));
        body.addProperty("points", points.getOrDefault(u.id, 0));
        body.add("benefits", gifts.deepCopy());
        return Reply.plain(body);
    }

    /** POST api/v1/Referrals/RedeemBenefit?benefit_id: the gift, its price taken from the points; 404 for no such gift, 400 without enough points. */
    Reply redeem(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject gift = gift(String.valueOf(r.param("benefit_id")));
        if (gift == null) {
            return Reply.action(404, "Gifts", "This gift is not offered.");
        }
        int price = gift.get("price_in_points").getAsInt();
        if (points.getOrDefault(u.id, 0) < price) {
            return Reply.action(400, "Gifts", "You do not have enough points for this gift.");
        }
        points.put(u.id, points.getOrDefault(u.id, 0) - price);
        redeem(u.id, gift, PENDING, System.currentTimeMillis() / 1000);
        return Reply.plain(gift.deepCopy());
    }

    /** GET api/v1/Referrals/GetRedeemedBenefits?page (from 1): without the envelope, {redeemed_benefits (the user's, latest first, 10 a page), has_more, current_page}. */
    Reply redeemedList(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (int i = redeemed.size() - 1; i >= 0; i--) {
            if (redeemed.get(i).get("user_id").getAsInt() == u.id) {
                mine.add(redeemed.get(i));
            }
        }
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            items.add(mine.get(i).deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("redeemed_benefits", items);
        body.addProperty("has_more", mine.size() > page * 10);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }

    private JsonObject gift(String id) {
        for (JsonElement e : gifts) {
            if (text(e.getAsJsonObject(), "id", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void redeem(int userId, JsonObject gift, int status, long at) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("user_id", userId);
        r.addProperty("status", status);
        r.addProperty("updated_at", at);
        r.add("referral_benefit", gift.deepCopy());
        redeemed.add(r);
    }
}
