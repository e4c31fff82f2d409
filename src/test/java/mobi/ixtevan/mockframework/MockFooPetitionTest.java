/*
 * Runs the request layer against an in-process HttpServer on a free local port. setUp starts the
 * server and points MockFooPetition at it. The server's single handler records each request's
 * path, body and x-session and x-platform headers, answers with the current status and reply, and
 * always returns an X-Session header. send runs a petition with a listener that records successes,
 * then idles the main looper until the parsed reply arrives, a failure is reported or ten seconds
 * pass. Each test sets status and reply, sends, then checks what the server recorded and what the
 * listener got.
 */
package mobi.ixtevan.mockframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.cache.Policy;

import static org.robolectric.Shadows.shadowOf;

/**
 * The request layer against a local server: what it sends, how the reply reaches the listener,
 * the session header round trip, and the routing of the backend's exceptions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockFooPetitionTest {

	private HttpServer server;
	/**
	 * These four lists hold one entry per request, kept aligned by index.
	 */
	private final List<String> requests = new ArrayList<String>();
	private final List<String> bodies = new ArrayList<String>();
	private final List<String> sessions = new ArrayList<String>();
	private final List<String> platforms = new ArrayList<String>();
	/**
	 * Volatile because the test thread writes status and reply while the server thread reads them.
	 */
	private volatile int status = 200;
	private volatile String reply = "{}";
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = ApplicationProvider.getApplicationContext();
		// Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The handler runs on the server's thread. One lock over all four adds keeps the lists
			// aligned for the test thread.
			synchronized (requests) {
				requests.add(exchange.getRequestURI().toString());
				bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				sessions.add(exchange.getRequestHeaders().getFirst("x-session"));
				platforms.add(exchange.getRequestHeaders().getFirst("x-platform"));
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.getResponseHeaders().add("X-Session", "session-42");
			// Sending the exact body length makes the reply carry a Content-Length.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The base ends in /api/v1/, so a petition's path such as auth/login is appended to it.
		MockFooPetition.setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** fromCache of each onSuccessful call, in order. */
	private final List<Boolean> successes = new ArrayList<Boolean>();

	/** Runs the petition and waits (idling the main looper) until the listener has an answer. */
	private MockBaseHandler send(MockFooPetition petition, Activity activity) {
		final AtomicReference<Object> result = new AtomicReference<Object>();
		// A one-element array lets the anonymous listener set a flag that this method reads.
		final boolean[] failed = {false};
		petition.runPetitionListener(new MockFooPetitionListener(activity, false) {
			@Override
			protected boolean handleException(String exception, MockBaseHandler handler) {
				return true;
			}

			@Override
			public void onSuccessful(Object r, boolean fromCache) {
				successes.add(fromCache);
			}

			@Override
			public void onFailed() {
				failed[0] = true;
			}

			@Override
			public void onRequestDone(mobi.ixtevan.http.Inquiry<String> inquiry, mobi.ixtevan.http.TalabParser<String> r, boolean changed) {
				// The reply is recorded only after the superclass's handling has run.
				super.onRequestDone(inquiry, r, changed);
				result.set(r);
			}
		});
		// Ten-second deadline, so a request that never answers fails the assertions instead of
		// hanging the test.
		long end = System.currentTimeMillis() + 10000;
		while (result.get() == null && !failed[0] && System.currentTimeMillis() < end) {
			// Runs the tasks queued on the main looper, where the listener's callbacks may be
			// posted, then sleeps briefly so the network side can progress.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// A last idle runs anything posted after the answer was recorded, such as onSuccessful.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("request failed", failed[0]);
		assertNotNull("no answer", result.get());
		return (MockBaseHandler) result.get();
	}

	@Test
	public void loginSendsTheRequestAndHandsTheParsedReplyToTheListener() {
		reply = "{\"meta\":{\"status\":\"ok\"},\"response\":{\"user\":{\"id\":7,\"username\":\"amy\"}}}";

		MockBaseHandler handler = send(MockFooPetition.login(context, "amy", "secret"), null);

		assertTrue(handler.isSuccess());
		// Exactly one success, and it did not come from the cache.
		assertEquals(Arrays.asList(false), successes);
		assertEquals(7, handler.response.optJSONObject("user").optInt("id"));
		assertEquals("/api/v1/auth/login", requests.get(0));
		String body = bodies.get(0);
		assertTrue(body, body.contains("username=amy") && body.contains("password=secret")
				&& body.contains("client=android"));
		assertEquals("android", platforms.get(0));
	}

	@Test
	public void theSessionFromOneReplyIsSentWithTheNextRequest() {
		reply = "{\"meta\":{\"status\":\"ok\"},\"response\":{}}";

		send(MockFooPetition.login(context, "amy", "secret"), null);
		send(MockFooPetition.logout(context), null);

		// Index 1 is the logout request. It carries the session that the server sent with the
		// login reply.
		assertEquals("session-42", sessions.get(1));
	}

	@Test
	public void aMalformedUrlIsReportedAsAFailure() {
		// An empty server base makes the URL malformed. The failure is reported without reaching
		// the server, so one idle is enough.
		MockFooPetition.setServer("");
		final boolean[] failed = {false};
		MockFooPetition.status(context).runPetitionListener(new MockFooPetitionListener(null, false) {
			@Override
			protected boolean handleException(String exception, MockBaseHandler handler) {
				return true;
			}

			@Override
			public void onSuccessful(Object r, boolean fromCache) {
			}

			@Override
			public void onFailed() {
				failed[0] = true;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failed[0]);
	}

	@Test
	public void notAuthorizedReplyBroadcastsLogoutWithTheServerMessage() {
		status = 401;
		reply = "{\"meta\":{\"status\":\"error\",\"exception\":\"NotAuthorizedException\",\"message\":\"Session expired\"}}";
		// The receiver is registered on the LocalBroadcastManager obtained from a real activity,
		// and the same activity is given to the listener.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final AtomicReference<String> logout = new AtomicReference<String>();
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				logout.set(intent.getStringExtra("message"));
			}
		}, new IntentFilter("logout"));

		MockBaseHandler handler = send(MockFooPetition.status(context), activity);

		assertFalse(handler.isSuccess());
		assertEquals("Session expired", logout.get());
	}

	@Test
	public void invalidDeviceReplyEmptiesTheCache() {
		// Cacher must be initialised before get.
		Cacher.init(context);
		Cacher.get().set("user", "stored");
		status = 403;
		reply = "{\"meta\":{\"exception\":\"InvalidDeviceException\",\"message\":\"Unknown device\"}}";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		send(MockFooPetition.status(context), activity);

		// The entry stored before the request is gone once the invalid-device reply is handled.
		assertNull(Cacher.get().getSerializable("user", Policy.Factory.AlwaysUseCache()));
	}

	@Test
	public void aCachedPetitionAnswersFromTheStoreFirstAndOnlyOnceWhenTheReplyIsUnchanged() {
		Cacher.init(context);
		Cacher.get().empty();
		reply = "{\"meta\":{\"status\":\"ok\"},\"response\":{\"data\":[]}}";

		// The same page is fetched twice, each time with caching turned on through setShouldCache.
		MockFooPetition first = MockFooPetition.getPage(context, "page", "about");
		first.setShouldCache(true, true);
		send(first, null);
		MockFooPetition second = MockFooPetition.getPage(context, "page", "about");
		second.setShouldCache(true, true);
		send(second, null);

		// Both petitions still reach the server.
		assertEquals(2, requests.size());
		// The first petition answers from the network. The second answers from the store, and the
		// unchanged reply adds no further success.
		assertEquals(Arrays.asList(false, true), successes);
	}
}
