// Part of the stand-in for the app's backend (see BackendServer): accounts and profile. Password
// recovery and change, the profile's fields and its update, registration completed after a phone
// log-in, image uploads, account reports and deletion, invitations, blocked users, and the phone
// log-in with its one-time codes and referral codes. Codes that the real service would send by
// e-mail or SMS are kept here (BackendServer.sentCode), where the user's inbox would hold them.
package server;

import static server.Backend.array;
import static server.Backend.notAuthorized;
import static server.Backend.text;
import static server.Backend.valueOr;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.Backend.User;

final class Accounts {

    private final Backend core;
    private final SecureRandom random = new SecureRandom();
    /** The last code sent, by e-mail address or phone number. */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** Phone log-in sessions: the phone number of each one-time code's session uuid. */
    private final Map<String, String> otpSessions = new HashMap<>();
    /** Users who passed the phone code but have not completed their registration. */
    private final Set<Integer> incomplete = new HashSet<>();
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    /** The ids each user blocked, by user id, in the order they were blocked. */
    private final Map<Integer, List<Integer>> blocked = new HashMap<>();
    private final Map<String, Integer> referralCodes = new HashMap<>();
    private final JsonArray benefits;
    private final List<byte[]> uploads = new ArrayList<>();

    Accounts(Backend core, JsonObject seed) {
        this.core = core;
        JsonObject accounts = seed.has("accounts") ? seed.getAsJsonObject("accounts") : new JsonObject();
        for (JsonElement e : array(accounts, "invitations")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            invitations.put(i.get("id").getAsString(), i);
        }
        JsonObject blocks = accounts.has("blocked") ? accounts.getAsJsonObject("blocked") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : blocks.entrySet()) {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
            blocked.put(Integer.parseInt(e.getKey()), ids);
        }
        JsonObject codes = accounts.has("referral_codes") ? accounts.getAsJsonObject("referral_codes") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
            referralCodes.put(e.getKey().toUpperCase(Locale.ROOT), e.getValue().getAsInt());
        }
        benefits = array(accounts, "benefits");
    }

    void routes(Map<String, Function<Request, Reply>> routes) {
        routes.put("/api/v1/auth/change-password", this::changePassword);
        routes.put("/api/v1/auth/request-code", this::requestCode);
        routes.put("/api/v1/auth/submit-code", this::submitCode);
        routes.put("/api/v1/userprofiles/getprofiledynamicfields", this::profileFields);
        routes.put("/api/v1/auth/profile", r -> updateProfile(r, false));
        routes.put("/api/v2/auth/completeregistration", r -> updateProfile(r, true));
        routes.put("/api/v1/media/image-upload", this::imageUpload);
        routes.put("/api/v1/media/file", this::file);
        routes.put("/api/v1/userprofiles/requestreport", this::requestReport);
        routes.put("/api/v1/userprofiles/requestdeleteaccount", this::deleteAccount);
        routes.put("/api/v1/invitations/getinvitation", this::invitation);
        routes.put("/api/v1/invitations/acceptinvitation", this::acceptInvitation);
        routes.put("/api/v1/feed/getblockedusers", this::blockedUsers);
        routes.put("/api/v1/feed/blockuser", r -> block(r, true));
        routes.put("/api/v1/feed/unblockuser", r -> block(r, false));
        routes.put("/api/v2/auth/validate", this::validatePhone);
        routes.put("/api/v2/auth/resendotp", this::resendOtp);
        routes.put("/api/v2/auth/login", r -> phoneLogIn(r, r.param("code"), false));
        routes.put("/api/v2/auth/register", r -> phoneLogIn(r, r.param("code"), true));
        routes.put("/api/v1/auth/loginwithwhatsapp", r -> phoneLogIn(r, r.param("second_code"), false));
        routes.put("/api/v1/referrals/checkreferralcode", this::checkReferralCode);
        routes.put("/api/v1/referrals/getbenefits", r -> Reply.plain(benefits.deepCopy()));
    }

    /** The last code sent to this e-mail address or phone number, or null: what its inbox shows. */
    String sentCode(String to) {
        return sentCodes.get(to.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------------------------------
    // Passwords (Petition.changePassword, requestCode, submitCode)
    // ---------------------------------------------------------------------------------------

    /** POST api/v1/auth/change-password (form: old, new): the session user's password, if old is the current one. */
    Reply changePassword(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (!u.password.equals(r.param("old"))) {
            return Reply.action(400, "Change password", "The current password is not correct.");
        }
        if (r.param("new") == null || r.param("new").isEmpty()) {
            return Reply.action(400, "Change password", "Please enter a new password.");
        }
        u.password = r.param("new");
        return done("Change password", "Your password was changed.");
    }

    /** GET api/v1/auth/request-code?email: sends a code for a new password to the account's address. */
    Reply requestCode(Request r) {
        User u = byEmail(r.param("email"));
        if (u == null || Backend.BLOCKED.equals(u.state) || u.password == null) {
            return Reply.action(400, "Reset password", "No account uses this e-mail address.");
        }
        String code = code();
        sentCodes.put(u.email, code);
        JsonObject response = new JsonObject();
        response.addProperty("email", u.email);
        response.addProperty("sent", true);
        return Reply.ok(response);
    }

    /** POST api/v1/auth/submit-code (form: email, code, password): the new password, with the code that was sent. */
    Reply submitCode(Request r) {
        User u = byEmail(r.param("email"));
        String code = u == null ? null : sentCodes.get(u.email);
        if (code == null || !code.equals(valueOr(r.param("code"), "").trim())) {
            return Reply.action(400, "Reset password", "The code is not valid. Please check the code we sent to your e-mail address.");
        }
        if (r.param("password") == null || r.param("password").isEmpty()) {
            return Reply.action(400, "Reset password", "Please enter a new password.");
        }
        sentCodes.remove(u.email);
        u.password = r.param("password");
        return done("Reset password", "Your password was changed. You can log in with it now.");
    }

    // ---------------------------------------------------------------------------------------
    // Profile (Petition.getProfileDynamicFields, updateProfile, completeRegistration, mediaImageUpload)
    // ---------------------------------------------------------------------------------------

    /**
     * GET api/v1/UserProfiles/GetProfileDynamicFields?domain_id&user_id: the profile fields of the
     * user asked for, each with the value that user gave; for one's own profile also the
     * registration's static fields with their values.
     */
    Reply profileFields(Request r) {
        User me = core.sessionUser(r);
        if (me == null) {
            return notAuthorized();
        }
        User u = core.userById((int) r.longParam("user_id", me.id));
        if (u != null && u != me) {
            JsonObject response = new JsonObject();
            response.add("profile_fields", profileFieldsOf(u));
            return Reply.ok(response);
        }
        u = me;
        JsonObject values = new JsonObject();
        values.addProperty("fname", u.fname);
        values.addProperty("lname", u.lname);
        values.addProperty("email", u.email);
        values.addProperty("phone", u.phone);
        values.addProperty("gender", u.gender);
        JsonObject response = new JsonObject();
        response.add("static_fields_config", core.staticFields.deepCopy());
        response.add("profile_fields", profileFieldsOf(u));
        response.add("static_profile_fields", values);
        return Reply.ok(response);
    }

    /** The profile fields, each with the user's value (value_field, as the forms' fields carry it). */
    private JsonArray profileFieldsOf(User u) {
        JsonArray fields = new JsonArray();
        for (JsonElement e : core.profileFields) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            for (JsonElement v : u.profileFields.getAsJsonArray()) {
                JsonObject sent = v.getAsJsonObject();
                if (text(field, "field_id", "").equals(text(sent, "field_id", null)) && array(sent, "multi_value").size() > 0) {
                    JsonObject value = new JsonObject();
                    JsonArray multi = new JsonArray();
                    for (JsonElement one : array(sent, "multi_value")) {
                        JsonObject single = new JsonObject();
                        single.add("value_field", one);
                        multi.add(single);
                    }
                    value.addProperty("field_id_name", text(field, "field_id", ""));
                    value.add("value_field", array(sent, "multi_value").get(0));
                    value.add("multi_value", multi);
                    field.add("value_field", value);
                }
            }
            fields.add(field);
        }
        return fields;
    }

    /**
     * POST api/v1/auth/profile and api/v2/Auth/CompleteRegistration (JSON): the static fields
     * (fname, lname, email, phone, gender), image, mobile_number and profile_fields; a required
     * field left empty is refused. Completing a registration also takes a referral_code.
     */
    Reply updateProfile(Request r, boolean completing) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        for (JsonElement e : core.staticFields) {
            JsonObject f = e.getAsJsonObject();
            String name = text(f, "name", "");
            String value = r.param(name);
            boolean given = value != null && !value.trim().isEmpty() && !"null".equals(value);
            if (!given && f.get("is_required").getAsInt() == 1 && f.get("is_active").getAsInt() == 1
                    && !("email".equals(name) && u.email != null)) {
                return Reply.action(400, "Profile", text(f, "label_name", name) + " is required.");
            }
        }
        String email = r.param("email") == null ? null : r.param("email").trim().toLowerCase(Locale.ROOT);
        if (email != null && !email.isEmpty() && !email.equals(u.email)) {
            if (core.usersByEmail.containsKey(email)) {
                return Reply.action(400, "Profile", "An account already uses this e-mail address.");
            }
            core.usersByEmail.remove(u.email);
            u.email = email;
            core.usersByEmail.put(email, u);
        }
        if (completing && r.param("referral_code") != null && !referralCodes.containsKey(r.param("referral_code").toUpperCase(Locale.ROOT))) {
            return Reply.action(400, "Referral", "This referral code is not valid.");
        }
        u.fname = valueOr(r.param("fname"), u.fname).trim();
        u.lname = valueOr(r.param("lname"), u.lname).trim();
        u.phone = valueOr(r.param("mobile_number"), valueOr(r.param("phone"), u.phone));
        u.gender = "null".equals(r.param("gender")) ? u.gender : valueOr(r.param("gender"), u.gender);
        u.image = valueOr(r.param("image"), u.image);
        if (r.json("profile_fields") != null) {
            u.profileFields = r.json("profile_fields");
        }
        u.updatedAt = System.currentTimeMillis();
        if (completing) {
            incomplete.remove(u.id);
        }
        JsonObject response = new JsonObject();
        response.add("user", core.userJson(u));
        return Reply.ok(response);
    }

    /** POST api/v1/media/image-upload (multipart "image"): keeps the image; path and thumblink serve it, filename is its name, info.mime its type. */
    Reply imageUpload(Request r) {
        if (core.sessionUser(r) == null) {
            return notAuthorized();
        }
        Request.Upload image = r.upload("image");
        if (image == null || image.data.length == 0) {
            return Reply.action(400, "Upload", "No image was sent.");
        }
        uploads.add(image.data);
        String url = "http://" + r.header("host") + "/api/v1/media/file?id=" + uploads.size();
        JsonObject response = new JsonObject();
        response.addProperty("path", url);
        response.addProperty("thumblink", url);
        response.addProperty("filename", image.filename);
        JsonObject info = new JsonObject();
        info.addProperty("mime", image.type != null ? image.type : "image/jpeg");
        response.add("info", info);
        return Reply.ok(response);
    }

    /** GET api/v1/media/file?id: an uploaded image. */
    Reply file(Request r) {
        int id = (int) r.longParam("id", 0);
        if (id < 1 || id > uploads.size()) {
            return Reply.action(404, "Not found", "No such file.");
        }
        return Reply.file(uploads.get(id - 1), "image/jpeg");
    }

    // ---------------------------------------------------------------------------------------
    // Account data (Petition.requestReport, requestDeleteReport)
    // ---------------------------------------------------------------------------------------

    /** POST api/v1/UserProfiles/RequestReport (domain_id): a report of the user's data goes to their address. */
    Reply requestReport(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (core.memberDomain(u, r.param("domain_id")) == null) {
            return Reply.action(400, "Account data", "You are not a member of this community.");
        }
        JsonObject response = new JsonObject();
        response.addProperty("email", u.email);
        response.addProperty("requested", true);
        return Reply.ok(response);
    }

    /**
     * POST api/v1/UserProfiles/RequestDeleteAccount (domain_id, password): with the user's password,
     * the account and its sessions are removed.
     */
    Reply deleteAccount(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        if (u.password == null || !u.password.equals(r.param("password"))) {
            return Reply.action(400, "Delete my account", "The password is not correct.");
        }
        core.usersByEmail.remove(u.email);
        core.usersById.remove(u.id);
        core.sessions.values().removeIf(s -> s.userId == u.id);
        JsonObject response = new JsonObject();
        response.addProperty("deleted", true);
        return Reply.ok(response);
    }

    // ---------------------------------------------------------------------------------------
    // Invitations (Petition.fetchInvitationInfo, acceptInvitation)
    // ---------------------------------------------------------------------------------------

    /** GET api/v1/Invitations/GetInvitation?id&code: the invitation, with its community. */
    Reply invitation(Request r) {
        JsonObject i = invitation(r.param("id"), r.param("code"));
        if (i == null) {
            return Reply.action(400, "Invitation", "This invitation is not valid.");
        }
        JsonObject d = core.domain(i.get("domain_id").getAsString());
        JsonObject domain = new JsonObject();
        domain.add("id", d.get("id"));
        domain.addProperty("name", text(d, "name", ""));
        domain.addProperty("img_sm_url", text(d, "img_sm_url", ""));
        JsonObject invitation = new JsonObject();
        invitation.add("id", i.get("id"));
        invitation.add("code", i.get("code"));
        invitation.addProperty("email", text(i, "email", ""));
        invitation.addProperty("policy_url", text(i, "policy_url", ""));
        invitation.add("domain", domain);
        JsonObject response = new JsonObject();
        response.add("invitation", invitation);
        return Reply.ok(response);
    }

    /** POST api/v1/Invitations/AcceptInvitation (id, code): the session user joins the invitation's community. */
    Reply acceptInvitation(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        JsonObject i = invitation(r.param("id"), r.param("code"));
        if (i == null) {
            return Reply.action(400, "Invitation", "This invitation is not valid.");
        }
        String domainId = i.get("domain_id").getAsString();
        if (u.domains.contains(domainId)) {
            return Reply.action(400, "Invitation", "You are already a member of this community.");
        }
        u.domains.add(domainId);
        i.addProperty("accepted_by", u.id);
        JsonObject response = new JsonObject();
        response.addProperty("domain_id", domainId);
        return Reply.ok(response);
    }

    /** The invitation with this id and code that no one has accepted yet, or null. */
    private JsonObject invitation(String id, String code) {
        JsonObject i = id == null ? null : invitations.get(id);
        return i != null && !i.has("accepted_by") && i.get("code").getAsString().equals(code) ? i : null;
    }

    // ---------------------------------------------------------------------------------------
    // Blocked users (Retrofit BlockUsersService; no envelope)
    // ---------------------------------------------------------------------------------------

    /** GET api/v1/Feed/GetBlockedUsers?page: the users the session user blocked, 10 a page. */
    Reply blockedUsers(Request r) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        List<Integer> ids = blocked.getOrDefault(u.id, new ArrayList<>());
        int page = (int) Math.max(1, r.longParam("page", 1));
        JsonArray items = new JsonArray();
        for (int n = (page - 1) * 10; n < Math.min(ids.size(), page * 10); n++) {
            User other = core.usersById.get(ids.get(n));
            JsonObject user = new JsonObject();
            user.addProperty("user_id", ids.get(n));
            user.addProperty("fname", other == null ? "" : other.fname);
            user.addProperty("lname", other == null ? "" : other.lname);
            JsonObject item = new JsonObject();
            item.addProperty("id", u.id * 1000 + ids.get(n));
            item.addProperty("user_id", u.id);
            item.addProperty("blocked_user_id", ids.get(n));
            item.add("blocked_user", user);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("has_more", ids.size() > page * 10);
        body.addProperty("current_page", page);
        return Reply.plain(body);
    }

    /** POST api/v1/Feed/BlockUser, UnblockUser (form: blocked_user_id). */
    Reply block(Request r, boolean block) {
        User u = core.sessionUser(r);
        if (u == null) {
            return notAuthorized();
        }
        int other = (int) r.longParam("blocked_user_id", 0);
        List<Integer> ids = blocked.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (block ? other == u.id || !core.usersById.containsKey(other) || ids.contains(other) : !ids.contains(other)) {
            return Reply.action(400, "Blocked users", block ? "This user cannot be blocked." : "This user is not blocked.");
        }
        JsonObject body = new JsonObject();
        if (block) {
            ids.add(other);
            JsonObject item = new JsonObject();
            item.addProperty("id", u.id * 1000 + other);
            item.addProperty("user_id", u.id);
            item.addProperty("blocked_user_id", other);
            body.add("blocked_user", item);
        } else {
            ids.remove(Integer.valueOf(other));
            body.addProperty("success", true);
        }
        return Reply.plain(body);
    }

    // ---------------------------------------------------------------------------------------
    // Phone log-in (Retrofit AuthenticationService; no envelope)
    // ---------------------------------------------------------------------------------------

    /**
     * POST api/v2/Auth/Validate?phone_number: where the number goes (login, public_register_verify,
     * blocked) and the session of the code sent to it by SMS.
     */
    Reply validatePhone(Request r) {
        String phone = phone(r.param("phone_number"));
        if (phone.length() < 6) {
            return Reply.action(400, "Log in", "Please enter a valid phone number.");
        }
        User u = byPhone(phone);
        String redirect;
        if (u != null && Backend.BLOCKED.equals(u.state)) {
            redirect = Backend.BLOCKED;
        } else if (u != null) {
            redirect = Backend.LOGIN;
        } else if (core.publicDomain(null) != null) {
            redirect = "public_register_verify";
        } else {
            return Reply.action(400, "Log in", "No account uses this phone number.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("redirect_to", redirect);
        if (!Backend.BLOCKED.equals(redirect)) {
            body.addProperty("otp_session_uuid", sendOtp(phone));
        }
        return Reply.plain(body);
    }

    /** POST api/v2/Auth/resendOtp?phone_number&uuid: a new code for the session, under a new uuid. */
    Reply resendOtp(Request r) {
        String phone = phone(r.param("phone_number"));
        if (!phone.equals(otpSessions.remove(valueOr(r.param("uuid"), "")))) {
            return Reply.action(400, "Log in", "Please ask for a new code.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("otp_session_uuid", sendOtp(phone));
        return Reply.plain(body);
    }

    /**
     * POST api/v2/Auth/login, register (phone_number, code) and api/v1/Auth/LoginWithWhatsapp
     * (phone_number, second_code): with the code sent to the number, a session (x-session) and the
     * user, has_completed_registration, and the fields a new user completes the registration with.
     * A wrong code answers 401.
     */
    Reply phoneLogIn(Request r, String code, boolean register) {
        String phone = phone(r.param("phone_number"));
        String sent = sentCodes.get(phone);
        if (sent == null || !sent.equals(valueOr(code, "").trim())) {
            return Reply.exception(401, "InvalidOtpException", "The code is not valid.");
        }
        User u = byPhone(phone);
        if (u == null) {
            if (!register && !r.path.toLowerCase(Locale.ROOT).contains("whatsapp")) {
                return Reply.action(400, "Log in", "No account uses this phone number.");
            }
            JsonObject domain = core.publicDomain(null);
            u = new User();
            u.id = core.nextUserId++;
            u.phone = phone;
            u.state = Backend.LOGIN;
            u.visitor = true;
            u.domains.add(domain.get("id").getAsString());
            u.chatJid = u.id + "@" + text(core.settings, "chat_domain", "chat.localhost");
            u.chatPassword = core.token(12);
            u.rememberToken = core.token(16);
            u.updatedAt = System.currentTimeMillis();
            core.usersById.put(u.id, u);
            incomplete.add(u.id);
        } else if (Backend.BLOCKED.equals(u.state)) {
            return Reply.exception(403, "BlockedException", "This account is blocked.");
        }
        sentCodes.remove(phone);
        Reply session = core.loggedIn(r, u);
        JsonObject body = session.body.getAsJsonObject().getAsJsonObject("response");
        body.addProperty("has_completed_registration", incomplete.contains(u.id) ? 0 : 1);
        body.addProperty("should_complete_registration", 1);
        body.add("profile_static_fields", core.staticFields.deepCopy());
        body.add("profile_dynamic_fields", core.profileFields.deepCopy());
        Reply reply = Reply.plain(body);
        reply.headers.putAll(session.headers);
        return reply;
    }

    /** GET api/v1/Referrals/CheckReferralCode?referral_code: whether a user owns this code. */
    Reply checkReferralCode(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("exists", referralCodes.containsKey(valueOr(r.param("referral_code"), "").trim().toUpperCase(Locale.ROOT)));
        return Reply.plain(body);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    /** A code of six digits, sent for the phone number under a new session uuid. */
    private String sendOtp(String phone) {
        String uuid = core.token(8);
        otpSessions.put(uuid, phone);
        sentCodes.put(phone, code());
        return uuid;
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    private User byEmail(String email) {
        return email == null ? null : core.usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    private User byPhone(String phone) {
        for (User u : core.usersById.values()) {
            if (!phone.isEmpty() && phone.equals(phone(u.phone))) {
                return u;
            }
        }
        return null;
    }

    /** A phone number as digits with a leading +, the form numbers compare in. */
    private static String phone(String number) {
        String digits = valueOr(number, "").replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "" : "+" + digits;
    }

    /** A success that the app shows as a dialog (meta.action) before it goes on. */
    private static Reply done(String title, String message) {
        JsonObject action = new JsonObject();
        action.addProperty("title", title);
        action.addProperty("message", message);
        action.addProperty("button", "OK");
        action.addProperty("back", false);
        Reply reply = Reply.ok(new JsonObject());
        reply.body.getAsJsonObject().getAsJsonObject("meta").add("action", action);
        return reply;
    }
}
