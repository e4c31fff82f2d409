/*
 * Static factories build requests without sending them. Each factory picks one of three private
 * builders, which differ only in the method code they pass to the parent constructor and which run
 * the parent's prepare step when a Context is given. It then fills parameters through the
 * chainable helpers and returns the request for the caller to run. Optional values go through
 * addOptional, lists become JSON arrays through toJSONArray, and files are attached to the
 * parent's talab object. Bot factories merge parameters parsed from JSON strings carried by bot
 * messages and replies, and the feedback factory flattens a request object through Gson. No
 * factory keeps state between calls; each one creates a fresh handler instance for its request.
 */
package mobi.ixtevan.raylibrary.comm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesLocationsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.BookingsAndAmenitiesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CommentsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CompaniesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CorporateContactsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DealHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DealsCategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DomainBeaconsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DomainsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DonationCurrenciesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DonationPledgesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DueHandler;
import mobi.ixtevan.raylibrary.comm.handlers.EntitlementHandler;
import mobi.ixtevan.raylibrary.comm.handlers.EventHandler;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ExternalAppsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FeaturesListHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FeedbackTypeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FieldsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodCategoryHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderErrorHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FormRedirectHandler;
import mobi.ixtevan.raylibrary.comm.handlers.InvitationHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LeaveRequestCountDaysHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LeaveRequestDaysOffHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LoginEmailHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.NewsCategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.Newshandler;
import mobi.ixtevan.raylibrary.comm.handlers.NumbersHandler;
import mobi.ixtevan.raylibrary.comm.handlers.OrderHandler;
import mobi.ixtevan.raylibrary.comm.handlers.PaymentDetailsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileHandler;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ReceivedFeedbackHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ReportedFormHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RestaurantsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RoomAvailabilityTimeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RoomOptionsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SingleDueHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SubscriptionHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SurveyHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UserHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UserRequestHandler;
import mobi.ixtevan.raylibrary.comm.handlers.UsersHandler;
import mobi.ixtevan.raylibrary.comm.handlers.VisitRequest.HostRequestHandler;
import mobi.ixtevan.raylibrary.comm.handlers.WalletHandler;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.FeedbackMessageRequest;
import mobi.ixtevan.raylibrary.object.NewsTag;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.bot.BotReplyObject;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * The app's legacy request class. Each static method builds one request on the MockFoo petition
 * client: the path under the main API ({main}/api/v1/ through {@link #base(String)}, or another
 * API version through {@link #api(String, String)}), its parameters in snake_case as the rest of
 * the backend takes them, and the handler that parses the reply. Callers attach a
 * PetitionListener and run it; the listener receives that handler in onSuccessful.
 * <p>
 * Reads are GET requests with query parameters, writes are form POSTs, bodies that carry JSON
 * arrays (form fields, answers, orders) go as JSON, and uploads as multipart.
 */
public class Petition extends MockFooPetition {

    /**
     * Version strings handed to api(). For example, api(API_V3, "Forms/SetRating") is the result
     * of RayUrlServer.getMainUrl("3") with "Forms/SetRating" appended directly, so any separator
     * between them has to come from the version URL.
     */
    private static final String API_V2 = "2", API_V3 = "3";

    /**
     * The parser argument is the handler that later reads the reply, and the int is the method
     * code the parent interprets. Every builder in this class passes requiresLogin as false.
     */
    public Petition(String url, TalabParser<String> parser, int method, boolean requiresLogin) {
        super(url, parser, method, requiresLogin);
    }

    // ---------------------------------------------------------------------------------------
    // Builders
    // ---------------------------------------------------------------------------------------

    private static Petition get(Context c, String url, MockBaseHandler handler) {
        // A null Context skips the parent's prepare call. reopenSubmitted, getUserRequests,
        // setLeaveRequest and getCountDaysRequest pass null here, so they can be called without a
        // Context.
        if (c != null) prepare(c);
        // Method code 1. post and postJSON are identical apart from passing 2 and 3, so the choice
        // of builder alone decides how the parameters are encoded.
        return new Petition(url, handler, 1, false);
    }

    private static Petition post(Context c, String url, MockBaseHandler handler) {
        if (c != null) prepare(c);
        // Method code 2, used by the form-style writes and the multipart uploads in the media
        // section.
        return new Petition(url, handler, 2, false);
    }

    private static Petition postJSON(Context c, String url, MockBaseHandler handler) {
        if (c != null) prepare(c);
        // Method code 3, used wherever a parameter value is a JSONArray, such as fields, answers,
        // items, invitees or profile_fields.
        return new Petition(url, handler, 3, false);
    }

    /**
     * A path on another version of the main API, e.g. api("2", "Forms/SubmitForm").
     */
    protected static String api(String version, String u) {
        // Plain string concatenation with no check on either part. A null path would append the
        // text "null".
        return RayUrlServer.getMainUrl(version) + u;
    }

    /**
     * Overridden only to narrow the return type to Petition, so a chain that starts with addParam
     * can still reach the helpers declared here.
     */
    @Override
    public Petition addParam(String key, Object value) {
        super.addParam(key, value);
        return this;
    }

    /**
     * Adds the parameter only when it has a value, so optional arguments passed as null or ""
     * are left out of the request.
     */
    private Petition addOptional(String key, Object value) {
        // Only null and an empty String are filtered out. A value of 0, false or an empty
        // JSONArray is still added, because equals against "" is false for any non-String value.
        // For example, addOptional("page", "") adds nothing, while addOptional("page", "0") sends
        // page=0.
        if (value != null && !"".equals(value)) {
            super.addParam(key, value);
        }
        return this;
    }

    private Petition addAll(HashMap<String, String> values) {
        // A null map adds nothing. HashMap iteration order is unspecified, so these keys reach the
        // request in no fixed order, and a null value is handed to addParam as it is.
        if (values != null) {
            for (String key : values.keySet()) {
                super.addParam(key, values.get(key));
            }
        }
        return this;
    }

    private Petition addFile(String key, String path) {
        // The path is wrapped in a File without checking that the file exists. A null path throws
        // NullPointerException from the File constructor before anything is attached.
        getTalab().addFile(key, new File(path));
        return this;
    }

    private static JSONArray toJSONArray(List<?> values) {
        // A null list gives an empty array rather than null. bookRoom and editBooking rely on this
        // to always send their array keys, while getUserRequests, getEntitlementLeaveRequest and
        // searchBookingsByType test the list first so that the key is left out instead.
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                // Elements are put as they are, so a list of Integer yields numbers and a list of
                // String yields strings. For example, types [1, 3] becomes the JSON array [1,3].
                array.put(value);
            }
        }
        return array;
    }

    // ---------------------------------------------------------------------------------------
    // Authentication
    // ---------------------------------------------------------------------------------------

    /**
     * First step of the e-mail log-in: the server says whether the address goes on to a password,
     * a registration, or is blocked, and which profile fields a registration asks for.
     */
    public static Petition LoginWithEmail(Context c, String email) {
        // Read through a GET, even though the server may answer by starting a registration.
        // LoginEmailHandler reads which branch the server chose.
        Petition p = get(c, auth("LoginWithEmail"), new LoginEmailHandler());
        p.addParam("email", email);
        // When getActiveDomainId returns null or an empty String, the key is dropped instead of
        // being sent blank. The same pattern follows in every auth request below that carries
        // app_domain_id.
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    /**
     * Sends the e-mail log-in code again.
     */
    public static Petition ResendCode(Context c, String email) {
        // Parsed with LoginValidateCodeHandler, the same handler checkValidateCode uses, so both
        // replies are read the same way.
        Petition p = get(c, auth("ResendCode"), new LoginValidateCodeHandler());
        p.addParam("email", email);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    /**
     * Lower-case alias that only delegates; it builds exactly the same request as ResendCode.
     */
    public static Petition resendCode(Context c, String email) {
        return ResendCode(c, email);
    }

    /**
     * Checks the short code mailed after LoginWithEmail (the dashed form, e.g. "123-456").
     */
    public static Petition checkValidateCode(Context c, String email, String shortCode) {
        // Here short_code is required. In login and register it goes through addOptional and is
        // dropped when empty.
        Petition p = get(c, auth("ValidateCode"), new LoginValidateCodeHandler());
        p.addParam("email", email);
        p.addParam("short_code", shortCode);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition login(Context c, String email, String password, String shortCode) {
        // The e-mail is sent under the key "username", not "email". A null or empty shortCode
        // leaves short_code out, so the same call serves a plain password log-in.
        Petition p = post(c, auth("login"), new UserHandler());
        p.addParam("username", email);
        p.addParam("password", password);
        p.addOptional("short_code", shortCode);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    /**
     * Registration after the e-mail code: the static profile fields as parameters, the dynamic
     * ones as a JSON array. Public sign-ups (no invitation) go to PublicRegister.
     */
    public static Petition register(Context c, HashMap<String, String> staticFields, JSONArray dynamicFields,
                                    String idToken, String imageURL, String shortCode, boolean isPublic) {
        // isPublic only switches the auth path; the parameters are the same for both. The request
        // is a JSON POST because profile_fields is an array.
        Petition p = postJSON(c, auth(isPublic ? "PublicRegister" : "register"), new UserHandler());
        p.addAll(staticFields);
        // A null dynamicFields is replaced with an empty array, so profile_fields is always
        // present in the body.
        p.addParam("profile_fields", dynamicFields == null ? new JSONArray() : dynamicFields);
        p.addOptional("id_token", idToken);
        p.addOptional("image", imageURL);
        p.addOptional("short_code", shortCode);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    /**
     * Registration through an invitation.
     */
    public static Petition register(Context c, String email, String password, HashMap<String, String> params,
                                    String invitationId, String invitationCode) {
        // Form POST, not JSON, since this overload sends no arrays. The extra params are added
        // after username and password, and the invitation id and code are dropped when null or
        // empty.
        Petition p = post(c, auth("register"), new UserHandler());
        p.addParam("username", email);
        p.addParam("password", password);
        p.addAll(params);
        p.addOptional("invitation_id", invitationId);
        p.addOptional("invitation_code", invitationCode);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition requestCode(Context c, String email) {
        // Sends only the e-mail and optional domain. submitCode then sends the received code
        // together with the new password.
        Petition p = get(c, auth("request-code"), new MockBaseHandler());
        p.addParam("email", email);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition submitCode(Context c, String email, String code, String password) {
        // The code, the e-mail and the new password all go in one POST; none of them is optional.
        Petition p = post(c, auth("submit-code"), new MockBaseHandler());
        p.addParam("email", email);
        p.addParam("code", code);
        p.addParam("password", password);
        p.addOptional("app_domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition changePassword(Context c, String oldPassword, String newPassword) {
        // The keys are "old" and "new". No domain id is sent, unlike most requests in this class.
        Petition p = post(c, auth("change-password"), new MockBaseHandler());
        p.addParam("old", oldPassword);
        p.addParam("new", newPassword);
        return p;
    }

    /**
     * Ends the session on the server when the user logs out.
     */
    public static Petition explicitLogout(Context c) {
        // Carries no parameters, only the auth logout path.
        return get(c, auth("logout"), new MockBaseHandler());
    }

    public static Petition updateProfile(Context c, String domainId, String imagePath,
                                         HashMap<String, String> staticFields, JSONArray dynamicFields) {
        // domain_id is always sent, even when null, because it goes through addParam. The image is
        // dropped when empty, and profile_fields falls back to an empty array as in register.
        Petition p = postJSON(c, auth("profile"), new ProfileHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("image", imagePath);
        p.addAll(staticFields);
        p.addParam("profile_fields", dynamicFields == null ? new JSONArray() : dynamicFields);
        return p;
    }

    public static Petition completeRegistration(Context c, String domainId, String imagePath, String phoneNumber,
                                                String referralCode, HashMap<String, String> staticFields,
                                                JSONArray dynamicFields) {
        // Uses the version-2 API path rather than an auth path, but shares ProfileHandler and the
        // profile_fields fallback with updateProfile. mobile_number and referral_code are only
        // sent when given.
        Petition p = postJSON(c, api(API_V2, "Auth/CompleteRegistration"), new ProfileHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("image", imagePath);
        p.addOptional("mobile_number", phoneNumber);
        p.addOptional("referral_code", referralCode);
        p.addAll(staticFields);
        p.addParam("profile_fields", dynamicFields == null ? new JSONArray() : dynamicFields);
        return p;
    }

    public static Petition getProfileDynamicFields(Context c, String domainId, int userId) {
        // userId is an int here, while the event and order factories take it as a String.
        Petition p = get(c, base("UserProfiles/GetProfileDynamicFields"), new ProfileDynamicHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        return p;
    }

    public static Petition requestReport(Context c, String domainId) {
        // Only the domain is sent; the reply is read by the plain base handler.
        Petition p = post(c, base("UserProfiles/RequestReport"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition requestDeleteReport(Context c, String domainId, String password) {
        // Posts to RequestDeleteAccount and sends the password with the request.
        Petition p = post(c, base("UserProfiles/RequestDeleteAccount"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("password", password);
        return p;
    }

    public static Petition fetchInvitationInfo(Context c, String id, String code) {
        // The invitation id and code are both required, and the same pair is passed again to
        // acceptInvitation.
        Petition p = get(c, base("Invitations/GetInvitation"), new InvitationHandler());
        p.addParam("id", id);
        p.addParam("code", code);
        return p;
    }

    public static Petition acceptInvitation(Context c, String id, String code) {
        // Same id and code pair as fetchInvitationInfo, sent as a POST.
        Petition p = post(c, base("Invitations/AcceptInvitation"), new MockBaseHandler());
        p.addParam("id", id);
        p.addParam("code", code);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Domains, features, contacts
    // ---------------------------------------------------------------------------------------

    public static Petition getUserDomains(Context c) {
        // Sends no parameters, not even the active domain.
        return get(c, base("Domains/GetUserDomains"), new DomainsHandler());
    }

    public static Petition getFeaturesList(Context c, Domain domain) {
        Petition p = get(c, base("Features/Get"), new FeaturesListHandler());
        // A null domain falls back to the active domain id, so this request always carries a
        // domain_id key.
        p.addParam("domain_id", domain != null ? domain.getId() : DomainManager.getActiveDomainId());
        // Sent as GetFeaturesAndCategoriesByIdApiAccess sends it.
        p.addParam("starting_layout", 8);
        return p;
    }

    /**
     * Chat contacts changed since lastUpdate (0 for all of them), as GetContactListApiAccess asks
     * for them.
     */
    public static Petition getContacts(Context c, String domainId, long lastUpdate) {
        // lastUpdate is always sent, through addParam, so a value of 0 still goes out as
        // last_updated=0.
        Petition p = get(c, api(API_V2, "Chat/GetContacts"), new UsersHandler());
        p.addParam("domain_id", domainId);
        p.addParam("last_updated", lastUpdate);
        return p;
    }

    public static Petition getCorporateContacts(Context c, String domainId, String valueSearch, int page) {
        // page is always sent, while value_search is left out when it is null or empty.
        Petition p = get(c, base("Contacts/GetCorporateContacts"), new CorporateContactsHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("value_search", valueSearch);
        p.addParam("page", page);
        return p;
    }

    public static Petition getNumbers(Context c) {
        Petition p = get(c, base("Contacts/GetFrequentNumbers"), new NumbersHandler());
        // Uses the active domain rather than an argument, like the external apps and beacons
        // requests that follow.
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition getExternalApps(Context c, String valueSearch) {
        Petition p = get(c, base("ExternalApps/Get"), new ExternalAppsHandler());
        // Same domain rule as getNumbers, plus an optional search term.
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getDomainBeacons(Context c) {
        // Only the active domain is sent.
        Petition p = get(c, base("Beacons/GetDomainBeacons"), new DomainBeaconsHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition talkToUsAccess(Context c, String domainId, String message) {
        // The domain comes from the caller here, not from DomainManager, and the message is sent
        // even when it is empty.
        Petition p = post(c, base("TalkToUs/Send"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("message", message);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Forms
    // ---------------------------------------------------------------------------------------

    public static Petition getFormsByCategories(Context c, String domainId, String featureId, String featureName,
                                                String valueSearch) {
        // Forms live on the version-2 API. CategoriesHandler is shared with the events, bookings
        // search and dues requests, so all of them are read as grouped lists.
        Petition p = get(c, api(API_V2, "Forms/GetFormsByCategory"), new CategoriesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getFieldsById(Context c, String domainId, String userId, String formId,
                                         String featureId, String featureName) {
        // All ids are Strings, and user_id is sent through addParam even when it is null.
        Petition p = get(c, api(API_V2, "Forms/GetFormById"), new FieldsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("user_id", userId);
        p.addParam("form_id", formId);
        return p;
    }

    /**
     * Submits a form. The title goes under titleKey ("title", or the key the server named in a
     * single-choice reply).
     */
    public static Petition submitForm(Context c, String domainId, String featureId, String featureName, String formId,
                                      JSONArray fields, String titleKey, String title) {
        // Sent as JSON because fields is a JSONArray. Form submission stays on version 2, while
        // the submission reads and updates below use version 3.
        Petition p = postJSON(c, api(API_V2, "Forms/SubmitForm"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("form_id", formId);
        p.addParam("fields", fields);
        // When title is null or empty, no title key is sent at all. For example, titleKey "title"
        // with title "" adds nothing.
        p.addOptional(titleKey, title);
        return p;
    }

    /**
     * One submission with its fields, comments and status. fetchReceived is 1 for a submission
     * the user received rather than sent.
     */
    public static Petition getSubmittedFormById(Context c, String domainId, String featureId, String featureName,
                                                int formId, int fetchReceived) {
        // FormRedirectHandler is also used by getFormItemFromBotReply. fetchReceived is sent as
        // given and is not checked.
        Petition p = get(c, api(API_V3, "Forms/GetSubmittedFormById"), new FormRedirectHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("id", formId);
        p.addParam("fetch_received", fetchReceived);
        return p;
    }

    /**
     * One page of the forms the user submitted (or, with fetchReceived 1, received) under a forms
     * feature. mode filters them as the submissions screen does: 1 all, 2 open, 3 archived.
     */
    public static Petition getSubmittedForms(Context c, String domainId, String featureId, String featureName,
                                             String valueSearch, int page, int fetchReceived, int mode) {
        // page, fetch_received and mode are always sent; only value_search is optional.
        Petition p = get(c, api(API_V3, "Forms/GetFormSubmissions"), new ReportedFormHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addOptional("value_search", valueSearch);
        p.addParam("page", page);
        p.addParam("fetch_received", fetchReceived);
        p.addParam("mode", mode);
        return p;
    }

    public static Petition SaveSubmittedForm(Context c, String domainId, String featureId, String featureName,
                                             String id, JSONArray fields) {
        // Updates an existing submission, which is identified by id, with a new fields array on
        // the version-3 API.
        Petition p = postJSON(c, api(API_V3, "Forms/SaveSubmittedForm"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("id", id);
        p.addParam("fields", fields);
        return p;
    }

    public static Petition reopenSubmitted(String domainId, String featureId, String featureName, int id) {
        // Takes no Context, so the builder skips prepare. The id is an int here, while
        // SaveSubmittedForm takes it as a String.
        Petition p = post(null, api(API_V3, "Forms/ReopenSubmitted"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("id", id);
        return p;
    }

    public static Petition setStarRating(Context c, String domainId, String featureName, String formId,
                                         String featureId, int rating) {
        // The parameter order is domainId, featureName, formId, featureId, which differs from the
        // other form factories. The formId argument is sent under the key "id".
        Petition p = post(c, api(API_V3, "Forms/SetRating"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", formId);
        p.addParam("feature_name", featureName);
        p.addParam("feature_id", featureId);
        p.addParam("rating", rating);
        return p;
    }

    public static Petition addComment(Context c, String domainId, String featureId, String featureName,
                                      String submissionId, String comment, JSONArray attachments, int type,
                                      boolean isTag) {
        // A null attachments list becomes an empty array. type and isTag are sent as an int and a
        // boolean value, not as strings.
        Petition p = postJSON(c, api(API_V2, "Forms/AddComment"), new CommentsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("feature_id", featureId);
        p.addParam("feature_name", featureName);
        p.addParam("submission_id", submissionId);
        p.addParam("comment", comment);
        p.addParam("attachments", attachments == null ? new JSONArray() : attachments);
        p.addParam("type", type);
        p.addParam("is_tag", isTag);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Media
    // ---------------------------------------------------------------------------------------

    public static Petition mediaImageUpload(Context c, String path) {
        // Only the file is attached; no domain id is sent, the same as for record uploads.
        Petition p = post(c, media("image-upload"), new MockBaseHandler());
        p.addFile("image", path);
        return p;
    }

    public static Petition mediaFileUpload(Context c, String path, String domainId) {
        // The domain id goes with the file, the same as for video uploads.
        Petition p = post(c, media("upload-file"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addFile("file", path);
        return p;
    }

    public static Petition mediaVideoUpload(Context c, String path, String domainId) {
        // The video is attached under the key "video" along with the domain.
        Petition p = post(c, media("video-upload"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addFile("video", path);
        return p;
    }

    public static Petition mediaRecordUpload(Context c, String path) {
        // The recording is attached under the key "record" with no other parameters.
        Petition p = post(c, media("record-upload"), new MockBaseHandler());
        p.addFile("record", path);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Leave requests
    // ---------------------------------------------------------------------------------------

    /**
     * The user's (or, with team set, the team's) leave requests, filtered by leave types and
     * status; null or empty filters are left out.
     */
    public static Petition getUserRequests(String domainId, ArrayList<Integer> types, ArrayList<Integer> statuses,
                                           boolean team, boolean archived, String from, String page) {
        // Takes no Context. Types and statuses are sent as JSON arrays only when the lists are
        // non-empty. team and archived become the parent's TRUE or FALSE constants rather than
        // booleans. from and page are Strings and are dropped when empty.
        Petition p = get(null, base("LeaveRequests/GetUserRequests"), new UserRequestHandler());
        p.addParam("domain_id", domainId);
        if (types != null && !types.isEmpty()) p.addParam("types", toJSONArray(types));
        if (statuses != null && !statuses.isEmpty()) p.addParam("statuses", toJSONArray(statuses));
        p.addParam("team", team ? TRUE : FALSE);
        p.addParam("archived", archived ? TRUE : FALSE);
        p.addOptional("from", from);
        p.addOptional("page", page);
        return p;
    }

    public static Petition getEntitlementLeaveRequest(Context c, String domainId, ArrayList<Integer> types) {
        // The types filter follows the same rule as getUserRequests: a null or empty list leaves
        // the key out.
        Petition p = get(c, base("LeaveRequests/GetEntitlements"), new EntitlementHandler());
        p.addParam("domain_id", domainId);
        if (types != null && !types.isEmpty()) p.addParam("types", toJSONArray(types));
        return p;
    }

    /**
     * Files a leave request from start to end (seconds); halfDayAm/halfDayPm are 1 when the first
     * or last day is only half taken.
     */
    public static Petition setLeaveRequest(String domainId, int leaveTypeId, long start, long end,
                                           int halfDayPm, int halfDayAm) {
        // start and end go out as they are given. halfDayPm comes before halfDayAm in the
        // signature, so callers must keep that order.
        Petition p = post(null, base("LeaveRequests/AddRequest"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("leave_type_id", leaveTypeId);
        p.addParam("start_date", start);
        p.addParam("end_date", end);
        p.addParam("half_day_pm", halfDayPm);
        p.addParam("half_day_am", halfDayAm);
        return p;
    }

    public static Petition getOffDays(Context c, String domainId, long from, long to) {
        // from and to are longs in the same unit the caller uses for the leave request dates.
        Petition p = get(c, base("LeaveRequests/GetOffDays"), new LeaveRequestDaysOffHandler());
        p.addParam("domain_id", domainId);
        p.addParam("from", from);
        p.addParam("to", to);
        return p;
    }

    public static Petition getCountDaysRequest(String domainId, long start, long end, int halfDayPm, int halfDayAm) {
        // Sends the same five keys as setLeaveRequest, so a day count can be requested for exactly
        // the range that AddRequest would receive.
        Petition p = get(null, base("LeaveRequests/CountDays"), new LeaveRequestCountDaysHandler());
        p.addParam("domain_id", domainId);
        p.addParam("start_date", start);
        p.addParam("end_date", end);
        p.addParam("half_day_pm", halfDayPm);
        p.addParam("half_day_am", halfDayAm);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // News, events, surveys
    // ---------------------------------------------------------------------------------------

    public static Petition getNews(Context c, NewsTag tag) {
        // A null tag leaves tag_id out, which asks News/Get for the whole domain.
        Petition p = get(c, base("News/Get"), new NewsCategoriesHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        if (tag != null) p.addParam("tag_id", tag.getId());
        return p;
    }

    /**
     * News of the active domain; simpleNews asks for a flat list instead of categories.
     */
    public static Petition getNews(Context c, String valueSearch, boolean simpleNews) {
        // simple is always sent, as the parent's TRUE or FALSE constant.
        Petition p = get(c, base("News/Get"), new NewsCategoriesHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        p.addOptional("value_search", valueSearch);
        p.addParam("simple", simpleNews ? TRUE : FALSE);
        return p;
    }

    /**
     * One news item.
     */
    public static Petition getNews(Context c, String domainId, String newsId) {
        // The three getNews overloads are told apart only by their argument types. This one goes
        // to News/Details and is read by Newshandler instead of NewsCategoriesHandler.
        Petition p = get(c, base("News/Details"), new Newshandler());
        p.addParam("domain_id", domainId);
        p.addParam("news_id", newsId);
        return p;
    }

    /**
     * One event (page -1) or a page of a group's events.
     */
    public static Petition getEvents(Context c, String domainId, String eventId, int page) {
        // The event id is dropped when it is empty.
        Petition p = get(c, base("Events/Get"), new EventsHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("id", eventId);
        // Any negative page leaves the key out, not only -1; page 0 is still sent.
        if (page >= 0) p.addParam("page", page);
        return p;
    }

    public static Petition getEventsCategories(Context c, String domainId, String userId, String valueSearch) {
        // Same CategoriesHandler as the forms listing. user_id is always sent.
        Petition p = get(c, base("Events/GetCategory"), new CategoriesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getMyEvents(Context c, String domainId, String userId, String valueSearch) {
        // Same parameters as getArchivedEvents; only the path differs.
        Petition p = get(c, base("Events/GetMyEvents"), new EventsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getArchivedEvents(Context c, String domainId, String userId, String valueSearch) {
        // Shares EventsHandler with getEvents and getMyEvents.
        Petition p = get(c, base("Events/GetArchivedEvents"), new EventsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition eventRsvp(Context c, String domainId, String eventId, String status, String guests) {
        // status and guests are required Strings and are sent even when empty.
        Petition p = post(c, base("Events/Rsvp"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", eventId);
        p.addParam("status", status);
        p.addParam("guests", guests);
        return p;
    }

    public static Petition getSurveys(Context c, String domainId, String valueSearch) {
        // Shares PollsSurveysHandler with getArchivedSurveys.
        Petition p = get(c, base("Surveys/Get"), new PollsSurveysHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getArchivedSurveys(Context c, String domainId, String userId, String valueSearch) {
        // Unlike getSurveys, user_id is sent here.
        Petition p = get(c, base("Surveys/GetArchivedSurveys"), new PollsSurveysHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getSurveysByID(Context c, String domainId, String surveyId) {
        // Same Surveys/Get path as getSurveys, but with survey_id and QuestionsHandler, so the
        // reply is read as one survey's questions.
        Petition p = get(c, base("Surveys/Get"), new QuestionsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("survey_id", surveyId);
        return p;
    }

    public static Petition startSurvey(Context c, String domainId, String surveyId) {
        // Posts only the domain and the survey id.
        Petition p = post(c, base("Surveys/StartAnswering"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("survey_id", surveyId);
        return p;
    }

    public static Petition submitSurvey(Context c, String surveyId, JSONArray answers) {
        // Takes the domain from DomainManager, not from an argument, and reads the reply with the
        // same QuestionsHandler as getSurveysByID.
        Petition p = postJSON(c, base("Surveys/Answer"), new QuestionsHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        p.addParam("survey_id", surveyId);
        p.addParam("answers", answers);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Bot
    // ---------------------------------------------------------------------------------------

    private static Petition botReply(Context c, String path, BotReplyObject reply, MockBaseHandler handler) {
        // GET on a path relative to base(). The handler passed in decides how the reply is read.
        Petition p = get(c, base(path), handler);
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        // reply must be non-null, since its params are read without a check. They are added after
        // the active domain_id, so a reply param with that key follows it.
        addJSONParams(p, reply.getRequestParams());
        return p;
    }

    /**
     * Copies the keys of a JSON object string (a bot reply's request params) into the request.
     */
    private static void addJSONParams(Petition p, String json) {
        // A null or empty string adds nothing and the request goes out with its other parameters.
        if (json == null || json.isEmpty()) return;
        try {
            // The whole string is parsed before any key is added, so malformed JSON adds none of
            // its keys.
            org.json.JSONObject params = new org.json.JSONObject(json);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their parsed org.json types: numbers stay numbers and nested objects
                // stay org.json objects. For example, {"news_id":12} adds news_id with the value
                // 12.
                p.addParam(key, params.get(key));
            }
        } catch (Exception e) {
            // The failure is only printed. The caller still gets the request, without the bot
            // params.
            e.printStackTrace();
        }
    }

    /**
     * Each of the six bot-reply factories here differs only in its path and handler; all of them
     * pass through botReply and addJSONParams.
     */
    public static Petition getNewsItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "News/Details", reply, new Newshandler());
    }

    public static Petition getSurveysItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "Surveys/Get", reply, new SurveyHandler());
    }

    public static Petition getDuesItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "Dues/GetDue", reply, new DueHandler());
    }

    public static Petition getEventItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "Events/Get", reply, new EventHandler());
    }

    public static Petition getDealItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "Deals/Get", reply, new DealHandler());
    }

    public static Petition getFormItemFromBotReply(Context c, BotReplyObject reply) {
        return botReply(c, "Forms/GetFormById", reply, new FormRedirectHandler());
    }

    /**
     * Posts the chosen answers of a bot question to the message's reply URL, with its reply
     * params.
     */
    public static Petition sendBotQuestionAnswer(Context c, BotMessage message, List<BotReplyObject> answers) {
        // Sent as JSON because answers is an array. The message supplies the URL, the domain and
        // the message id, so message must be non-null.
        Petition p = postJSON(c, botReplyUrl(message), new MockBaseHandler());
        p.addParam("domain_id", message.getDomainID());
        p.addParam("message_id", message.getMessageID());
        addJSONParams(p, message.getReplyParams());
        // A null answers list sends an empty array. An answer whose request params fail to parse
        // is printed and skipped while the others are still sent.
        JSONArray answersArray = new JSONArray();
        if (answers != null) {
            for (BotReplyObject answer : answers) {
                try {
                    // Each element is an org.json object placed into the request library's
                    // JSONArray.
                    answersArray.put(new org.json.JSONObject(answer.getRequestParams()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        p.addParam("answers", answersArray);
        return p;
    }

    public static Petition sendBotStarReview(Context c, BotMessage message, int rating) {
        // Form POST, unlike the question answer. The rating is added after the message's reply
        // params.
        Petition p = post(c, botReplyUrl(message), new MockBaseHandler());
        p.addParam("domain_id", message.getDomainID());
        p.addParam("message_id", message.getMessageID());
        addJSONParams(p, message.getReplyParams());
        p.addParam("rating", rating);
        return p;
    }

    private static String botReplyUrl(BotMessage message) {
        // The reply URL chooses between three paths. Null or empty falls back to
        // base("Bot/Reply"). Anything starting with "http", which includes "https", is used as a
        // full URL. Anything else is resolved through base(), so "Surveys/Answer" becomes
        // base("Surveys/Answer").
        String url = message.getReplyURL();
        if (url == null || url.isEmpty()) return base("Bot/Reply");
        return url.startsWith("http") ? url : base(url);
    }

    // ---------------------------------------------------------------------------------------
    // Meeting rooms and bookings
    // ---------------------------------------------------------------------------------------

    public static Petition getBookings(Context c, String domainId, String valueSearch) {
        // Shares BookingsAndAmenitiesHandler with getHistoryBookings.
        Petition p = get(c, base("Bookings/Get"), new BookingsAndAmenitiesHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition searchBookingsByType(Context c, String domainId, int capacity, ArrayList<String> amenitiesIds,
                                                long startTime, long endTime) {
        // amenities is only sent for a non-empty list. The rooms come back through
        // CategoriesHandler grouped like the other category lists.
        Petition p = get(c, base("Bookings/Search"), new CategoriesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("capacity", capacity);
        if (amenitiesIds != null && !amenitiesIds.isEmpty()) p.addParam("amenities", toJSONArray(amenitiesIds));
        p.addParam("start_time", startTime);
        p.addParam("end_time", endTime);
        return p;
    }

    public static Petition getHistoryBookings(Context c, String domainId, int page) {
        // page is always sent.
        Petition p = get(c, base("Bookings/GetHistory"), new BookingsAndAmenitiesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("page", page);
        return p;
    }

    public static Petition getRoomAvailabilityTime(Context c, String domainId, int roomId, long timestamp, String timezone) {
        // timezone is a required String and timestamp is a long.
        Petition p = get(c, base("Bookings/GetRoomAvailability"), new RoomAvailabilityTimeHandler());
        p.addParam("domain_id", domainId);
        p.addParam("room_id", roomId);
        p.addParam("timestamp", timestamp);
        p.addParam("timezone", timezone);
        return p;
    }

    public static Petition getAvailableAmenities(Context c, String domainId, int roomId, long startTime, long endTime) {
        // The time window is sent as longs, like the booking itself.
        Petition p = get(c, base("Bookings/GetAvailableAmenities"), new RoomOptionsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("room_id", roomId);
        p.addParam("start_time", startTime);
        p.addParam("end_time", endTime);
        return p;
    }

    public static Petition bookRoom(Context c, String domainId, int roomId, long startTime, long endTime,
                                    ArrayList<String> portableAmenitiesIds, String title, String comments,
                                    String optionId, String typeId, boolean withSubscription, String subscriptionId,
                                    ArrayList<String> inviteesIds, ArrayList<String> inviteesEmails) {
        // The amenities, invitees and invitees_emails arrays are always sent, empty when their
        // lists are null, because they go through toJSONArray without a check.
        Petition p = postJSON(c, base("Bookings/BookRoom"), new SubscriptionHandler());
        p.addParam("domain_id", domainId);
        p.addParam("room_id", roomId);
        p.addParam("start_time", startTime);
        p.addParam("end_time", endTime);
        p.addParam("amenities", toJSONArray(portableAmenitiesIds));
        p.addOptional("title", title);
        p.addOptional("comments", comments);
        p.addOptional("option_id", optionId);
        p.addOptional("type_id", typeId);
        // subscription_id is only sent when withSubscription is true and the id is non-empty;
        // either one alone adds nothing.
        if (withSubscription) p.addOptional("subscription_id", subscriptionId);
        p.addParam("invitees", toJSONArray(inviteesIds));
        p.addParam("invitees_emails", toJSONArray(inviteesEmails));
        return p;
    }

    public static Petition editBooking(Context c, String domainId, int bookingId, String comments,
                                       ArrayList<String> portableAmenitiesIds, String title, String optionId, String typeId) {
        // Sends amenities as an array even when empty, but no invitees, so an edit leaves those
        // out of the body.
        Petition p = postJSON(c, base("Bookings/EditBooking"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", bookingId);
        p.addOptional("comments", comments);
        p.addParam("amenities", toJSONArray(portableAmenitiesIds));
        p.addOptional("title", title);
        p.addOptional("option_id", optionId);
        p.addOptional("type_id", typeId);
        return p;
    }

    public static Petition cancelBooking(Context c, String domainId, int bookingId) {
        // The booking id goes under the key "id".
        Petition p = post(c, base("Bookings/CancelBooking"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", bookingId);
        return p;
    }

    public static Petition getBooking(Context c, String domainId, int bookingId) {
        // The reply is read by the plain base handler rather than by a booking-specific one.
        Petition p = get(c, base("Bookings/GetBooking"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", bookingId);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Door access and valet
    // ---------------------------------------------------------------------------------------

    public static Petition grantWifi(Context c, String domainId) {
        // Sends only the caller's domain.
        Petition p = post(c, base("DoorAccess/GrantWifi"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition accessCode(Context c, String domainId) {
        // Same single-parameter shape as grantWifi.
        Petition p = post(c, base("DoorAccess/AccessCode"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    /**
     * Opens the door of the beacon in reach (uuid, major, minor, distance in metres).
     */
    public static Petition openDoor(Context c, String uuid, int major, int minor, double distance, String subscriptionId) {
        // The domain comes from DomainManager. distance is a double, and subscription_id is
        // dropped when empty.
        Petition p = post(c, base("DoorAccess/OpenDoor"), new SubscriptionHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        p.addParam("uuid", uuid);
        p.addParam("major", major);
        p.addParam("minor", minor);
        p.addParam("distance", distance);
        p.addOptional("subscription_id", subscriptionId);
        return p;
    }

    public static Petition dropOffCar(Context c, String subscriptionId) {
        // Uses the same SubscriptionHandler as openDoor and the other valet writes.
        Petition p = post(c, base("Valet/DropOffCar"), new SubscriptionHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        p.addOptional("subscription_id", subscriptionId);
        return p;
    }

    public static Petition requestCar(Context c) {
        // Sends only the active domain.
        Petition p = post(c, base("Valet/RequestCar"), new SubscriptionHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition handoverCar(Context c) {
        // Sends only the active domain, like requestCar.
        Petition p = post(c, base("Valet/HandoverCar"), new SubscriptionHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    public static Petition checkCarStatus(Context c) {
        // A GET with only the active domain; the reply is read by the plain base handler.
        Petition p = get(c, base("Valet/CheckCarStatus"), new MockBaseHandler());
        p.addParam("domain_id", DomainManager.getActiveDomainId());
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Payments, wallet, donations, dues
    // ---------------------------------------------------------------------------------------

    public static Petition getPaymentDetails(Context c, String domainId, String orderId) {
        // order_id is required; the reply is read by PaymentDetailsHandler.
        Petition p = get(c, base("Payments/GetPaymentDetails"), new PaymentDetailsHandler());
        p.addParam("domain_id", domainId);
        p.addParam("order_id", orderId);
        return p;
    }

    public static Petition payAmount(Context c, String domainId, String orderId, String paymentMethodId) {
        // The order id comes from a prior getOrderId reply in the payment flow shown by these
        // parameters.
        Petition p = post(c, base("Payments/Pay"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("order_id", orderId);
        p.addParam("payment_method_id", paymentMethodId);
        return p;
    }

    public static Petition getOrderId(Context c, String domainId, String orderType, double total, String currency,
                                      String entityType, String entityId) {
        // A POST to CreateOrder despite the method name. total is a double, and all six keys are
        // always sent.
        Petition p = post(c, base("Payments/CreateOrder"), new OrderHandler());
        p.addParam("domain_id", domainId);
        p.addParam("order_type", orderType);
        p.addParam("total", total);
        p.addParam("currency", currency);
        p.addParam("entity_type", entityType);
        p.addParam("entity_id", entityId);
        return p;
    }

    public static Petition getWalletConditionsAndTerms(Context c, String domainId) {
        // Shares WalletHandler with getWalletTransactions.
        Petition p = get(c, base("Wallet/GetConditionsAndTerms"), new WalletHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition getWalletTransactions(Context c, String domainId, long from) {
        // from is a long and is always sent.
        Petition p = get(c, base("Wallet/GetTransactions"), new WalletHandler());
        p.addParam("domain_id", domainId);
        p.addParam("from", from);
        return p;
    }

    public static Petition postWalletExportTransaction(Context c, String domainId) {
        // A POST with only the domain.
        Petition p = post(c, base("Wallet/ExportTransactions"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition getDonationCurrencies(Context c, String domainId) {
        // Sends only the domain; the reply is read by DonationCurrenciesHandler.
        Petition p = get(c, base("Donations/GetCurrencies"), new DonationCurrenciesHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition addDonation(Context c, String domainId, int isAnonymously, int currencyId, double total,
                                       String entityId, String behalfOn, String isMonthly, String orderId,
                                       String paymentMethodId) {
        // is_anonymously and currency_id are ints and total is a double. The five String arguments
        // after them are optional and are dropped when null or empty.
        Petition p = post(c, base("Donations/AddDonation"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("is_anonymously", isAnonymously);
        p.addParam("currency_id", currencyId);
        p.addParam("total", total);
        p.addOptional("entity_id", entityId);
        p.addOptional("behalf_on", behalfOn);
        p.addOptional("is_monthly", isMonthly);
        p.addOptional("order_id", orderId);
        p.addOptional("payment_method_id", paymentMethodId);
        return p;
    }

    public static Petition getDonationPledges(Context c, String domainId) {
        // Sends only the domain; the reply is read by DonationPledgesHandler.
        Petition p = get(c, base("Donations/GetPledges"), new DonationPledgesHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition deactivateDonationPledges(Context c, String domainId, int transactionId) {
        // transaction_id is an int.
        Petition p = post(c, base("Donations/DeactivatePledge"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("transaction_id", transactionId);
        return p;
    }

    /**
     * Dues of a category type ("2" for the dues list).
     */
    public static Petition getDues(Context c, String domainId, String type, String valueSearch) {
        // type is a String and is always sent, while value_search is optional.
        Petition p = get(c, base("Dues/Get"), new CategoriesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("type", type);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getSingleDue(Context c, String domainId, int dueId) {
        // Reads one due with SingleDueHandler, while the bot variant of the same path uses
        // DueHandler.
        Petition p = get(c, base("Dues/GetDue"), new SingleDueHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", dueId);
        return p;
    }

    public static Petition getDealsCategories(Context c, String domainId, String valueSearch) {
        // The search term is dropped when empty.
        Petition p = get(c, base("Deals/GetCategories"), new DealsCategoriesHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Restaurants and food orders
    // ---------------------------------------------------------------------------------------

    public static Petition getRestaurants(Context c, String domainId, String valueSearch) {
        // The search term is dropped when empty.
        Petition p = get(c, base("Restaurants/Get"), new RestaurantsHandler());
        p.addParam("domain_id", domainId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition getFoodCategories(Context c, String domainId, String restaurantId, String valueSearch) {
        // restaurant_id is required; the menu is read by FoodCategoryHandler.
        Petition p = get(c, base("Restaurants/GetMenu"), new FoodCategoryHandler());
        p.addParam("domain_id", domainId);
        p.addParam("restaurant_id", restaurantId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    /**
     * Places a food order. extraKey/extraValue carry one more field that the payment method asks
     * for (left out when null).
     */
    public static Petition postOrders(Context c, String domainId, String userId, JSONArray items, String restaurantId,
                                      String notes, String mobileNumber, String addressDetails, String isPickUp,
                                      String paymentMethod, String currency, String orderId, String cardId,
                                      String extraKey, String extraValue) {
        // Sent as JSON because items is an array. The reply is read by FoodOrderErrorHandler, not
        // FoodOrderHandler.
        Petition p = postJSON(c, base("Restaurants/PostOrder"), new FoodOrderErrorHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addParam("items", items);
        p.addParam("restaurant_id", restaurantId);
        p.addOptional("notes", notes);
        p.addOptional("mobile_number", mobileNumber);
        p.addOptional("address_details", addressDetails);
        p.addOptional("is_pickup", isPickUp);
        p.addOptional("payment_method", paymentMethod);
        p.addOptional("currency", currency);
        p.addOptional("order_id", orderId);
        p.addOptional("card_id", cardId);
        // The extra key is checked here and the value is checked by addOptional, so both must be
        // non-empty. For example, a non-empty extraKey with an extraValue of "" adds nothing.
        if (extraKey != null && !extraKey.isEmpty()) p.addOptional(extraKey, extraValue);
        return p;
    }

    public static Petition getSingleOrder(Context c, String domainId, int orderId) {
        // The order id is an int sent under "id".
        Petition p = get(c, base("Restaurants/GetOrder"), new FoodOrderHandler());
        p.addParam("domain_id", domainId);
        p.addParam("id", orderId);
        return p;
    }

    public static Petition getOrders(Context c, String domainId, String userId, int page) {
        // Same parameters as getHistoryOrders; only the path differs.
        Petition p = get(c, base("Restaurants/GetOrders"), new FoodOrderHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addParam("page", page);
        return p;
    }

    public static Petition getHistoryOrders(Context c, String domainId, String userId, int page) {
        // page is always sent.
        Petition p = get(c, base("Restaurants/GetHistoryOrders"), new FoodOrderHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addParam("page", page);
        return p;
    }

    public static Petition getAddresses(Context c, String domainId, String userId) {
        // Shares AddressesHandler with newAddress.
        Petition p = get(c, base("Addresses/Get"), new AddressesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        return p;
    }

    public static Petition getAddressesLocations(Context c, String domainId) {
        // Sends only the domain.
        Petition p = get(c, base("Addresses/GetLocations"), new AddressesLocationsHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition newAddress(Context c, String domainId, String userId, String longitude, String latitude,
                                      String type, String name, String city, String country, String region,
                                      String street, String building, String floor, String extraInformation) {
        // Longitude and latitude are Strings and are always sent, as are type and name. The
        // address parts after them are dropped when empty.
        Petition p = post(c, base("Addresses/Add"), new AddressesHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addParam("longitude", longitude);
        p.addParam("latitude", latitude);
        p.addParam("type", type);
        p.addParam("name", name);
        p.addOptional("city", city);
        p.addOptional("country", country);
        p.addOptional("region", region);
        p.addOptional("street", street);
        p.addOptional("building", building);
        p.addOptional("floor", floor);
        p.addOptional("extra_information", extraInformation);
        return p;
    }

    // ---------------------------------------------------------------------------------------
    // Visitors, suggestions
    // ---------------------------------------------------------------------------------------

    public static Petition addNewVisitor(Context c, String domainId, String userId, JSONArray fields) {
        // Sent as JSON because fields is an array.
        Petition p = postJSON(c, base("VisitorManagement/addVisitor"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("user_id", userId);
        p.addParam("fields", fields);
        return p;
    }

    public static Petition getCompanies(Context c, String domainId) {
        // Sends only the domain; the reply is read by CompaniesHandler.
        Petition p = get(c, base("VisitRequests/GetCompanies"), new CompaniesHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition getHosts(Context c, String domainId, String companyId, String valueSearch) {
        // company_id is required and the search term is optional.
        Petition p = get(c, base("VisitRequests/GetHosts"), new HostRequestHandler());
        p.addParam("domain_id", domainId);
        p.addParam("company_id", companyId);
        p.addOptional("value_search", valueSearch);
        return p;
    }

    public static Petition submitVisitRequest(Context c, String domainId, String companyId, String hostUsername,
                                              String email) {
        // All four values are required and sent as a form POST.
        Petition p = post(c, base("VisitRequests/Submit"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        p.addParam("company_id", companyId);
        p.addParam("host_username", hostUsername);
        p.addParam("email", email);
        return p;
    }

    public static Petition getFeedbackTypes(Context c, String domainId) {
        // Sends only the domain; the reply is read by FeedbackTypeHandler.
        Petition p = get(c, base("Feedback/GetTypes"), new FeedbackTypeHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition getReceivedFeedback(Context c, String domainId) {
        // Same shape as getFeedbackTypes, read by ReceivedFeedbackHandler.
        Petition p = get(c, base("Feedback/GetReceived"), new ReceivedFeedbackHandler());
        p.addParam("domain_id", domainId);
        return p;
    }

    public static Petition submitFeedbackMessage(Context c, String domainId, FeedbackMessageRequest message) {
        // The domain is added before the flattened message fields.
        Petition p = post(c, base("Feedback/Submit"), new MockBaseHandler());
        p.addParam("domain_id", domainId);
        // The request object's fields (subject, message, type, anonymous flag) go as they are named.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(message).getAsJsonObject().entrySet()) {
            // getAsString turns a number 3 into "3" and a boolean true into "true". A field that
            // serializes to a JSON object, or to an array that does not hold exactly one element,
            // makes getAsString throw, so the message may hold only plain values.
            if (!field.getValue().isJsonNull()) {
                p.addParam(field.getKey(), field.getValue().getAsString());
            }
        }
        return p;
    }
}
