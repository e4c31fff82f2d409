// Part of the stand-in for the app's backend (see BackendServer): the in-memory state seeded from
// seed.json (settings, registration fields, domains with their features and home categories, users,
// contacts) and the answer of each served call, computed from that state and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {

    // User states, as LoginWithEmail names the next screen (LoginEmailActivity.getRedirectKey).
    static final String LOGIN = "login";
    static final String LOGIN_ACCEPT = "login_accept";
    static final String INVITATION_REGISTER = "invitation_register";
    static final String PUBLIC_REGISTER = "public_register";
    static final String BLOCKED = "blocked";
    static final String LOGGED_IN = "logged_in";

    private static final class User {
        int id;
        String email;
        String password;
        String state;
        String code;
        String fname = "";
        String lname = "";
        String phone = "";
        String gender = "";
        String dob = "";
        String about = "";
        String image = "";
        boolean visitor;
        boolean landlord;
        int followers;
        int followees;
        final Set<String> domains = new LinkedHashSet<>();
        String chatJid;
        String chatPassword;
        String rememberToken;
        JsonElement profileFields = new JsonArray();
        /** Billing addresses: {id, domain_id, entity_name, building, floor, street, city, state, country, tax_number, is_default}. */
        final List<JsonObject> billingAddresses = new ArrayList<>();
        /** Notifications inbox: {id, feature_id, feature_key, notification_type, title, message, params, created_at in s, is_read}. */
        final List<JsonObject> notifications = new ArrayList<>();
        String lastLogin = "";
        long updatedAt;
    }

    private static final class Session {
        final int userId;
        final String device;

        Session(int userId, String device) {
            this.userId = userId;
            this.device = device;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings;
    private final JsonArray staticFields;
    private final JsonArray profileFields;
    private final Map<String, JsonObject> domains = new LinkedHashMap<>();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Device ids handed out, by the id the install made up itself (x-device-uid). */
    private final Map<String, String> devicesByInstall = new HashMap<>();
    private final Set<String> devices = new LinkedHashSet<>();
    /** Push tokens, by device id. */
    private final Map<String, String> pushTokens = new HashMap<>();
    private int nextUserId;

    Backend(JsonObject seed) {
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        staticFields = seed.has("static_fields") ? seed.getAsJsonArray("static_fields") : new JsonArray();
        profileFields = seed.has("profile_fields") ? seed.getAsJsonArray("profile_fields") : new JsonArray();
        for (JsonElement e : array(seed, "domains")) {
            JsonObject d = e.getAsJsonObject();
            domains.put(d.get("id").getAsString(), d);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : array(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.email = normalise(o.get("email").getAsString());
            u.password = text(o, "password", null);
            u.state = text(o, "state", LOGIN);
            u.code = text(o, "code", null);
            u.fname = text(o, "fname", "");
            u.lname = text(o, "lname", "");
            u.phone = text(o, "phone", "");
            u.gender = text(o, "gender", "");
            u.dob = text(o, "dob", "");
            u.about = text(o, "about", "");
            u.image = text(o, "image", "");
            u.visitor = o.has("is_visitor") && o.get("is_visitor").getAsInt() == 1;
            u.landlord = o.has("is_landlord") && o.get("is_landlord").getAsInt() == 1;
            u.followers = o.has("followers_count") ? o.get("followers_count").getAsInt() : 0;
            u.followees = o.has("followees_count") ? o.get("followees_count").getAsInt() : 0;
            for (JsonElement d : array(o, "domains")) {
                u.domains.add(d.getAsString());
            }
            u.chatJid = text(o, "chat_jid", u.id + "@" + text(settings, "chat_domain", "chat.localhost"));
            u.chatPassword = text(o, "chat_password", token(12));
            u.rememberToken = token(16);
            u.updatedAt = now;
            for (JsonElement b : array(o, "billing_addresses")) {
                u.billingAddresses.add(b.getAsJsonObject());
            }
            for (JsonElement n : array(o, "notifications")) {
                u.notifications.add(n.getAsJsonObject().deepCopy());
            }
            add(u);
        }
        for (JsonElement e : array(seed, "contacts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("updated_at")) {
                c.addProperty("updated_at", now);
            }
            contacts.add(c);
        }
        seedVisits(seed);
    }

    // ---------------------------------------------------------------------------------------
    // Request identity: device and session headers
    // ---------------------------------------------------------------------------------------

    /**
     * The device id for this request: the one it sends in x-device if this server issued it,
     * else the one issued earlier for its install id (x-device-uid / x-device-uuid), else a new one.
     */
    synchronized String device(Request r) {
        String sent = r.header("x-device");
        if (sent != null && devices.contains(sent)) {
            return sent;
        }
        String install = r.header("x-device-uid") != null ? r.header("x-device-uid") : r.header("x-device-uuid");
        if (install != null && devicesByInstall.containsKey(install)) {
            return devicesByInstall.get(install);
        }
        String id = "dev-" + token(8);
        devices.add(id);
        if (install != null) {
            devicesByInstall.put(install, id);
        }
        return id;
    }

    /** The user of the session in the request's x-session header, or null. */
    private User sessionUser(Request r) {
        String token = r.header("x-session");
        Session s = token != null ? sessions.get(token) : null;
        return s != null ? usersById.get(s.userId) : null;
    }

    private static Reply notAuthorized() {
        return Reply.exception(401, "NotAuthorizedException", "Your session has ended. Please log in again.");
    }

    // ---------------------------------------------------------------------------------------
    // Service state: settings "update" (every client must update: 426 with meta.update {title,
    // body, button, url}, what ApiAccess reads for UPDATE_NEEDED) and "maintenance" (a message:
    // the service is down, 503)
    // ---------------------------------------------------------------------------------------

    /** Sets (or with null removes) one of the seed's settings while the server runs. */
    synchronized void setting(String key, JsonElement value) {
        if (value == null) {
            settings.remove(key);
        } else {
            settings.add(key, value);
        }
    }

    /** The reply every call gets while the service asks for an update or is down, else null. */
    synchronized Reply serviceState() {
        if (settings.has("update")) {
            JsonObject update = settings.getAsJsonObject("update");
            Reply reply = Reply.exception(426, "UpdateRequiredException", text(update, "body", ""));
            reply.body.getAsJsonObject("meta").add("update", update.deepCopy());
            return reply;
        }
        if (settings.has("maintenance")) {
            return Reply.exception(503, "ServiceUnavailableException", settings.get("maintenance").getAsString());
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Authentication (Petition: auth/LoginWithEmail, ResendCode, ValidateCode, login, register,
    // PublicRegister)
    // ---------------------------------------------------------------------------------------

    synchronized Reply loginWithEmail(Request r) {
        String email = normalise(r.param("email"));
        if (email == null || !email.contains("@")) {
            return Reply.action(400, "Log in", "Please enter a valid e-mail address.");
        }
        User u = usersByEmail.get(email);
        JsonObject response = new JsonObject();
        String redirect;
        if (u == null) {
            JsonObject domain = publicDomain(r.param("app_domain_id"));
            if (domain == null) {
                return Reply.action(400, "Log in", "No account uses " + email + ". Ask your community for an invitation.");
            }
            redirect = PUBLIC_REGISTER;
            addRegistrationFields(response, null, email);
        } else if (BLOCKED.equals(u.state)) {
            redirect = BLOCKED;
        } else if (sessionUser(r) == u) {
            redirect = LOGGED_IN;
        } else if (INVITATION_REGISTER.equals(u.state)) {
            redirect = INVITATION_REGISTER;
            addRegistrationFields(response, u, email);
        } else {
            redirect = LOGIN_ACCEPT.equals(u.state) ? LOGIN_ACCEPT : LOGIN;
        }
        response.addProperty("redirect_to", redirect);
        response.addProperty("policy_url", text(settings, "policy_url", ""));
        return Reply.ok(response);
    }

    private void addRegistrationFields(JsonObject response, User u, String email) {
        response.add("static_fields_config", staticFields.deepCopy());
        response.add("profile_fields", profileFields.deepCopy());
        JsonObject values = new JsonObject();
        values.addProperty("email", email);
        if (u != null) {
            values.addProperty("fname", u.fname);
            values.addProperty("lname", u.lname);
            values.addProperty("phone", u.phone);
        }
        response.add("static_profile_fields", values);
    }

    synchronized Reply resendCode(Request r) {
        User u = usersByEmail.get(normalise(r.param("email")));
        if (u == null || u.code == null || !(LOGIN_ACCEPT.equals(u.state) || INVITATION_REGISTER.equals(u.state))) {
            return Reply.action(400, "Code", "No code is waiting for this e-mail address.");
        }
        JsonObject response = new JsonObject();
        response.addProperty("email", u.email);
        response.addProperty("sent", true);
        return Reply.ok(response);
    }

    synchronized Reply validateCode(Request r) {
        User u = usersByEmail.get(normalise(r.param("email")));
        boolean valid = u != null && codeMatches(u, r.param("short_code"));
        JsonObject response = new JsonObject();
        response.addProperty("valid", valid);
        return Reply.ok(response);
    }

    synchronized Reply login(Request r) {
        User u = usersByEmail.get(normalise(r.param("username")));
        if (u == null) {
            return Reply.action(400, "Log in failed", "No account uses this e-mail address.");
        }
        if (BLOCKED.equals(u.state)) {
            return Reply.exception(403, "BlockedException", "This account is blocked.");
        }
        if (INVITATION_REGISTER.equals(u.state) || u.password == null) {
            return Reply.action(400, "Log in failed", "Please complete your registration first.");
        }
        if (LOGIN_ACCEPT.equals(u.state) && !codeMatches(u, r.param("short_code"))) {
            return Reply.action(400, "Log in failed", "Please enter the code we sent to your e-mail address.");
        }
        if (!u.password.equals(r.param("password"))) {
            return Reply.action(400, "Log in failed", "The e-mail address or password is incorrect.");
        }
        if (LOGIN_ACCEPT.equals(u.state)) {
            u.state = LOGIN;
        }
        return loggedIn(r, u);
    }

    /**
     * register: an invited user (state invitation_register) with the code from the e-mail.
     * PublicRegister: a new user joining the public community (app_domain_id or the first public one).
     */
    synchronized Reply register(Request r, boolean isPublic) {
        String email = normalise(r.param("email") != null ? r.param("email") : r.param("username"));
        if (email == null || !email.contains("@")) {
            return Reply.action(400, "Registration", "Please enter a valid e-mail address.");
        }
        String password = r.param("password");
        if (password == null) {
            return Reply.action(400, "Registration", "Please enter a password.");
        }
        User u = usersByEmail.get(email);
        if (isPublic) {
            if (u != null) {
                return Reply.action(400, "Registration", "An account already uses this e-mail address.");
            }
            JsonObject domain = publicDomain(r.param("app_domain_id"));
            if (domain == null) {
                return Reply.action(400, "Registration", "This community does not accept public registrations.");
            }
            u = new User();
            u.id = nextUserId;
            u.email = email;
            u.visitor = true;
            u.domains.add(domain.get("id").getAsString());
            u.chatJid = u.id + "@" + text(settings, "chat_domain", "chat.localhost");
            u.chatPassword = token(12);
            u.rememberToken = token(16);
            add(u);
        } else {
            if (u == null || !INVITATION_REGISTER.equals(u.state)) {
                return Reply.action(400, "Registration", "No invitation was sent to this e-mail address.");
            }
            if (!codeMatches(u, r.param("short_code"))) {
                return Reply.action(400, "Registration", "The code is not valid.");
            }
        }
        u.password = password;
        u.state = LOGIN;
        u.fname = valueOr(r.param("fname"), u.fname);
        u.lname = valueOr(r.param("lname"), u.lname);
        u.phone = valueOr(r.param("phone"), u.phone);
        // An unset gender selector sends the text "null" (DynamicFieldLayout.getStaticFieldValues).
        u.gender = "null".equals(r.param("gender")) ? u.gender : valueOr(r.param("gender"), u.gender);
        u.image = valueOr(r.param("image"), u.image);
        if (r.json("profile_fields") != null) {
            u.profileFields = r.json("profile_fields");
        }
        u.updatedAt = System.currentTimeMillis();
        return loggedIn(r, u);
    }

    /** GET api/v1/auth/logout (Petition.explicitLogout): ends the session in x-session. */
    synchronized Reply logout(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        sessions.remove(r.header("x-session"));
        JsonObject response = new JsonObject();
        response.addProperty("logged_out", true);
        return Reply.ok(response);
    }

    /** Opens a session for the user: the x-session header and the reply UserHandler reads. */
    private Reply loggedIn(Request r, User u) {
        String device = device(r);
        String token = token(24);
        sessions.put(token, new Session(u.id, device));

        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("app_id", settings.has("app_id") ? settings.get("app_id").getAsInt() : 1);
        user.addProperty("client_id", settings.has("client_id") ? settings.get("client_id").getAsInt() : 1);
        user.addProperty("username", u.email);
        user.addProperty("email", u.email);
        user.addProperty("lastlogin", u.lastLogin);
        user.addProperty("active", 1);
        user.add("profile", profile(u));

        JsonObject response = new JsonObject();
        response.add("user", user);
        response.addProperty("resource_id", u.chatJid);
        response.addProperty("passcode", u.chatPassword);
        response.addProperty("is_visitor", u.visitor ? 1 : 0);
        response.addProperty("remember_token", u.rememberToken);

        u.lastLogin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        return Reply.ok(response).header("x-session", token);
    }

    private JsonObject profile(User u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", u.id);
        p.addProperty("user_id", u.id);
        p.addProperty("fname", u.fname);
        p.addProperty("lname", u.lname);
        p.addProperty("fullname", (u.fname + " " + u.lname).trim());
        p.addProperty("image", u.image);
        p.addProperty("dob", u.dob);
        p.addProperty("gender", u.gender);
        p.addProperty("about", u.about);
        p.addProperty("age", "");
        p.addProperty("phone", u.phone);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Domains, features, contacts (launcher sync)
    // ---------------------------------------------------------------------------------------

    /** GET api/v1/Domains/GetUserDomains: the communities of the session's user. */
    synchronized Reply userDomains(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonArray list = new JsonArray();
        for (String id : u.domains) {
            JsonObject d = domains.get(id);
            if (d == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", d.get("id"));
            o.addProperty("name", text(d, "name", ""));
            o.addProperty("img_sm_url", text(d, "img_sm_url", ""));
            o.addProperty("is_chat_based", d.has("is_chat_based") ? d.get("is_chat_based").getAsInt() : 0);
            o.addProperty("news_mode", d.has("news_mode") ? d.get("news_mode").getAsInt() : 0);
            o.addProperty("has_google_pay", d.has("has_google_pay") && d.get("has_google_pay").getAsBoolean());
            list.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("domains", list);
        return Reply.ok(response);
    }

    /**
     * GET api/v1/Features/Get?domain_id: the domain's features ("data", each under "feature"), its
     * home categories, and the user's profile, landlord flag and follower counts in that domain.
     */
    synchronized Reply features(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : array(d, "features")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            JsonObject item = new JsonObject();
            if (f.has("custom_name")) {
                JsonObject customization = new JsonObject();
                customization.add("name", f.remove("custom_name"));
                item.add("customization", customization);
            }
            item.add("feature", f);
            data.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("domain_id", d.get("id"));
        response.add("data", data);
        response.add("categories", d.has("categories") ? d.get("categories").deepCopy() : new JsonArray());
        response.add("profile", profile(u));
        response.addProperty("is_landlord", u.landlord ? 1 : 0);
        response.addProperty("followers_count", u.followers);
        response.addProperty("followees_count", u.followees);
        response.addProperty("has_payment_gateway", d.has("has_payment_gateway") && d.get("has_payment_gateway").getAsBoolean());
        if (d.has("attendance_settings")) {
            response.add("attendance_settings", d.get("attendance_settings").deepCopy());
        }
        if (d.has("feed_moderator_settings")) {
            response.add("feed_moderator_settings", d.get("feed_moderator_settings").deepCopy());
        }
        return Reply.ok(response);
    }

    /**
     * GET api/v2/Chat/GetContacts?domain_id&last_updated (ms; Petition sends last_update): the
     * domain's other users and directory contacts changed after that time.
     */
    synchronized Reply contacts(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        String domainId = d.get("id").getAsString();
        long since = r.longParam("last_updated", r.longParam("last_update", 0));
        JsonArray list = new JsonArray();
        for (User other : usersById.values()) {
            if (other == u || other.password == null || BLOCKED.equals(other.state)
                    || !other.domains.contains(domainId) || other.updatedAt <= since) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", other.id);
            c.addProperty("jid", other.chatJid);
            c.add("domain_id", d.get("id"));
            c.addProperty("nickname", (other.fname + " " + other.lname).trim());
            c.addProperty("fname", other.fname);
            c.addProperty("lname", other.lname);
            c.addProperty("avatarurl", other.image);
            c.addProperty("avatarurl_thumbnail", other.image);
            c.addProperty("phone", other.phone);
            c.addProperty("email", other.email);
            c.addProperty("about", other.about);
            c.addProperty("gender", other.gender);
            c.addProperty("updated_at", other.updatedAt);
            list.add(c);
        }
        for (JsonObject contact : contacts) {
            boolean inDomain = false;
            for (JsonElement id : array(contact, "domains")) {
                inDomain |= id.getAsString().equals(domainId);
            }
            if (!inDomain || contact.get("updated_at").getAsLong() <= since) {
                continue;
            }
            JsonObject c = contact.deepCopy();
            c.remove("domains");
            c.add("domain_id", d.get("id"));
            list.add(c);
        }
        JsonObject response = new JsonObject();
        response.add("contacts", list);
        response.addProperty("last_updated", System.currentTimeMillis());
        return Reply.ok(response);
    }

    // ---------------------------------------------------------------------------------------
    // MainActivity: chat credentials, push token
    // ---------------------------------------------------------------------------------------

    /** GET api/v1/Chat/GetChatCredentials?domain_id: the user's XMPP account. */
    synchronized Reply chatCredentials(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject chatUser = new JsonObject();
        chatUser.addProperty("jid", u.chatJid);
        chatUser.addProperty("pwd", u.chatPassword);
        JsonObject response = new JsonObject();
        response.add("chat_user", chatUser);
        return Reply.ok(response);
    }

    /**
     * GET api/v1/IdCards/GetIdCard?user_id (the user's chat JID or id): the user's own ID card;
     * card_id is the number on the card and in its QR code.
     */
    synchronized Reply idCard(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String userId = r.param("user_id");
        if (!String.valueOf(u.id).equals(userId) && !u.chatJid.equals(userId)) {
            return Reply.action(400, "ID card", "You can only see your own ID card.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", u.id);
        card.addProperty("card_id", String.format(Locale.ROOT, "ID-%06d", u.id));
        card.addProperty("user_id", u.id);
        JsonObject response = new JsonObject();
        response.add("card", card);
        return Reply.okFlat(response);
    }

    // ---------------------------------------------------------------------------------------
    // Billing addresses (read by the app's Retrofit services, without the envelope)
    // ---------------------------------------------------------------------------------------

    private static final int BILLING_PAGE_SIZE = 10;

    /**
     * GET api/v1/BillingAddresses/GetBillingAddresses?domain_id&page (from 1): the session user's
     * addresses in that domain, a page at a time, as {items, has_more}; each item carries its link
     * to the user (user_billing_address) with the default flag.
     */
    synchronized Reply billingAddresses(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        int page = Math.max(1, r.param("page") != null ? Integer.parseInt(r.param("page")) : 1);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject b : u.billingAddresses) {
            if (b.get("domain_id").getAsString().equals(domainId)) {
                own.add(b);
            }
        }
        JsonArray items = new JsonArray();
        int from = (page - 1) * BILLING_PAGE_SIZE;
        for (int i = from; i < Math.min(own.size(), from + BILLING_PAGE_SIZE); i++) {
            JsonObject item = own.get(i).deepCopy();
            JsonObject link = new JsonObject();
            link.add("id", item.get("id"));
            link.add("billing_address_id", item.get("id"));
            link.add("domain_id", item.get("domain_id"));
            link.addProperty("user_id", u.id);
            link.addProperty("is_default", item.has("is_default") ? item.remove("is_default").getAsInt() : 0);
            item.add("user_billing_address", link);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("has_more", own.size() > from + BILLING_PAGE_SIZE);
        return Reply.plain(body);
    }

    /** POST api/v1/Notifications/RegisterToken (form: token): the push token of this device. */
    synchronized Reply registerToken(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String token = r.param("token");
        if (token == null) {
            return Reply.action(400, "Notifications", "No push token was sent.");
        }
        String device = sessions.get(r.header("x-session")).device;
        pushTokens.put(device, token);
        JsonObject response = new JsonObject();
        response.addProperty("token", token);
        response.addProperty("active", true);
        return Reply.ok(response);
    }

    /** POST api/v1/Notifications/DeactivateToken: forgets this device's push token. */
    synchronized Reply deactivateToken(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String device = sessions.get(r.header("x-session")).device;
        boolean had = pushTokens.remove(device) != null;
        JsonObject response = new JsonObject();
        response.addProperty("active", false);
        response.addProperty("removed", had);
        return Reply.ok(response);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private void add(User u) {
        usersByEmail.put(u.email, u);
        usersById.put(u.id, u);
        nextUserId = Math.max(nextUserId, u.id + 1);
    }

    /** The named domain if it takes public registrations, or without a name the first that does. */
    private JsonObject publicDomain(String appDomainId) {
        if (appDomainId != null) {
            JsonObject d = domains.get(appDomainId);
            return d != null && isPublic(d) ? d : null;
        }
        for (JsonObject d : domains.values()) {
            if (isPublic(d)) {
                return d;
            }
        }
        return null;
    }

    private static boolean isPublic(JsonObject d) {
        return d.has("public_registration") && d.get("public_registration").getAsBoolean();
    }

    private JsonObject memberDomain(User u, String domainId) {
        return domainId != null && u.domains.contains(domainId) ? domains.get(domainId) : null;
    }

    /** Codes compare without their dash: the app sends "123-456", a user may type "123456". */
    private static boolean codeMatches(User u, String code) {
        return u.code != null && code != null && u.code.replace("-", "").equals(code.replace("-", "").trim());
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String normalise(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String text(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    // ---------------------------------------------------------------------------------------
    // Forms: a domain's "forms" in the seed holds the categories of its forms features (each
    // category names its feature_id; each form its dynamic fields) and the submissions, to which
    // SubmitForm adds. A submission's case: 0 new, 1 confirmed, 2 archived, 3 cancelled, 4 history.
    // ---------------------------------------------------------------------------------------

    private JsonObject formsOf(Request r, User u) {
        JsonObject d = memberDomain(u, r.param("domain_id"));
        return d != null && d.has("forms") ? d.getAsJsonObject("forms") : null;
    }

    private static boolean sameFeature(JsonObject o, Request r) {
        return o.has("feature_id") && o.get("feature_id").getAsString().equals(r.param("feature_id"));
    }

    private JsonObject findForm(JsonObject forms, Request r, String formId) {
        for (JsonElement c : array(forms, "categories")) {
            if (!sameFeature(c.getAsJsonObject(), r)) {
                continue;
            }
            for (JsonElement f : array(c.getAsJsonObject(), "forms")) {
                if (f.getAsJsonObject().get("id").getAsString().equals(formId)) {
                    JsonObject form = f.getAsJsonObject().deepCopy();
                    form.addProperty("category_id", c.getAsJsonObject().get("id").getAsInt());
                    form.addProperty("category_name", text(c.getAsJsonObject(), "title", ""));
                    return form;
                }
            }
        }
        return null;
    }

    private List<JsonObject> submissionsOf(JsonObject forms, Request r, User u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(forms, "submissions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == u.id && sameFeature(s, r)) {
                mine.add(s);
            }
        }
        return mine;
    }

    /** GET api/v2/Forms/GetFormsByCategory: the feature's categories with their forms (value_search on the names). */
    synchronized Reply formsByCategory(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms == null) {
            return Reply.action(400, "Forms", "This community has no forms.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray categories = new JsonArray();
        for (JsonElement e : array(forms, "categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!sameFeature(c, r)) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement f : array(c, "forms")) {
                JsonObject form = f.getAsJsonObject().deepCopy();
                form.remove("fields");
                form.addProperty("category_id", c.get("id").getAsInt());
                form.addProperty("feature_id", r.param("feature_id"));
                if (text(form, "name", "").toLowerCase(Locale.ROOT).contains(search)) {
                    list.add(form);
                }
            }
            JsonObject category = new JsonObject();
            category.add("id", c.get("id"));
            category.addProperty("title", text(c, "title", ""));
            category.addProperty("image_url", text(c, "image_url", ""));
            category.add("forms", list);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories);
        response.addProperty("count", submissionsOf(forms, r, u).size());
        response.addProperty("next_view_title", text(forms, "next_view_title", ""));
        response.addProperty("no_content_text", text(forms, "no_content_text", ""));
        response.addProperty("has_receiver", 0);
        return Reply.ok(response);
    }

    /** GET api/v2/Forms/GetFormById: one form with its dynamic fields under form.fields. */
    synchronized Reply formById(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        JsonObject form = forms == null ? null : findForm(forms, r, r.param("form_id"));
        if (form == null) {
            return Reply.action(400, "Forms", "This form is no longer offered.");
        }
        JsonObject response = new JsonObject();
        response.add("id", form.get("id"));
        response.addProperty("feature_id", r.param("feature_id"));
        response.addProperty("feature_name", r.param("feature_name"));
        response.addProperty("category_id", form.get("category_id").getAsInt());
        response.addProperty("domain_id", r.param("domain_id"));
        response.addProperty("name", text(form, "name", ""));
        response.addProperty("description", text(form, "description", ""));
        response.addProperty("image_url", text(form, "image_url", ""));
        JsonObject inner = new JsonObject();
        inner.add("fields", array(form, "fields").deepCopy());
        response.add("form", inner);
        return Reply.ok(response);
    }

    /** POST api/v2/Forms/SubmitForm (JSON): title, fields[{field_id, multi_value}]; every required field must hold a value. */
    synchronized Reply submitForm(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        JsonObject form = forms == null ? null : findForm(forms, r, r.param("form_id"));
        if (form == null) {
            return Reply.action(400, "Forms", "This form is no longer offered.");
        }
        JsonElement sent = r.json("fields");
        JsonArray fields = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        for (JsonElement e : array(form, "fields")) {
            JsonObject field = e.getAsJsonObject();
            if (field.has("field_required") && field.get("field_required").getAsInt() == 1
                    && firstValue(fields, text(field, "field_id", "")).trim().isEmpty()) {
                return Reply.action(400, "Forms", text(field, "display_name", "A field") + " is required.");
            }
        }
        int id = 7001;
        for (JsonElement e : array(forms, "submissions")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("id", id);
        submission.addProperty("user_id", u.id);
        submission.addProperty("feature_id", r.param("feature_id"));
        submission.add("form_id", form.get("id"));
        submission.addProperty("title", valueOr(r.param("title"), text(form, "name", "")));
        submission.addProperty("case", 0);
        submission.addProperty("status", "New");
        submission.addProperty("task_time", System.currentTimeMillis() / 1000);
        submission.add("fields", fields.deepCopy());
        if (!forms.has("submissions")) {
            forms.add("submissions", new JsonArray());
        }
        forms.getAsJsonArray("submissions").add(submission);
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        return Reply.ok(response);
    }

    private static String firstValue(JsonArray fields, String fieldId) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (fieldId.equals(text(f, "field_id", null)) && array(f, "multi_value").size() > 0
                    && !array(f, "multi_value").get(0).isJsonNull()) {
                return array(f, "multi_value").get(0).getAsString();
            }
        }
        return "";
    }

    /** A submission as SubmittedForm reads it; with its fields (and their values) when withFields. */
    private JsonObject submitted(JsonObject forms, Request r, User u, JsonObject s, boolean withFields) {
        JsonObject form = findForm(forms, r, s.get("form_id").getAsString());
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("task_time", s.get("task_time"));
        o.addProperty("task_title", text(s, "title", ""));
        o.addProperty("task_details", "");
        o.add("case", s.get("case"));
        o.addProperty("status", text(s, "status", ""));
        o.addProperty("user_id", u.id);
        o.addProperty("domain_id", r.param("domain_id"));
        o.addProperty("user_phone", u.phone);
        o.addProperty("can_edit", 0);
        o.addProperty("rating", 0);
        JsonObject profile = new JsonObject();
        profile.addProperty("fullname", (u.fname + " " + u.lname).trim());
        o.add("user_profile", profile);
        JsonObject f = new JsonObject();
        f.add("id", s.get("form_id"));
        f.addProperty("name", form == null ? "" : text(form, "name", ""));
        JsonObject category = new JsonObject();
        category.addProperty("name", form == null ? "" : text(form, "category_name", ""));
        f.add("category", category);
        if (withFields && form != null) {
            JsonArray fields = new JsonArray();
            for (JsonElement e : array(form, "fields")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                JsonObject value = new JsonObject();
                value.addProperty("field_id_name", text(field, "field_id", ""));
                String sentValue = firstValue(array(s, "fields"), text(field, "field_id", ""));
                value.addProperty("value_field", sentValue);
                JsonArray values = new JsonArray();
                JsonObject single = new JsonObject();
                single.addProperty("value_field", sentValue);
                values.add(single);
                value.add("multi_value", values);
                field.add("value_field", value);
                fields.add(field);
            }
            f.add("fields", fields);
        }
        o.add("form", f);
        return o;
    }

    /** GET api/v3/Forms/GetFormSubmissions: the user's submissions of the feature, newest first; mode 1 all, 2 open, 3 archived. */
    synchronized Reply formSubmissions(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms == null) {
            return Reply.action(400, "Forms", "This community has no forms.");
        }
        int mode = (int) r.longParam("mode", 1);
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = r.longParam("fetch_received", 0) == 1 ? new ArrayList<>() : submissionsOf(forms, r, u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject s = mine.get(i);
            boolean open = s.get("case").getAsInt() <= 1;
            if ((mode == 2 && !open) || (mode == 3 && open) || !text(s, "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            list.add(submitted(forms, r, u, s, false));
        }
        JsonObject response = new JsonObject();
        response.add("forms", list);
        response.addProperty("has_more", false);
        response.addProperty("current_page", (int) r.longParam("page", 1));
        response.addProperty("category_label_name", "Category");
        response.addProperty("no_content_text", text(forms, "no_content_text", ""));
        response.addProperty("next_view_title", text(forms, "next_view_title", ""));
        return Reply.ok(response);
    }

    /** GET api/v3/Forms/GetSubmittedFormById: one of the user's submissions under data, with its form's fields and values. */
    synchronized Reply submittedFormById(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject forms = formsOf(r, u);
        if (forms != null) {
            for (JsonObject s : submissionsOf(forms, r, u)) {
                if (s.get("id").getAsString().equals(r.param("id"))) {
                    JsonObject response = new JsonObject();
                    response.add("data", submitted(forms, r, u, s, true));
                    return Reply.ok(response);
                }
            }
        }
        return Reply.action(400, "Forms", "This request could not be found.");
    }

    // ---------------------------------------------------------------------------------------
    // News and events: a domain's "news" (categories, each with its news) and "events"
    // (categories, each with its events; an event's "rsvps" maps user id to yes / maybe / no)
    // ---------------------------------------------------------------------------------------

    /** RSVPs by event id, then by user id; seeded from each event's "rsvps" on first use. */
    private final Map<String, Map<Integer, String>> rsvps = new HashMap<>();

    /**
     * GET api/v1/News/Get?domain_id [, value_search, simple]: the domain's news whose title holds
     * the searched text, by category (simple=false) or as one flat list (simple=true).
     */
    synchronized Reply news(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "News", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray categories = new JsonArray();
        JsonArray flat = new JsonArray();
        for (JsonElement e : array(d, "news")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement n : array(category, "news")) {
                if (text(n.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                    items.add(n);
                    flat.add(n);
                }
            }
            category.add("news", items);
            category.addProperty("has_more", false);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        if ("1".equals(r.param("simple")) || "true".equals(r.param("simple"))) {
            response.add("news", flat);
        } else {
            response.add("categories", categories);
            response.add("banners", new JsonArray());
        }
        response.addProperty("has_more", false);
        return Reply.ok(response);
    }

    /** GET api/v1/News/Details?domain_id, news_id: one news item of the domain. */
    synchronized Reply newsDetails(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        for (JsonElement e : d == null ? new JsonArray() : array(d, "news")) {
            for (JsonElement n : array(e.getAsJsonObject(), "news")) {
                if (text(n.getAsJsonObject(), "id", "").equals(r.param("news_id"))) {
                    JsonObject response = new JsonObject();
                    response.add("news", n);
                    return Reply.ok(response);
                }
            }
        }
        return Reply.action(404, "News", "This news item is not available.");
    }

    /**
     * GET api/v1/Events/GetCategory?domain_id [, value_search]: the domain's event categories with
     * the events whose title holds the searched text, as the session's user sees them; count is
     * the number of events listed.
     */
    synchronized Reply eventCategories(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Events", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray categories = new JsonArray();
        int count = 0;
        for (JsonElement e : array(d, "events")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement ev : array(category, "events")) {
                if (text(ev.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                    items.add(eventFor(ev.getAsJsonObject(), u));
                    count++;
                }
            }
            category.add("events", items);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("categories", categories);
        response.addProperty("count", count);
        return Reply.ok(response);
    }

    /** GET api/v1/Events/Get?domain_id, id: one event of the domain. */
    synchronized Reply event(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject ev = findEvent(u, r.param("domain_id"), r.param("id"));
        if (ev == null) {
            return Reply.action(404, "Events", "This event is not available.");
        }
        JsonObject response = new JsonObject();
        response.add("event", eventFor(ev, u));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Events/Rsvp (domain_id, id, status yes / maybe / no, guests): the user's answer,
     * taken only while the event allows it and before its rsvp_before; replies with the event.
     */
    synchronized Reply eventRsvp(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject ev = findEvent(u, r.param("domain_id"), r.param("id"));
        if (ev == null) {
            return Reply.action(404, "Events", "This event is not available.");
        }
        String status = valueOr(r.param("status"), "");
        if (!status.equals("yes") && !status.equals("maybe") && !status.equals("no")) {
            return Reply.action(400, "Events", "Answer yes, maybe or no.");
        }
        if (!ev.has("allow_rsvp") || ev.get("allow_rsvp").getAsInt() == 0
                || ev.get("rsvp_before").getAsLong() * 1000 < System.currentTimeMillis()) {
            return Reply.action(400, "Events", "Answers for this event are closed.");
        }
        rsvpsOf(ev).put(u.id, status);
        JsonObject response = new JsonObject();
        response.add("data", eventFor(ev, u));
        return Reply.ok(response);
    }

    private JsonObject findEvent(User u, String domainId, String eventId) {
        JsonObject d = memberDomain(u, domainId);
        for (JsonElement c : d == null ? new JsonArray() : array(d, "events")) {
            for (JsonElement ev : array(c.getAsJsonObject(), "events")) {
                if (text(ev.getAsJsonObject(), "id", "").equals(eventId)) {
                    return ev.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Map<Integer, String> rsvpsOf(JsonObject ev) {
        return rsvps.computeIfAbsent(text(ev, "id", ""), id -> {
            Map<Integer, String> seeded = new HashMap<>();
            if (ev.has("rsvps")) {
                for (Map.Entry<String, JsonElement> e : ev.getAsJsonObject("rsvps").entrySet()) {
                    seeded.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
                }
            }
            return seeded;
        });
    }

    /** The event as the app reads it: the answers counted, and the user's own answer. */
    private JsonObject eventFor(JsonObject ev, User u) {
        JsonObject out = ev.deepCopy();
        out.remove("rsvps");
        Map<Integer, String> answers = rsvpsOf(ev);
        int yes = 0, maybe = 0, no = 0;
        for (String s : answers.values()) {
            if (s.equals("yes")) yes++;
            else if (s.equals("maybe")) maybe++;
            else if (s.equals("no")) no++;
        }
        out.addProperty("total_yes", yes);
        out.addProperty("total_maybe", maybe);
        out.addProperty("total_no", no);
        if (answers.containsKey(u.id)) {
            JsonObject rsvp = new JsonObject();
            rsvp.addProperty("status", answers.get(u.id));
            out.add("rsvp", rsvp);
        }
        if (!out.has("occurrences")) {
            out.add("occurrences", new JsonArray());
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // Visitor management (api/v1/VisitorManagement/*): a host's visitors and visits, kept in
    // memory. Times go over the wire as "yyyy-MM-dd HH:mm:ss" in UTC; status 1 pending,
    // 2 approved, 3 denied, 4 canceled.
    // ---------------------------------------------------------------------------------------

    private static final int VISIT_PENDING = 1, VISIT_APPROVED = 2, VISIT_DENIED = 3, VISIT_CANCELED = 4;
    private static final int VISITS_PAGE = 10;
    private final Map<Integer, JsonObject> visitors = new LinkedHashMap<>();
    /** Each visit as stored: the wire fields, "visitors" (ids) and "vehicles" (ids); times in ms. */
    private final Map<Integer, JsonObject> visits = new LinkedHashMap<>();
    private int nextVisitId = 1;

    private void seedVisits(JsonObject seed) {
        for (JsonElement e : array(seed, "visitors")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            visitors.put(v.get("id").getAsInt(), v);
        }
        long hour = 3600_000L;
        long now = System.currentTimeMillis() / hour * hour;
        for (JsonElement e : array(seed, "visits")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            long start = now + v.remove("starts_in_hours").getAsLong() * hour;
            v.addProperty("start_ms", start);
            v.addProperty("end_ms", start + v.remove("hours").getAsLong() * hour);
            if (!v.has("vehicles")) {
                v.add("vehicles", new JsonArray());
            }
            v.addProperty("code", String.format(Locale.ROOT, "V%06d", v.get("id").getAsInt()));
            visits.put(v.get("id").getAsInt(), v);
            nextVisitId = Math.max(nextVisitId, v.get("id").getAsInt() + 1);
        }
    }

    /** GET VisitorManagement/GetSettings?domain_id: the domain's visitor, vehicle and purpose fields and terms. */
    synchronized Reply visitSettings(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("visit_settings")) {
            return Reply.action(400, "Visitors", "Visitor management is not offered in this community.");
        }
        return Reply.ok(d.getAsJsonObject("visit_settings").deepCopy());
    }

    /**
     * GET VisitorManagement/GetVisits or GetVisitsHistory?domain_id&page&search: a page of the
     * host's visits, upcoming ones (not ended, not canceled or denied) soonest first, or the rest
     * latest first; search matches a visitor's name.
     */
    synchronized Reply visits(Request r, boolean history) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        if (memberDomain(u, domainId) == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        String search = r.param("search") == null ? null : r.param("search").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : visits.values()) {
            if (v.get("host_id").getAsInt() != u.id || !domainId.equals(v.get("domain_id").getAsString())
                    || isPast(v) != history) {
                continue;
            }
            if (search != null && !visitorNames(v).contains(search)) {
                continue;
            }
            found.add(v);
        }
        found.sort((a, b) -> Long.compare(a.get("start_ms").getAsLong(), b.get("start_ms").getAsLong()) * (history ? -1 : 1));
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * VISITS_PAGE; i < Math.min(found.size(), page * VISITS_PAGE); i++) {
            items.add(visitJson(found.get(i)));
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("current_page", page);
        response.addProperty("has_more", found.size() > page * VISITS_PAGE);
        return Reply.ok(response);
    }

    /** GET VisitorManagement/GetVisit?domain_id&visit_id: one of the host's visits; none (null) for an unknown id. */
    synchronized Reply visit(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject v = visits.get((int) r.longParam("visit_id", 0));
        if (v == null || v.get("host_id").getAsInt() != u.id) {
            return Reply.ok(null);
        }
        return Reply.ok(visitJson(v));
    }

    /** GET VisitorManagement/GetVisitors?domain_id&page: the visitors this host has added before. */
    synchronized Reply visitors(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonArray items = new JsonArray();
        for (JsonObject v : visitors.values()) {
            if (v.get("host_id").getAsInt() == u.id && v.get("domain_id").getAsString().equals(domainId)) {
                items.add(v.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("current_page", 1);
        response.addProperty("has_more", false);
        return Reply.ok(response);
    }

    /**
     * POST VisitorManagement/AddVisit {domain_id, host_id, start_time, end_time, visit_purpose,
     * visitors: [ids], vehicles: [ids]}: a new pending visit of the session's user, or with an id
     * of theirs that was denied, that visit sent again.
     */
    synchronized Reply addVisit(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        String domainId = r.param("domain_id");
        JsonObject d = memberDomain(u, domainId);
        if (d == null) {
            return Reply.action(400, "Community", "You are not a member of this community.");
        }
        long start = visitTime(r.param("start_time"));
        long end = visitTime(r.param("end_time"));
        if (start < 0 || end < 0 || end <= start || end <= System.currentTimeMillis()) {
            return Reply.action(400, "Visit", "Choose a visit time in the future that ends after it starts.");
        }
        JsonObject settings = d.has("visit_settings") ? d.getAsJsonObject("visit_settings") : new JsonObject();
        String purpose = r.param("visit_purpose");
        if (settings.has("visit_purpose") && settings.get("visit_purpose").getAsInt() == 3 && purpose == null) {
            return Reply.action(400, "Visit", "Say what the visit is for.");
        }
        JsonArray ids = new JsonArray();
        JsonElement sent = r.json("visitors");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject visitor = visitors.get(e.getAsInt());
                if (visitor == null || visitor.get("host_id").getAsInt() != u.id) {
                    return Reply.action(400, "Visit", "One of the visitors is not on your list.");
                }
                ids.add(e.getAsInt());
            }
        }
        if (ids.size() == 0) {
            return Reply.action(400, "Visit", "Add at least one visitor.");
        }
        int id = (int) r.longParam("id", 0);
        JsonObject v = visits.get(id);
        if (id > 0 && (v == null || v.get("host_id").getAsInt() != u.id || v.get("status").getAsInt() != VISIT_DENIED)) {
            return Reply.action(400, "Visit", "This visit cannot be sent again.");
        }
        if (v == null) {
            id = nextVisitId++;
            v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("host_id", u.id);
            v.addProperty("domain_id", Integer.parseInt(domainId));
            v.addProperty("code", String.format(Locale.ROOT, "V%06d", id));
            visits.put(id, v);
        }
        v.addProperty("start_ms", start);
        v.addProperty("end_ms", end);
        v.addProperty("visit_purpose", valueOr(purpose, ""));
        v.addProperty("status", VISIT_PENDING);
        v.add("visitors", ids);
        JsonElement vehicles = r.json("vehicles");
        v.add("vehicles", vehicles != null && vehicles.isJsonArray() ? vehicles.deepCopy() : new JsonArray());
        return Reply.ok(visitJson(v));
    }

    /** POST VisitorManagement/CancelVisit {domain_id, visit_id}: cancels the host's pending or approved visit not yet over. */
    synchronized Reply cancelVisit(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject v = visits.get((int) r.longParam("visit_id", 0));
        if (v == null || v.get("host_id").getAsInt() != u.id) {
            return Reply.action(404, "Visit", "There is no such visit.");
        }
        if (!canCancel(v)) {
            return Reply.action(400, "Visit", "This visit can no longer be canceled.");
        }
        v.addProperty("status", VISIT_CANCELED);
        return Reply.ok(visitJson(v));
    }

    private static boolean isPast(JsonObject v) {
        int status = v.get("status").getAsInt();
        return status == VISIT_CANCELED || status == VISIT_DENIED || v.get("end_ms").getAsLong() <= System.currentTimeMillis();
    }

    private static boolean canCancel(JsonObject v) {
        int status = v.get("status").getAsInt();
        return (status == VISIT_PENDING || status == VISIT_APPROVED) && v.get("end_ms").getAsLong() > System.currentTimeMillis();
    }

    private String visitorNames(JsonObject v) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : v.getAsJsonArray("visitors")) {
            JsonObject visitor = visitors.get(id.getAsInt());
            if (visitor != null) {
                names.append(text(visitor, "first_name", "")).append(' ').append(text(visitor, "last_name", "")).append('\n');
            }
        }
        return names.toString().toLowerCase(Locale.ROOT);
    }

    /** A visit as the app reads it (Visit(JSONObject)): visitors under visit_visitors[].visitor. */
    private JsonObject visitJson(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("domain_id", v.get("domain_id"));
        o.add("host_id", v.get("host_id"));
        o.addProperty("start_time", visitTime(v.get("start_ms").getAsLong()));
        o.addProperty("end_time", visitTime(v.get("end_ms").getAsLong()));
        o.add("status", v.get("status"));
        o.addProperty("checked_in", 0);
        o.add("code", v.get("code"));
        o.addProperty("qr_url", "");
        o.addProperty("visit_purpose", text(v, "visit_purpose", ""));
        JsonArray list = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("visitors")) {
            JsonObject item = new JsonObject();
            item.add("visitor", visitors.containsKey(id.getAsInt()) ? visitors.get(id.getAsInt()).deepCopy() : new JsonObject());
            list.add(item);
        }
        o.add("visit_visitors", list);
        o.add("visit_vehicles", new JsonArray());
        o.addProperty("can_cancel", canCancel(v) ? 1 : 0);
        o.addProperty("can_resubmit", v.get("status").getAsInt() == VISIT_DENIED ? 1 : 0);
        return o;
    }

    private static SimpleDateFormat visitFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String visitTime(long ms) {
        return visitFormat().format(new Date(ms));
    }

    /** A wire time in ms, or -1 when it does not read. */
    private static long visitTime(String text) {
        try {
            return text == null ? -1 : visitFormat().parse(text).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Polls and feedback: a domain's "surveys" (each with its questions, their options, and the
    // answers already given by user id) and "feedback" (types, receivers: the user ids who get
    // the suggestions, show_anonymous_submissions, messages). Answers, started surveys and
    // messages are kept in memory while the server runs.
    // ---------------------------------------------------------------------------------------

    /** Users (by id) who started each survey (by id). */
    private final Map<String, Set<Integer>> surveysStarted = new HashMap<>();

    /**
     * GET api/v1/Surveys/Get?domain_id [, value_search]: the domain's surveys whose title holds the
     * searched text, as the user sees them, and count; with survey_id: that survey with its questions.
     */
    synchronized Reply surveys(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Polls", "You are not a member of this community.");
        }
        if (r.param("survey_id") != null) {
            JsonObject survey = findSurvey(d, r.param("survey_id"));
            return survey == null ? Reply.action(404, "Polls", "This survey is not available.")
                    : Reply.ok(surveyWithQuestions(survey, u));
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement e : array(d, "surveys")) {
            if (text(e.getAsJsonObject(), "title", "").toLowerCase(Locale.ROOT).contains(search)) {
                list.add(surveyFor(e.getAsJsonObject(), u));
            }
        }
        JsonObject response = new JsonObject();
        response.add("surveys", list);
        response.addProperty("count", list.size());
        return Reply.ok(response);
    }

    /** POST api/v1/Surveys/StartAnswering (domain_id, survey_id): the user starts an open survey. */
    synchronized Reply startSurvey(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        JsonObject survey = d == null ? null : findSurvey(d, r.param("survey_id"));
        if (survey == null) {
            return Reply.action(404, "Polls", "This survey is not available.");
        }
        if (!surveyFor(survey, u).get("allow_answer").getAsBoolean()) {
            return Reply.action(400, "Polls", "This survey can no longer be answered.");
        }
        surveysStarted.computeIfAbsent(text(survey, "id", ""), id -> new HashSet<>()).add(u.id);
        JsonObject response = new JsonObject();
        response.add("survey", surveyFor(survey, u));
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Surveys/Answer (JSON: domain_id, survey_id, answers [{question_id, answers
     * [{option_id?, value}]}]): the user's answers to an open survey not yet answered; every
     * mandatory question needs an answer, and options must be the question's own.
     */
    synchronized Reply answerSurvey(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        JsonObject survey = d == null ? null : findSurvey(d, r.param("survey_id"));
        if (survey == null) {
            return Reply.action(404, "Polls", "This survey is not available.");
        }
        if (!surveyFor(survey, u).get("allow_answer").getAsBoolean()) {
            return Reply.action(400, "Polls", "This survey can no longer be answered.");
        }
        JsonElement sent = r.json("answers");
        if (sent != null && sent.isJsonPrimitive()) {
            sent = JsonParser.parseString(sent.getAsString());
        }
        JsonArray answers = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        for (JsonElement q : array(survey, "questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonArray given = null;
            for (JsonElement a : answers) {
                if (text(a.getAsJsonObject(), "question_id", "").equals(text(question, "id", ""))) {
                    given = array(a.getAsJsonObject(), "answers");
                }
            }
            if (given == null || given.size() == 0) {
                if (question.has("is_mandatory") && question.get("is_mandatory").getAsBoolean()) {
                    return Reply.action(400, "Polls", "Please answer \"" + text(question, "title", "") + "\".");
                }
                continue;
            }
            for (JsonElement option : given) {
                String optionId = text(option.getAsJsonObject(), "option_id", null);
                if (optionId != null && findById(array(question, "options"), optionId) == null) {
                    return Reply.action(400, "Polls", "That is not an answer to \"" + text(question, "title", "") + "\".");
                }
            }
        }
        for (JsonElement a : answers) {
            if (findById(array(survey, "questions"), text(a.getAsJsonObject(), "question_id", "")) == null) {
                return Reply.action(400, "Polls", "The answers are not for this survey.");
            }
        }
        if (!survey.has("answers")) {
            survey.add("answers", new JsonObject());
        }
        survey.getAsJsonObject("answers").add(String.valueOf(u.id), answers);
        return Reply.ok(surveyWithQuestions(survey, u));
    }

    private static JsonObject findSurvey(JsonObject d, String surveyId) {
        return findById(array(d, "surveys"), valueOr(surveyId, ""));
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (text(e.getAsJsonObject(), "id", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The survey as the list shows it to the user: closed, answered, started, may answer. */
    private JsonObject surveyFor(JsonObject survey, User u) {
        JsonObject out = survey.deepCopy();
        out.remove("questions");
        out.remove("answers");
        boolean closed = survey.get("active_to").getAsLong() * 1000 < System.currentTimeMillis();
        boolean answered = survey.has("answers") && survey.getAsJsonObject("answers").has(String.valueOf(u.id));
        out.addProperty("is_closed", closed);
        out.addProperty("is_answered", answered);
        out.addProperty("is_started", surveysStarted.getOrDefault(text(survey, "id", ""), new HashSet<>()).contains(u.id));
        out.addProperty("allow_answer", !closed && !answered);
        // results are shown where the survey allows it, once the user answered or it closed
        out.addProperty("display_answer", text(survey, "display_answer", "0").equals("1") && (closed || answered) ? 1 : 0);
        return out;
    }

    /**
     * The survey with its questions, as QuestionsHandler reads it; each option carries its share
     * of the answers given (percentage) and whether the user chose it, a rating question the
     * average of its answers.
     */
    private JsonObject surveyWithQuestions(JsonObject survey, User u) {
        JsonObject listed = surveyFor(survey, u);
        JsonObject all = survey.has("answers") ? survey.getAsJsonObject("answers") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement q : array(survey, "questions")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            Map<String, Integer> counts = new HashMap<>();
            Set<String> mine = new HashSet<>();
            int total = 0;
            double sum = 0;
            for (Map.Entry<String, JsonElement> byUser : all.entrySet()) {
                for (JsonElement a : byUser.getValue().getAsJsonArray()) {
                    if (!text(a.getAsJsonObject(), "question_id", "").equals(text(question, "id", ""))) {
                        continue;
                    }
                    for (JsonElement option : array(a.getAsJsonObject(), "answers")) {
                        String optionId = text(option.getAsJsonObject(), "option_id", "");
                        counts.merge(optionId, 1, Integer::sum);
                        if (byUser.getKey().equals(String.valueOf(u.id))) {
                            mine.add(optionId);
                        }
                        total++;
                        try {
                            sum += Double.parseDouble(text(option.getAsJsonObject(), "value", "0"));
                        } catch (NumberFormatException ignored) {
                            // a text answer has no number to average
                        }
                    }
                }
            }
            for (JsonElement o : array(question, "options")) {
                JsonObject option = o.getAsJsonObject();
                String id = text(option, "id", "");
                option.addProperty("percentage", String.valueOf(total == 0 ? 0 : Math.round(100.0 * counts.getOrDefault(id, 0) / total)));
                option.addProperty("is_selected", mine.contains(id) ? 1 : 0);
            }
            JsonObject answersValue = new JsonObject();
            if (text(question, "type_id", "").equals("3") && total > 0) {
                answersValue.addProperty("average", sum / total);
            }
            question.add("answers_value", answersValue);
            questions.add(question);
        }
        JsonObject response = new JsonObject();
        response.addProperty("title", text(survey, "title", ""));
        response.addProperty("is_poll", "poll".equals(text(survey, "type", "")) ? 1 : 0);
        response.add("display_answer", listed.get("display_answer"));
        response.addProperty("discussion_id", -1);
        response.addProperty("node_name", "");
        response.add("questions", questions);
        response.add("survey", listed);
        return response;
    }

    /**
     * GET api/v1/Feedback/GetTypes?domain_id: the suggestion types; receive_flag is the number of
     * suggestions sent to the user (0 for one who does not receive them).
     */
    synchronized Reply feedbackTypes(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("feedback")) {
            return Reply.action(400, "Feedback", "This community has no suggestion box.");
        }
        JsonObject feedback = d.getAsJsonObject("feedback");
        boolean receiver = array(feedback, "receivers").contains(new com.google.gson.JsonPrimitive(u.id));
        JsonObject response = new JsonObject();
        response.add("types", array(feedback, "types"));
        response.addProperty("receive_flag", receiver ? array(feedback, "messages").size() : 0);
        response.addProperty("show_anonymous_submissions", text(feedback, "show_anonymous_submissions", "0").equals("1") ? 1 : 0);
        return Reply.ok(response);
    }

    /**
     * POST api/v1/Feedback/Submit (domain_id, subject, message, type: 0 or a type id,
     * is_anonymous 0 / 1): keeps the suggestion for the receivers; replies with its id.
     */
    synchronized Reply submitFeedback(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null || !d.has("feedback")) {
            return Reply.action(400, "Feedback", "This community has no suggestion box.");
        }
        JsonObject feedback = d.getAsJsonObject("feedback");
        String type = valueOr(r.param("type"), "0");
        if (r.param("subject") == null || r.param("message") == null) {
            return Reply.action(400, "Feedback", "Please write a subject and a message.");
        }
        if (!type.equals("0") && findById(array(feedback, "types"), type) == null) {
            return Reply.action(400, "Feedback", "Choose one of the suggestion types.");
        }
        JsonArray messages = array(feedback, "messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", 9001 + messages.size());
        boolean anonymous = "1".equals(r.param("is_anonymous"));
        if (!anonymous) {
            message.addProperty("user_id", u.id);
        }
        message.addProperty("subject", r.param("subject"));
        message.addProperty("message", r.param("message"));
        message.addProperty("type", Integer.parseInt(type));
        message.addProperty("is_anonymous", anonymous ? 1 : 0);
        message.addProperty("date", System.currentTimeMillis() / 1000);
        messages.add(message);
        feedback.add("messages", messages);
        JsonObject response = new JsonObject();
        response.addProperty("id", message.get("id").getAsInt());
        return Reply.ok(response);
    }

    // Notifications inbox

    /**
     * GET api/v1/Notifications/GetNotifications?per_page: the session user's notifications, newest
     * first, at most per_page, each with user_notification{is_read}; no envelope (Retrofit).
     */
    synchronized Reply notifications(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        int perPage = r.param("per_page") != null ? Integer.parseInt(r.param("per_page")) : 20;
        List<JsonObject> own = new ArrayList<>(u.notifications);
        own.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject n : own.subList(0, Math.min(perPage, own.size()))) {
            JsonObject item = n.deepCopy();
            JsonObject read = new JsonObject();
            read.addProperty("is_read", item.has("is_read") && item.remove("is_read").getAsBoolean());
            item.add("user_notification", read);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("total", own.size());
        body.addProperty("current_page", 1);
        body.addProperty("last_page", 1);
        body.addProperty("has_more", own.size() > perPage);
        return Reply.plain(body);
    }

    /**
     * POST api/v1/Notifications/MarkAsRead?all_notifications=1 (or ids, comma separated): marks them
     * read; replies unread_notification_count, no envelope.
     */
    synchronized Reply markNotificationsRead(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        boolean all = "1".equals(r.param("all_notifications"));
        List<String> ids = r.param("ids") != null ? Arrays.asList(r.param("ids").split(",")) : new ArrayList<>();
        int unread = 0;
        for (JsonObject n : u.notifications) {
            if (all || ids.contains(n.get("id").getAsString())) {
                n.addProperty("is_read", true);
            }
            unread += n.has("is_read") && n.get("is_read").getAsBoolean() ? 0 : 1;
        }
        JsonObject body = new JsonObject();
        body.addProperty("unread_notification_count", unread);
        return Reply.plain(body);
    }

    // ---------------------------------------------------------------------------------------
    // Directory and numbers: a domain's "directory" (entries {id, name, image_url, phones
    // [{callable_number}], emails [{email}], tags [{name}]}) and "numbers" {services, emergency}
    // (each [{id, title, number}]).
    // ---------------------------------------------------------------------------------------

    /**
     * GET api/v1/Contacts/GetCorporateContacts?domain_id, page (from 1) [, value_search]: 10 entries
     * a page of those whose name or a tag holds the searched text, and has_more.
     */
    synchronized Reply corporateContacts(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Directory", "You are not a member of this community.");
        }
        String search = valueOr(r.param("value_search"), "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : array(d, "directory")) {
            JsonObject entry = e.getAsJsonObject();
            boolean match = text(entry, "name", "").toLowerCase(Locale.ROOT).contains(search);
            for (JsonElement t : array(entry, "tags")) {
                match |= text(t.getAsJsonObject(), "name", "").toLowerCase(Locale.ROOT).contains(search);
            }
            if (match) {
                found.add(entry);
            }
        }
        int page = Math.max(1, Integer.parseInt(valueOr(r.param("page"), "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            list.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("contacts", list);
        response.addProperty("has_more", found.size() > page * 10);
        return Reply.ok(response);
    }

    /** GET api/v1/Contacts/GetFrequentNumbers?domain_id: the domain's services and emergency numbers. */
    synchronized Reply frequentNumbers(Request r) {
        User u = sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject d = memberDomain(u, r.param("domain_id"));
        if (d == null) {
            return Reply.action(400, "Phone numbers", "You are not a member of this community.");
        }
        JsonObject numbers = d.has("numbers") ? d.getAsJsonObject("numbers") : new JsonObject();
        JsonObject response = new JsonObject();
        response.add("services", array(numbers, "services"));
        response.add("emergency", array(numbers, "emergency"));
        return Reply.ok(response);
    }
}
