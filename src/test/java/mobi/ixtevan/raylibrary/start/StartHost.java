package mobi.ixtevan.raylibrary.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import server.BackendServer;
import server.ChatServer;

/**
 * The host's part of the start, for the start run and its test: the backend stand-in on a free
 * loopback port with the app pointed at it through RayUrlServer (its main, gateway and subscription
 * manager URLs), the chat server beside it (RayUrlServer's XMPP URL, AppConfig.xmppPort), and
 * the screens the app starts followed one by one, with their texts and a PNG of each.
 */
public final class StartHost {

    /** How long a wait may take at most: a machine busy with other builds answers slowly. */
    private static final long WAIT_MS = 30_000;

    private final BackendServer server;
    private final ChatServer chat;
    /** The screens started, with the controllers that move them through their lifecycle. */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new IdentityHashMap<>();

    public StartHost() throws IOException {
        server = new BackendServer(new File("stubs/server/seed.json")).start(0);
        RayUrlServer.setMainUrl(server.baseUrl());
        RayUrlServer.setGatewayUrl(server.baseUrl());
        RayUrlServer.setSubscriptionUrl(server.baseUrl());
        MockFooPetition.setServer(RayUrlServer.getMainUrl());
        MockFooPetition.setServersandbox(RayUrlServer.getMainUrl());
        try {
            chat = server.startChat();
        } catch (Exception e) {
            server.stop();
            throw new IOException("the chat server did not start", e);
        }
        RayUrlServer.setXmppUrl(chat.host());
        AppConfig.xmppPort = chat.port();
        // A busy test machine answers the chat's requests more slowly than a phone's network.
        SmackConfiguration.setDefaultReplyTimeout(30_000);
    }

    /**
     * Ends the app's process with the servers: its chat connection goes first, so that none of its
     * threads reconnects or reports into the next test's app, and no screen waits on it as it ends;
     * then the screens still open, so that their subscriptions to the app's static events do not
     * reach into the next test; then the stand-ins.
     */
    public void stop() {
        XMPPTCPConnection connection = RayChatHandler.getInstance().getConnection();
        if (connection != null && connection.isConnected()) {
            connection.instantShutdown();
        }
        for (ActivityController<? extends Activity> screen : screens.values()) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that ended itself already
            }
        }
        screens.clear();
        chat.stop();
        server.stop();
    }

    /** The chat server (XMPP) beside the backend, for a test that stops it. */
    public ChatServer chat() {
        return chat;
    }

    /** The backend stand-in, for a test that changes its state (BackendServer.setting). */
    public BackendServer server() {
        return server;
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        screens.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Comes back to a screen once the ones started over it have finished, as the system does: the
     * screen is paused and resumed again.
     */
    public void returnTo(Activity activity) {
        screens.get(activity).pause().resume();
        idle();
    }

    /**
     * Stops a screen that others now cover and lets it go, as the system may once it is in the back
     * stack: its window is no longer drawn or laid out.
     */
    public void cover(Activity screen) {
        screens.remove(screen).pause().stop().destroy();
        idle();
    }

    /**
     * Recreates a screen as the system does when the phone turns: its fragments come back from its
     * saved state. Gives the new screen.
     */
    public Activity recreate(Activity screen) {
        ActivityController<? extends Activity> controller = screens.remove(screen).recreate();
        screens.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Runs the app until it starts another of its screens, then starts that screen as the system
     * would. Requests for other apps' screens (no component: settings, a browser) are passed over.
     *
     * @return the new screen, or null when a dialog showed instead or nothing happened in time
     */
    public Activity follow() {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null || !dialogTexts().isEmpty();
        });
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(activityClass, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, while the requests go out on their own threads, until the condition
     * holds; the looper's clock goes on as the wall clock does, so posted delays run out.
     */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts the showing dialog holds, empty when none shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** Closes the showing dialog as its button would. */
    public static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /**
     * Logs the user in as a new user does, through the launcher, the e-mail and password screens and
     * the launcher's sync, up to the main screen.
     */
    public Activity logIn(String email, String password) {
        launch(LauncherActivity.class);
        Activity screen = follow();
        type(screen, R.id.editText_email, email);
        tap(screen, R.id.button_next);
        screen = follow();
        type(screen, R.id.editText_password, password);
        tap(screen, R.id.button_login);
        follow();
        screen = follow();
        if (!(screen instanceof MainActivity)) {
            throw new IllegalStateException("no main screen: " + screen + " " + dialogTexts());
        }
        return screen;
    }

    /** Selects the main screen's bottom tab of that title, as a finger would, and gives its page. */
    public static View openTab(Activity main, String title) {
        TabLayout tabLayout = main.findViewById(R.id.bottomTabsLayout);
        int index = tabs(tabLayout).indexOf(title);
        if (index < 0) {
            throw new IllegalStateException(title + " not in the tabs " + tabs(tabLayout));
        }
        tabLayout.getTabAt(index).select();
        idle();
        return BottomTabsHandler.get().getTabFragmentAt(index).getView();
    }

    /** Taps the shown text where a finger would: the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new IllegalStateException(text + " not in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The shown text view of exactly that text, or null. */
    public static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The titles of the tabs of a TabLayout. */
    public static List<String> tabs(TabLayout tabLayout) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tabs.add(String.valueOf(tab.getCustomView() != null ? String.join(" ", texts(tab.getCustomView())) : tab.getText()));
        }
        return tabs;
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes target/screens/name.png, drawn by Robolectric's native graphics. */
    public static File snapshot(View root, String name) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return file;
    }
}
