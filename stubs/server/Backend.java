// Part of the stand-in for the app's backend (see BackendServer): its core, the in-memory state
// seeded from seed.json (settings, registration fields, domains with their features and home
// categories, users, contacts, sessions) and the log-in, domain and feature calls, each answer
// computed from that state and the request. Each feature area's calls are in a class of its own.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Backend {

    // User states, as LoginWithEmail names the next screen (LoginEmailActivity.getRedirectKey).
    static final String LOGIN = "login";
    static final String LOGIN_ACCEPT = "login_accept";
    static final String INVITATION_REGISTER = "invitation_register";
    static final String PUBLIC_REGISTER = "public_register";
    static final String BLOCKED = "blocked";
    static final String LOGGED_IN = "logged_in";

    static final class User {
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

    static final class Session {
        final int userId;
        final String device;

        Session(int userId, String device) {
            this.userId = userId;
            this.device = device;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final JsonObject settings;
    final JsonArray staticFields;
    final JsonArray profileFields;
    private final Map<String, JsonObject> domains = new LinkedHashMap<>();
    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Device ids handed out, by the id the install made up itself (x-device-uid). */
    private final Map<String, String> devicesByInstall = new HashMap<>();
    private final Set<String> devices = new LinkedHashSet<>();
    /** Push tokens, by device id. */
    private final Map<String, String> pushTokens = new HashMap<>();
    /** Feed moderators' settings (ModeratorSettings), by "domain id:user id"; Community fills it. */
    final Map<String, JsonObject> moderators = new HashMap<>();
    /** The chat server's group chats (PubSubService) while it runs; ChatServer sets it. */
    PubSubService groupChats;
    int nextUserId;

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
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/auth/loginwithemail", this::loginWithEmail);
        routes.put("/api/v1/auth/resendcode", this::resendCode);
        routes.put("/api/v1/auth/validatecode", this::validateCode);
        routes.put("/api/v1/auth/login", this::login);
        routes.put("/api/v1/auth/logout", this::logout);
        routes.put("/api/v1/auth/register", r -> register(r, false));
        routes.put("/api/v1/auth/publicregister", r -> register(r, true));
        routes.put("/api/v1/domains/getuserdomains", this::userDomains);
        routes.put("/api/v1/features/get", this::features);
        routes.put("/api/v2/chat/getcontacts", this::contacts);
        routes.put("/api/v1/chat/getchatcredentials", this::chatCredentials);
        routes.put("/api/v1/idcards/getidcard", this::idCard);
        routes.put("/api/v1/notifications/registertoken", this::registerToken);
        routes.put("/api/v1/notifications/deactivatetoken", this::deactivateToken);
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
    User sessionUser(Request r) {
        String token = r.header("x-session");
        Session s = token != null ? sessions.get(token) : null;
        return s != null ? usersById.get(s.userId) : null;
    }

    User userById(int id) {
        return usersById.get(id);
    }

    static Reply notAuthorized() {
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
            reply.body.getAsJsonObject().getAsJsonObject("meta").add("update", update.deepCopy());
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
    Reply loggedIn(Request r, User u) {
        String device = device(r);
        String token = token(24);
        sessions.put(token, new Session(u.id, device));

        JsonObject response = new JsonObject();
        response.add("user", userJson(u));
        response.addProperty("resource_id", u.chatJid);
        response.addProperty("passcode", u.chatPassword);
        response.addProperty("is_visitor", u.visitor ? 1 : 0);
        response.addProperty("remember_token", u.rememberToken);

        u.lastLogin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        return Reply.ok(response).header("x-session", token);
    }

    /** The user as the log-in replies and the profile calls carry it (object.User). */
    JsonObject userJson(User u) {
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("app_id", settings.has("app_id") ? settings.get("app_id").getAsInt() : 1);
        user.addProperty("client_id", settings.has("client_id") ? settings.get("client_id").getAsInt() : 1);
        user.addProperty("username", u.email);
        user.addProperty("email", u.email);
        user.addProperty("lastlogin", u.lastLogin);
        user.addProperty("active", 1);
        user.add("profile", profile(u));
        return user;
    }

    JsonObject profile(User u) {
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
        if (moderators.containsKey(d.get("id").getAsString() + ":" + u.id)) {
            response.add("feed_moderator_settings", moderators.get(d.get("id").getAsString() + ":" + u.id).deepCopy());
        }
        return Reply.ok(response);
    }

    /**
     * GET api/v2/Chat/GetContacts?domain_id&last_updated (ms; Petition sends last_update): the
     * domain's users (the user too: the app finds them there by their JID, as a task's creator)
     * and directory contacts changed after that time.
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
            if (other.password == null || BLOCKED.equals(other.state)
                    || !other.domains.contains(domainId) || other.updatedAt <= since) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", other.id);
            c.addProperty("uid", String.valueOf(other.id));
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
            c.addProperty("uid", c.get("id").getAsString());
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

    void add(User u) {
        usersByEmail.put(u.email, u);
        usersById.put(u.id, u);
        nextUserId = Math.max(nextUserId, u.id + 1);
    }

    /** The named domain if it takes public registrations, or without a name the first that does. */
    JsonObject publicDomain(String appDomainId) {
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

    /** Every user, for the areas that list a community's members. */
    Collection<User> users() {
        return usersById.values();
    }

    JsonObject domain(String id) {
        return domains.get(id);
    }

    JsonObject memberDomain(User u, String domainId) {
        return domainId != null && u.domains.contains(domainId) ? domains.get(domainId) : null;
    }

    /** A seeded or registered user by id, or null. */
    User user(int id) {
        return usersById.get(id);
    }

    /** A feature of the domain by id, or null. */
    static JsonObject feature(JsonObject domain, String featureId) {
        for (JsonElement e : domain == null ? new JsonArray() : array(domain, "features")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(featureId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Codes compare without their dash: the app sends "123-456", a user may type "123456". */
    private static boolean codeMatches(User u, String code) {
        return u.code != null && code != null && u.code.replace("-", "").equals(code.replace("-", "").trim());
    }

    String token(int bytes) {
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

    static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    static String text(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

}
