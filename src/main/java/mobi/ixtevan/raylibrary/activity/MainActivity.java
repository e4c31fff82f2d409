/*
 * Hosts the app's main tabbed screen: a view pager whose pages come from the tab set, a bottom tab
 * bar with notification dots, and a round bot button that can jump to the bot page or open quick
 * actions. Setup is split across several callbacks. onCreate starts location updates, the update
 * prompt and the chat connection. preGUI records the live instance and builds the tab set, and GUI
 * registers a local broadcast receiver, reads feature flags, builds the pager and tabs and handles
 * a launch intent aimed at the bot. postGUI picks the opening tab, and chat state then arrives as
 * local broadcasts that switch the bot and chats pages between connecting and connected modes,
 * track unsent and unread messages and react to feature and domain changes.
 */
package mobi.ixtevan.raylibrary.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.AppLifeCycle;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.adapter.Pager;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.base.PetitionSilentListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FeaturesListHandler;
import mobi.ixtevan.raylibrary.data.location.GeofenceHandler;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.notifications_management.system_notifications.RayNotificationManager;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.section.bot.BotFragment;
import mobi.ixtevan.raylibrary.section.chats.ChatsFragment;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.promptupdate.PromptUpdate;
import mobi.ixtevan.raylibrary.utils.update.UpdateUtils;
import mobi.ixtevan.raylibrary.whats_new.WhatsNew;
import mobi.ixtevan.raylibrary.whats_new.WhatsNewBottomSheet;
import mobi.ixtevan.raylibrary.whats_new.WhatsNewUtil;
import mobi.ixtevan.raylibrary.view.MyViewPager;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.TabLayoutWithIcons;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import mobi.ixtevan.raylibrary.xmpp.management.connectwithchats.GetChatCredentials;
import mobi.ixtevan.raylibrary.xmpp.management.connectwithchats.GetChatCredentialsApiResponse;

public class MainActivity extends Hilt_MainActivity {
    private static final String TAG = "jadMain";

    /**
     * Shared with the static helpers and other screens, and null until setViewPagerAdapter runs;
     * selectBottomTab needs it set, while showChatDot checks for null first.
     */
    public static MyViewPager viewPager;
    /** The bottom tabs' height once laid out, for screens that keep their content above them. */
    public static int bottomNavigationHeight;
    /**
     * Whether the domain uses the chat-based layout. It decides which tab holds incoming messages
     * (0 when true, 2 otherwise) and is refreshed when features are fetched.
     */
    boolean isChat = S.prefs.isChat();
    /**
     * Static so the unsent-messages task and the delayed cancel after connecting share one flag.
     * It is true while the unsent-messages notification is posted, so that notification is posted
     * only once per run of unsent messages.
     */
    private static boolean hasUnsent;
    private Pager adapter;
    private boolean isReceiverRegistered = false;
    /**
     * Set from the active domain's features by checkFeatures; either this flag or doorAccess turns
     * on the bot button's handlers in setupActionScreen.
     */
    private boolean valetAccess;
    private boolean doorAccess;
    private AppCompatImageView rayBtn;
    /**
     * Set when a message arrives while the messages tab is not showing, and cleared when that tab
     * is selected.
     */
    private boolean newMessageReceived;
    private PromptUpdate promptUpdate;
    /** Takes the store's update flow that the other version's PromptUpdate starts, as the update result. */
    public final ActivityResultLauncher<IntentSenderRequest> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> onActivityResult(promptUpdate.getFLEXIBLE_APP_UPDATE_REQ_CODE(), result.getResultCode(), result.getData()));
    @Inject
    public FirebaseUtils firebaseUtils;

    /**
     * The live activity, read by the static dot helpers and by setupActionScreen; it is set in
     * preGUI.
     */
    private static MainActivity instance;

    /**
     * Boolean intent extra; when true, postGUI opens the notifications tab instead of the default
     * tab.
     */
    public static final String ARG_OPEN_NOTIFICATIONS_SCREEN = "ARG_OPEN_NOTIFICATIONS_SCREEN";

    /**
     * The main screen's tab set, for screens that ask whether a feature has its own tab.
     */
    public static final BottomTabsHandler bottomTabsHandler = BottomTabsHandler.get();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GeofenceHandler.get().requestLocationUpdates(this);

        promptUpdate = new PromptUpdate(this);

        connectChat();

        // Only on a fresh start, so recreating the activity with saved state, as on rotation, does
        // not show the sheet again.
        if (savedInstanceState == null) {
            showWhatsNew();
        }
    }

    /**
     * After an update, shows what is new since the universal version that the app last ran with;
     * a first run shows nothing. Either way this version is stored as the last one.
     */
    private void showWhatsNew() {
        int lastVersion = S.prefs.getUniversalVersionNumber();
        // Same version as the last run: there is nothing to show and nothing to store.
        if (lastVersion == RayUrlServer.UNIVERSAL_VERSION_VALUE) {
            return;
        }
        // A stored -1 is the first-run case and shows nothing. For example, a stored 5 with a
        // current value of 6 shows the filtered list, then 6 is stored so the next start returns
        // early.
        if (lastVersion != -1) {
            List<WhatsNew> whatsNew = WhatsNewUtil.INSTANCE.filteredByLatestVersionWhatsNewList();
            if (!whatsNew.isEmpty()) {
                WhatsNewBottomSheet.newInstance(whatsNew).show(getSupportFragmentManager(), WhatsNewBottomSheet.TAG);
            }
        }
        S.prefs.setUniversalVersionNumber(RayUrlServer.UNIVERSAL_VERSION_VALUE);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // This has to be set before anything that goes through instance, such as setupActionScreen
        // and the dot helpers.
        instance = this;

        // The tab set has to be built before the pager and tabs read it in GUI.
        BottomTabsHandler.get().initialize();

        // When the launching intent carries loading=true, the loader is hidden at once.
        if (getIntent().getBooleanExtra("loading", false)) {
            hideLoader();
        }

    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        registerBroadcastReceiver();

        // Order matters here. checkFeatures fills the access flags that setupActionScreen reads,
        // and setViewPagerAdapter creates the pager and adapter that the intent handling, the tab
        // layout and the bot lookup all use.
        checkFeatures();
        setViewPagerAdapter();

        setupActionScreen();
        setUpIntentsCall(getIntent());
        setTabLayout();

        // The bot page starts in connected mode; later CONNECTING or NOT_CONNECTED broadcasts
        // switch it back.
        if (hasBotFragment())
            getBotFragment().connectedMode();
    }

    /**
     * Reads the valet and door_access feature keys. When there is no active domain or no feature
     * map, both flags keep their earlier values instead of being reset.
     */
    private void checkFeatures() {
        Domain domain = DomainManager.getActiveDomain();
        if (domain != null) {
            HashMap<String, Feature> domainFeatures = domain.getFeatures();
            if (domainFeatures != null) {
                valetAccess = domainFeatures.containsKey("valet");
                doorAccess = domainFeatures.containsKey("door_access");
            }
        }
    }

    private boolean hasBotFragment() {
        return BottomTabsHandler.get().hasFeature("bot");
    }

    /**
     * Casts the adapter page at the bot index, so each caller here checks hasBotFragment first.
     */
    private BotFragment getBotFragment() {
        return (BotFragment) adapter.getItem(BottomTabsHandler.get().getBotIndex());
    }

    /**
     * Does nothing when the adapter has no page at the chat index.
     */
    private void setChatsFragmentConnectingMode(boolean connecting) {
        Fragment chatFragment = adapter.getItem(BottomTabsHandler.get().getChatIndex());
        if (chatFragment != null) {
            if (connecting)
                ((ChatsFragment) chatFragment).connectingMode();
            else
                ((ChatsFragment) chatFragment).connectedMode();
        }
    }

    /**
     * Only a launch aimed at the bot participant is handled. If the intent names a domain other
     * than the active one, that domain becomes active and its features are fetched again; in every
     * bot case the bot tab is then opened. For example, a bot intent whose domain_id equals the
     * active id just opens the bot tab.
     */
    private void setUpIntentsCall(Intent intent) {
        String participant = intent.getStringExtra("participant");
        String domainId = intent.getStringExtra("domain_id");

        if (!TextUtils.isEmpty(participant)) {
            if (participant.equalsIgnoreCase("bot@chat.example")) {
                if (!TextUtils.isEmpty(domainId)) {
                    String currentDomainId = DomainManager.getActiveDomainId();
                    if (!domainId.equalsIgnoreCase(currentDomainId)) {
                        DomainManager.setActiveDomain(domainId);
                        getFeaturesAndCategoriesByID();
                    }
                }
                //open bot tab
                viewPager.setCurrentItem(BottomTabsHandler.get().getBotIndex());
            }
        }
    }

    /**
     * Fetches the active domain's feature list. On success it copies the features, home categories
     * and payment gateway flag onto the active domain and saves it through updateDomain; the
     * listener overrides only the success case.
     */
    public void getFeaturesAndCategoriesByID() {
        MockFooPetition petition = Petition.getFeaturesList(mContext, DomainManager.getActiveDomain())
                .setPetitionListener(new PetitionSilentListener((Activity) mContext) {
                    @Override
                    public void onSuccessful(Object o, final boolean shouldShow) {
                        FeaturesListHandler handler = (FeaturesListHandler) o;
                        // Re-reads the active domain when the response arrives rather than keeping
                        // the one the request was built from.
                        Domain activeDomain = DomainManager.getActiveDomain();
                        activeDomain.setFeatures(handler.getFeatures());
                        activeDomain.setHomeCategories(handler.getCategories());
                        activeDomain.setCardGateway(handler.getHasPaymentGateway());
                        DomainManager.updateDomain(activeDomain);

                    }

                });
        petition.setShouldCache(true, true);
        petition.run();
    }

    private void setViewPagerAdapter() {
        viewPager = (MyViewPager) findViewById(R.id.pager);
        adapter = new Pager(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        rayBtn = findViewById(R.id.ray_btn);
        addListenerForViewPager();
        // The first launch shows the intro on the bot tab and clears the flag; otherwise the bot's
        // unread dot is restored.
        if (S.prefs.isShouldShowIntro()) {
            viewPager.setCurrentItem(BottomTabsHandler.get().getBotIndex());
            S.prefs.setShouldShowIntro(mContext, false);
        } else
            showBotDot();

        // With the big bot button, the pager moves to page 0 and the button is shown, overriding
        // the bot tab chosen above; otherwise the button is hidden.
        if (BottomTabsHandler.get().showBigBotButton()) {
            viewPager.setCurrentItem(0);
            rayBtn.setVisibility(View.VISIBLE);
        } else
            rayBtn.setVisibility(View.GONE);

        // Restores the notifications tab dot from the stored unread count.
        if (SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT") > 0)
            NotificationUtils.showDotForNotificationsTab();

        // Keeps up to four pages on each side of the current one in memory instead of destroying
        // them when they go off screen.
        viewPager.setOffscreenPageLimit(4);

    }

    private void setTabLayout() {
        TabLayoutWithIcons tabLayout = findViewById(R.id.bottomTabsLayout);

        // The light background is used only outside the chat layout.
        if (!isChat) tabLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Reset the new message flag once the user opens the tab holding the messages
                if (isChat && newMessageReceived && tab.getPosition() == 0) {
                    newMessageReceived = false;
                } else if (newMessageReceived && tab.getPosition() == 2) {
                    newMessageReceived = false;
                }

                // Lets the chosen page react to being picked from the bar; pages that are not a
                // BaseFragment are skipped.
                Fragment currentFragment = BottomTabsHandler.get().getTabFragmentAt(tab.getPosition());
                if (currentFragment instanceof BaseFragment) {
                    ((BaseFragment) currentFragment).onScreenSelectedFromBottomTabs();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again asks its page to scroll to the top.
                Fragment currentFragment = BottomTabsHandler.get().getTabFragmentAt(tab.getPosition());
                if (currentFragment instanceof BaseFragment) {
                    ((BaseFragment) currentFragment).onScrollToTop();
                }
            }
        });
        setNavigationTabDirection(tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Measured after layout through post, so bottomNavigationHeight stays 0 until that
        // runnable runs.
        tabLayout.post(() -> bottomNavigationHeight = tabLayout.getHeight());

        // Runs after setupWithViewPager, because the tab views it changes exist only once the tabs
        // are created.
        disableTabsClick();
    }

    /**
     * Mirrors the tab order for right-to-left languages.
     */
    private void setNavigationTabDirection(TabLayoutWithIcons tabLayout) {
        if (LanguageHandler.isRtl()) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Collects every action the receiver listens for. Registration goes through
     * LocalBroadcastManager, so only broadcasts sent through that manager in this process arrive.
     */
    private void registerBroadcastReceiver() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "registerBroadcastReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.ixtevan.getray.fetch_features");
        filter.addAction("mobi.ixtevan.foochat.action.CONTACTS_LISTENER_INITIALIZED");
        filter.addAction("mobi.ixtevan.foochat.action.CONNECTED");
        filter.addAction("mobi.ixtevan.foochat.action.NOT_CONNECTED");
        filter.addAction("mobi.ixtevan.foochat.action.ERROR_CONNECTING");
        filter.addAction("mobi.ixtevan.foochat.action.CONNECTING");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("mobi.ixtevan.foochat.action.LOGGED_OUT");
        filter.addAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        filter.addAction("mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED");
        filter.addAction("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR");
        filter.addAction("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE");
        filter.addAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED");
        registerReceiver(filter);
        isReceiverRegistered = true;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The notifications extra takes priority and scrolls smoothly. Otherwise a nonzero default
        // tab is selected, and a default of 0 leaves the pager where it started.
        if (getIntent() != null && getIntent().getBooleanExtra(ARG_OPEN_NOTIFICATIONS_SCREEN, false)) {
            viewPager.setCurrentItem(BottomTabsHandler.get().getFeatureIndex("notifications"), true);
        } else if (AppConfig.defaultTabIndex != 0) {
            selectBottomTab(AppConfig.defaultTabIndex);
        }
        firebaseUtils.checkTokenRegistered();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disconnectChat();
        // Each cleanup step is wrapped on its own, so a failure while saving domains or
        // unregistering does not stop the later steps or AppLifeCycle.unregister.
        try {
            S.prefs.updateDomains();
        } catch (Exception ignored) {
        }
        try {
            unregisterReceiver();
        } catch (Exception ignored) {
        }
        AppLifeCycle.unregister();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.welcome), RayToolbar.Type.MAIN, false);
    }

    /**
     * Shows the dot only when bot messages are marked unread. It uses the big bot button's badge
     * or the bot tab, depending on the tab set, and never hides a dot.
     */
    public static void showBotDot() {
        if (S.prefs.isBotMessagesUnread())
            if (BottomTabsHandler.get().showBigBotButton())
                toggleNotificationDotVisibilityForBigBot(true);
            else
                toggleNotificationDotVisibility(BottomTabsHandler.get().getBotIndex(), true);
    }

    /**
     * Hides the dot wherever it is shown and clears the unread flag, so showBotDot does nothing
     * until new bot messages set the flag again.
     */
    public static void hideBotDot() {
        if (BottomTabsHandler.get().showBigBotButton())
            toggleNotificationDotVisibilityForBigBot(false);
        else
            toggleNotificationDotVisibility(BottomTabsHandler.get().getBotIndex(), false);

        S.prefs.setBotMessagesUnread(false);
    }

    /**
     * Hides the dot only while chat messages are not marked unread, so the unread flag must be
     * cleared before calling this.
     */
    public static void hideChatDot() {
        if (!S.prefs.isChatMessagesUnread())
            toggleNotificationDotVisibility(BottomTabsHandler.get().getChatOrChatWithConnectIndex(), false);
    }

    /**
     * Skipped before the pager exists and while the chats tab is already showing; otherwise the
     * dot is shown only when chat messages are marked unread.
     */
    public static void showChatDot() {
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != BottomTabsHandler.get().getChatOrChatWithConnectIndex()) {
                //Show dot if a new message is received
                if (S.prefs.isChatMessagesUnread()) {
                    toggleNotificationDotVisibility(BottomTabsHandler.get().getChatOrChatWithConnectIndex(), true);
                }
            }
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread. It does nothing without a
     * set-up instance and skips an index with no tab or a tab without a custom view; the custom
     * view must contain the notificationDot view.
     */
    public static void toggleNotificationDotVisibility(int index, boolean showDot) {
        if (instance != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                TabLayoutWithIcons tabLayoutWithIcons = instance.findViewById(R.id.bottomTabsLayout);
                TabLayout.Tab tabAt = tabLayoutWithIcons.getTabAt(index);
                if (tabAt != null) {
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        customView.findViewById(R.id.notificationDot).setVisibility(showDot ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Uses the same main-thread posting as above, for the badge on the big bot button.
     */
    public static void toggleNotificationDotVisibilityForBigBot(boolean showDot) {
        if (instance != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                instance.findViewById(R.id.bot_notif_image).setVisibility(showDot ? View.VISIBLE : View.GONE);
            });
        }
    }

    private void addListenerForViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the bot button selected only on the bot page, which setupActionScreen uses
                // to choose between quick actions and switching pages. It also records the bot as
                // the current participant while that page is visible.
                int botIndex = BottomTabsHandler.get().getBotIndex();
                rayBtn.setSelected(position == botIndex);
                Session.get().setCurrentParticipant(position == botIndex ? "bot@chat.example" : "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the current participant on return, mirroring onPageSelected, since onPause
        // clears it.
        Session.get().setCurrentParticipant(viewPager.getCurrentItem() == BottomTabsHandler.get().getBotIndex() ? "bot@chat.example" : "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, no participant is recorded as on screen.
        Session.get().setCurrentParticipant("");
    }

    /**
     * Wires the bot button only when the domain has valet or door access. A tap while on the bot
     * page opens quick actions, a tap elsewhere goes to the bot page, and a long press always
     * opens quick actions.
     */
    private void setupActionScreen() {
        if (valetAccess || doorAccess) {
            final AppCompatImageView rayButton = instance.findViewById(R.id.ray_btn);
            rayButton.setOnClickListener(v -> {
                if (rayButton.isSelected()) {
                    openQuickActionsScreen();
                } else {
                    viewPager.setCurrentItem(BottomTabsHandler.get().getBotIndex());
                }
            });
            rayButton.setOnLongClickListener(v -> {
                openQuickActionsScreen();
                return true;
            });
        }
    }

    private void openQuickActionsScreen() {
        startActivity(new Intent(mContext, QuickActionsActivity.class));
        overridePendingTransition(R.anim.fab_in, R.anim.fab_out);
    }

    /**
     * Back is consumed in this order: closing the bot's message options panel, then the current
     * page's consumeBackPress, then returning to the default tab. Only on the default tab, with
     * nothing consumed, does the activity handle back as usual.
     */
    @Override
    public void onBackPressed() {
        if (hasBotFragment()) {
            BotFragment botView = getBotFragment();
            if (botView.selectedMessageOptionsLayout != null && botView.selectedMessageOptionsLayout.getVisibility() == View.VISIBLE) {
                botView.hideSelectedMessagesOptionsLayout();
                return;
            }
        }
        Fragment currentFragment = BottomTabsHandler.get().getTabFragmentAt(viewPager.getCurrentItem());
        if ((currentFragment instanceof BaseFragment) && (((BaseFragment) currentFragment).consumeBackPress()))
            return;

        if (viewPager.getCurrentItem() != AppConfig.defaultTabIndex)
            selectBottomTab(AppConfig.defaultTabIndex);
        else
            super.onBackPressed();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * The flag makes both calls idempotent: a second unregister or register in a row does nothing.
     */
    private void unregisterReceiver() {
        if (isReceiverRegistered) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterReceiver");
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(connectionBroadcastReceiver);
            isReceiverRegistered = false;
        }
    }

    private void registerReceiver(IntentFilter filter) {
        if (!isReceiverRegistered) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "registerReceiver");
            LocalBroadcastManager.getInstance(mContext).registerReceiver(connectionBroadcastReceiver, filter);
            isReceiverRegistered = true;
        }
    }

    /**
     * Stops the chatservice and clean up listeners
     */
    private void disconnectChat() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "disconnectChat");
        RayChatHandler.getInstance().stop();
    }

    /**
     * Call the chatservice to connect
     */
    private void connectChat() {
        String jid = S.prefs.getUserID();
        String password = S.prefs.getPassword();
        Log.d(TAG, "Chat Credentials: " + "JID: " + jid);

        // Starts the chat only when both stored credentials exist; otherwise they are requested
        // through GetChatCredentials first.
        if ((jid != null) && (password != null)) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "connectChat");
            RayChatHandler.getInstance().start();
        } else {
            getChatCredentials(getApplicationContext());
        }
    }

    /**
     * Requests credentials on an IO thread and handles the reply on the main thread. Both values
     * are stored and the chat started only when the reply has both, and errors are dropped without
     * retrying.
     */
    public void getChatCredentials(Context context) {
        new GetChatCredentials().requestChatCredentials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(newChatCredentialsResponse -> {
                    GetChatCredentialsApiResponse response = (GetChatCredentialsApiResponse) newChatCredentialsResponse;
                    String jidNew = response.getJid();
                    String passwordNew = response.getPwd();

                    if (jidNew != null && passwordNew != null) {
                        S.prefs.setUserID(context, jidNew);
                        S.prefs.setPassword(context, passwordNew);
                        LogDisplayer.getInstance().displayLogMessage(TAG, "New Chat Credentials: " + "JID: " + jidNew);
                        LogDisplayer.getInstance().displayLogMessage(TAG, "connectChat");
                        RayChatHandler.getInstance().start();
                    }
                }, error -> {
                }));
    }

    /**
     * Makes the iot tab ignore taps: its view in the tab strip, the TabLayout's first child, gets
     * a touch listener that consumes every event. The pager can still reach that page in other
     * ways, for example through selectBottomTab.
     */
    private void disableTabsClick() {
        if (BottomTabsHandler.get().hasFeature("iot")) {
            TabLayoutWithIcons tabLayout = findViewById(R.id.bottomTabsLayout);
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

            View tab0 = tabStrip.getChildAt(BottomTabsHandler.get().getFeatureIndex("iot"));
            tab0.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Negative indices are ignored, and the static pager must already be set.
     */
    public static void selectBottomTab(int tabIndex) {
        if (tabIndex > -1) {
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * Checks the chat database for unsent messages off the main thread. With at least one unsent
     * message and no notification yet, it posts the notification and sets hasUnsent; with none
     * while hasUnsent is set, it cancels the notification and clears the flag. Other cases change
     * nothing, so repeated runs do not repost.
     */
    private static class updateUnsentMessagesNotification extends AsyncTask<Context, Void, Void> {
        @Override
        protected Void doInBackground(Context... activity) {
            DB db = DB.getInstance(activity[0]);
            Cursor cursor = db.getUnsentChatMessages();
            cursor.moveToNext();
            if (cursor.getCount() >= 1) {
                if (!hasUnsent) {
                    RayNotificationManager.sendNotificationForUnsentMessages(activity[0]);
                    hasUnsent = true;
                }
            } else if (hasUnsent) {
                NotificationManager nm = (NotificationManager) activity[0].getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    hasUnsent = false;
                    nm.cancel(11);
                }
            }
            // The cursor is closed on each path that returns normally.
            cursor.close();
            return null;
        }

    }

    /**
     * Reacts to chat and app broadcasts. The first if-else chain handles feature, connection,
     * domain and update actions, and a separate check afterwards handles incoming bot and chat
     * messages. Actions with no branch, such as LOGGED_OUT, are received but change nothing.
     */
    private final BroadcastReceiver connectionBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String actionString = intent.getAction();
            if (actionString != null) {
                if (actionString.equalsIgnoreCase("mobi.ixtevan.getray.fetch_features")) {
                    boolean isChatNewValue = DomainManager.getActiveDomain().isChatBased();
                    // The preference, tab set and pager pages are rebuilt only when the chat-based
                    // setting flips. Feature flags are re-read and bot dialogs dismissed on every
                    // fetch.
                    if (isChat != isChatNewValue) {
                        isChat = isChatNewValue;
                        S.prefs.setChatLayout(isChatNewValue);
                        BottomTabsHandler.get().initialize();

                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                    checkFeatures();
                    if (hasBotFragment())
                        getBotFragment().dismissAll();
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.CONNECTED")) {
                    setChatsFragmentConnectingMode(false);
                    if (hasBotFragment())
                        getBotFragment().connectedMode();

                    // Waits 5000 ms after connecting before cancelling the unsent-messages
                    // notification (id 11). The timed cancel also resets hasUnsent.
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (nm != null) {
                            hasUnsent = false;
                            nm.cancel(11);
                        }
                    }, 5000);
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.NOT_CONNECTED")) {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received NOT_CONNECTED");
                    setChatsFragmentConnectingMode(true);
                    if (hasBotFragment())
                        getBotFragment().connectingMode();
                    // The unsent check runs only when the chats page exists. The task is run on
                    // the thread pool, so it does not queue behind other AsyncTasks on the default
                    // serial executor.
                    Fragment chatFragment = adapter.getItem(BottomTabsHandler.get().getChatIndex());
                    if (chatFragment != null) {
                        try {
                            new updateUnsentMessagesNotification().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.CONNECTING")) {
                    setChatsFragmentConnectingMode(true);
                    if (hasBotFragment())
                        getBotFragment().connectingMode();
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE")) {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAINS_UNAVAILABLE");
                    explicitLogout();
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR")) {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAINS_SYNC_ERROR");
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED")) {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received APP_UPDATE_NEEDED");
                    // The update dialog receives the broadcast intent itself, so its extras reach
                    // the dialog.
                    UpdateUtils.displayUpdateAppDialog(MainActivity.this, intent);
                }

                if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED")) {
                    if (hasBotFragment()) {
                        BotFragment botFragment = getBotFragment();
                        // The bot page is switched to connected mode before the message is handed
                        // over.
                        botFragment.connectedMode();
                        BotMessage botMessage = (BotMessage) intent.getSerializableExtra("bot_message");
                        botFragment.handleIncomingBotMessage(botMessage, false);
                    }
                } else if (actionString.equalsIgnoreCase("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED")
                        && (!intent.hasExtra("participant")
                        || (!intent.getStringExtra("participant").equals("bot@chat.example")
                        && !intent.getStringExtra("participant").equals(S.prefs.getUserID())))) {
                    // A message counts only when the intent has no participant, or one other than
                    // the bot and the user's own ID; for example, a message from the user's own ID
                    // is skipped. The flag is set only when the messages tab (0 in the chat
                    // layout, otherwise 2) is not showing, and onTabSelected clears it.
                    LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received MESSAGE_RECEIVED");
                    if (isChat) {
                        if (viewPager.getCurrentItem() != 0) {
                            newMessageReceived = true;
                        }
                    } else if (viewPager.getCurrentItem() != 2)
                        newMessageReceived = true;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Highlights result: opens the feature named by the returned card, but only when the card
        // has a nonzero feature id and that feature exists in the active domain.
        if (requestCode == HighLightsActivity.HighlightRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                Card card = (Card) data.getSerializableExtra("CARD");
                if (card != null && card.getFeatureId() != 0) {
                    Feature feature = DomainManager.getActiveDomain().getFeatureByID(String.valueOf(card.getFeatureId()));
                    if (feature != null)
                        FeatureActionHelper.openFeature(this, feature);
                }
            }
        }

        //Flexible Update
        if (requestCode == promptUpdate.getFLEXIBLE_APP_UPDATE_REQ_CODE()) {
            // handle callback
            if (resultCode == RESULT_CANCELED) {
                // Cancelled and OK only show a message; any other code shows the failure message
                // and rechecks the update's progress.
                Toast.makeText(mContext, R.string.update_canceled, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(mContext, R.string.update_in_progress, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, R.string.update_failed, Toast.LENGTH_LONG).show();
                promptUpdate.checkUpdateProgress(this);
            }
        }

    }

}
