// Stand-in for the app's backend (the community API the app reaches at RayUrlServer's main URL),
// for the start run and the tests. It is not the real service: a small HTTP server on a loopback
// port (JDK com.sun.net.httpserver) whose state lives in memory, seeded from a JSON file
// (stubs/server/seed.json: settings, registration fields, domains with features and home
// categories, users, contacts). Each answer is computed from that state and the request.
//
// It serves only what the start chain calls, in the envelope the app's parsers read
// ({"meta": {"status", "exception", "message", "action"}, "response": {...}}):
//   GET  /api/v1/auth/LoginWithEmail        email [, app_domain_id]        -> redirect_to, policy_url, fields
//   GET  /api/v1/auth/ResendCode            email
//   GET  /api/v1/auth/ValidateCode          email, short_code              -> valid
//   POST /api/v1/auth/login                 username, password [, short_code] -> user, resource_id, passcode, ...
//   *    /api/v1/auth/register              (invitation) email|username, password, short_code, fields
//   POST /api/v1/auth/PublicRegister        email, password, fields
//   GET  /api/v1/auth/logout                                               (ends the session)
//   GET  /api/v1/Domains/GetUserDomains                                    -> domains
//   GET  /api/v1/Features/Get               domain_id [, starting_layout]  -> data, categories, profile, ...
//   GET  /api/v2/Chat/GetContacts           domain_id, last_updated        -> contacts
//   GET  /api/v1/Chat/GetChatCredentials    domain_id                      -> chat_user {jid, pwd}
//   POST /api/v1/Notifications/RegisterToken   token
//   POST /api/v1/Notifications/DeactivateToken
//   GET  /api/v1/News/Get                   domain_id [, value_search, simple] -> categories (or news), banners
//   GET  /api/v1/News/Details               domain_id, news_id             -> news
//   GET  /api/v1/Events/GetCategory         domain_id [, value_search]     -> categories [{events}], count
//   GET  /api/v1/Events/Get                 domain_id, id                  -> event
//   POST /api/v1/Events/Rsvp                domain_id, id, status, guests  -> data (the event)
//   GET  /api/v1/Surveys/Get                domain_id [, value_search | survey_id] -> surveys, count | the survey's questions
//   POST /api/v1/Surveys/StartAnswering     domain_id, survey_id           -> survey
//   POST /api/v1/Surveys/Answer             (JSON) domain_id, survey_id, answers -> the survey's questions
//   GET  /api/v1/Feedback/GetTypes          domain_id                      -> types, receive_flag, show_anonymous_submissions
//   POST /api/v1/Feedback/Submit            domain_id, subject, message, type, is_anonymous -> id
// Paths match without regard to case, as the app spells them both ways (auth/login, Auth/login).
// Log-in and registration open a session: its token goes out in the "x-session" reply header,
// which MockBaseHandler / the OkHttp interceptor store and send back as "x-session"/"X-Session";
// the later calls answer 401 (meta.exception NotAuthorizedException) without a live one. Every
// reply carries the device id in "x-device".
//
// Start: BackendServer s = new BackendServer(new File("stubs/server/seed.json")).start(0);
// then point the app at s.baseUrl() (RayUrlServer.setMainUrl, MockFooPetition.setServer(
// RayUrlServer.getMainUrl())). From a shell: java -cp <classes>:<gson.jar> server.BackendServer seed.json [port]
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {

    private final Backend backend;
    private final Accounts accounts;
    private final BotReplies botReplies;
    /** The language the last request asked for: its lang parameter or x-lang header. */
    private volatile String language;
    /** The path and query string of each request, oldest first: what its URL shows to a log. */
    private final java.util.List<String> requested = new java.util.ArrayList<>();
    /** The served calls, by path in lower case: the core's, then each feature area's. */
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /**
     * @param seedFile the JSON file the state starts from (stubs/server/seed.json)
     */
    public BackendServer(File seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            backend = new Backend(seed);
            backend.routes(routes);
            new BillingAddresses(backend, seed).routes(routes);
            new Forms(backend, seed).routes(routes);
            new NewsEvents(backend, seed).routes(routes);
            new Visitors(backend, seed).routes(routes);
            new Tasks(backend, seed).routes(routes);
            new Attendance(backend).routes(routes);
            new LeaveRequests(backend, seed).routes(routes);
            new VisitRequests(backend, seed).routes(routes);
            new Polls(backend, seed).routes(routes);
            new Inbox(backend, seed).routes(routes);
            new Directory(backend, seed).routes(routes);
            accounts = new Accounts(backend, seed);
            accounts.routes(routes);
            Payments payments = new Payments(backend, seed);
            payments.routes(routes);
            new Coworking(backend, payments, seed).routes(routes);
            new Wallet(backend, seed).routes(routes);
            new Dues(backend, payments, seed).routes(routes);
            new Deals(backend, seed).routes(routes);
            new Restaurants(backend, payments, seed).routes(routes);
            new Subscriptions(backend, payments, seed).routes(routes);
            new Community(backend, seed).routes(routes);
            botReplies = new BotReplies(backend);
            botReplies.routes(routes);
            new BuildingServices(backend, seed).routes(routes);
            new Donations(backend, payments, seed).routes(routes);
            new ReferralGifts(backend, seed).routes(routes);
            Invoices invoices = new Invoices(backend, seed, payments);
            invoices.routes(routes);
            Leases leases = new Leases(backend, seed, invoices);
            leases.routes(routes);
            new Landlord(backend, leases, invoices).routes(routes);
            new Marketplace(backend, seed, leases).routes(routes);
            new MeetingRooms(backend, seed).routes(routes);
            new Stays(backend, seed).routes(routes);
        }
    }

    /**
     * Listens on the loopback address.
     *
     * @param port the port, or 0 for a free one (see {@link #port()})
     */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app posted to Bot/Reply (answers and star reviews), oldest first. */
    public java.util.List<JsonObject> botReplies() {
        synchronized (backend) {
            return new java.util.ArrayList<>(botReplies.replies);
        }
    }

    /** Starts the chat server beside this one (ChatServer), its accounts this backend's users. */
    public ChatServer startChat() throws Exception {
        return new ChatServer(backend).start();
    }

    /**
     * The main URL without a path, e.g. "http://127.0.0.1:43121": what RayUrlServer.setMainUrl
     * (and appconfig.json urls.main_url) takes; the app adds /api/v1/ itself.
     */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String device = null;
        synchronized (requested) {
            requested.add(exchange.getRequestURI().toString());
        }
        try {
            Request request = new Request(exchange);
            device = backend.device(request);
            if (request.param("lang") != null || request.header("x-lang") != null) {
                language = request.param("lang") != null ? request.param("lang") : request.header("x-lang");
            }
            reply = route(request);
        } catch (RuntimeException e) {
            reply = Reply.action(400, "Request", "The request could not be read: " + e.getMessage());
        }
        if (device != null) {
            reply.header("x-device", device);
        }
        byte[] body = reply.file != null ? reply.file : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(Request r) {
        String path = r.path.toLowerCase(Locale.ROOT);
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Reply state = backend.serviceState();
        if (state != null) {
            return state;
        }
        Function<Request, Reply> call = routes.get(path);
        // A call served under a path prefix (the coworking gateway's resources) is registered as "prefix/*".
        for (int i = path.lastIndexOf('/'); call == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            call = routes.get(path.substring(0, i) + "/*");
        }
        if (call == null) {
            return Reply.action(404, "Not found", "The stand-in backend does not serve " + r.method + " " + r.path + ".");
        }
        synchronized (backend) {
            return call.apply(r);
        }
    }

    /**
     * Changes one of the seed's settings while the server runs (null removes it), e.g. "update"
     * {title, body, button, url}: every call answers 426; "maintenance" "text": every call answers 503.
     */
    public void setting(String key, JsonElement value) {
        backend.setting(key, value);
    }

    /**
     * The last code the service sent to this e-mail address or phone number (a password reset, a
     * phone log-in), as the user finds it in their inbox or SMS; null when none was sent.
     */
    public String sentCode(String to) {
        synchronized (backend) {
            return accounts.sentCode(to);
        }
    }

    /** The user's notification of that id as the service keeps it (with its rating or answer), or null. */
    public JsonObject notification(String email, long id) {
        synchronized (backend) {
            Backend.User u = backend.usersByEmail.get(email);
            JsonObject n = u == null ? null : Inbox.own(u, String.valueOf(id));
            return n == null ? null : n.deepCopy();
        }
    }

    /** The path and query string of every request so far, oldest first. */
    public java.util.List<String> requested() {
        synchronized (requested) {
            return new java.util.ArrayList<>(requested);
        }
    }

    /** The language the last request that named one asked for (lang parameter or x-lang header). */
    public String language() {
        return language;
    }

    /** Runs the stand-in from a shell: args = seed file [, port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(new File(args.length > 0 ? args[0] : "stubs/server/seed.json"))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
