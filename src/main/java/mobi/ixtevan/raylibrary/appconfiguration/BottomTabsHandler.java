/*
 * Builds and holds the app's bottom tab bar, keeping for each tab an index, icon, display name and
 * a ready Fragment. initialize clears both maps and runs fillTabsFromConfig, which reads
 * AppConfig.bottomTabsConfig, merges each entry with per-feature defaults from
 * getFeatureDefaultConfig and registers it through addTab; with no config, it registers one of two
 * fixed three-tab layouts. featuresConfigurationMap maps a feature id to its config and
 * featuresIndexMap maps a tab index back to the feature id, so the index-based getters do two
 * lookups. The shared instance comes from get(), and initialize has to run before the getters find
 * any tab.
 */
package mobi.ixtevan.raylibrary.appconfiguration;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.model.BottomTabConfig;
import mobi.ixtevan.raylibrary.appconfiguration.model.DefaultTabConfig;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.attendance.view.AttendanceFragment;
import mobi.ixtevan.raylibrary.features.connect.ui.ConnectWithChatFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsFragment;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.more.ui.more.MoreFragment;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.AvailableSubscriptionsFragment;
import mobi.ixtevan.raylibrary.features.tripbookings.TripBookingsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.fragment.AllContactsFragment;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.leave_request.fragment.LeaveRequestFragment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.section.bot.BotFragment;
import mobi.ixtevan.raylibrary.section.chats.ChatsFragment;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class BottomTabsHandler {

    /**
     * Stored as the icon value of the bot tab in place of a drawable resource id; showBigBotButton
     * compares against it, so a bot tab given any other icon does not get the large button.
     */
    public static final int DEFAULT_BOT = 164;
    //stores the configuration for each tab based on feature id for retrieving from a button index
    public HashMap<String, BottomTabConfig> featuresConfigurationMap = new HashMap<>();
    //stores a map from the button index to feature id
    public HashMap<Integer, String> featuresIndexMap = new HashMap<>();
    /**
     * Created on the first get() and kept afterwards; initialize rebuilds the maps inside it in
     * place rather than replacing them.
     */
    private static BottomTabsHandler instance;

    private BottomTabsHandler() {

    }

    /**
     * singleton
     */
    public static BottomTabsHandler get() {
        if (instance == null) instance = new BottomTabsHandler();
        return instance;
    }

    /**
     * Both maps are cleared first so that tabs dropped from the config, or now hidden, do not
     * survive a rebuild; every Fragment is created anew each time.
     */
    public void initialize() {
        featuresConfigurationMap.clear();
        featuresIndexMap.clear();
        fillTabsFromConfig();
    }


    /**
     * Only entries marked hideIfNotAvailable depend on DomainManager.hasFeature, so the tabs are
     * rebuilt when at least one such entry exists and left alone otherwise; returning after the
     * first match rebuilds only once.
     */
    public void onFeaturesSyncCompleted() {
        //check if tabs config include any hidden tabs that is not available then reinitialize
        if (AppConfig.bottomTabsConfig != null && !AppConfig.bottomTabsConfig.isEmpty()) {
            for (TabConfiguration tabConfiguration : AppConfig.bottomTabsConfig) {
                if (tabConfiguration.getHideIfNotAvailable()) {
                    initialize();
                    return;
                }
            }
        }
    }


    /**
     * Add a tab to the available tab list
     *
     * @param featureId The name of the feature associated with this tab
     */
    private void addTab(String featureId, BottomTabConfig bottomTabConfig) {
        // Registers an already built config under its feature id and records its index in the
        // reverse map; the two maps have to stay in step for the index-based getters to work.
        featuresConfigurationMap.put(featureId, bottomTabConfig);
        featuresIndexMap.put(bottomTabConfig.getIndex(), featureId);
    }

    /**
     * Add a tab to the available tab list
     *
     * @param featureId       The name of the feature associated with this tab
     * @param indexInTab      The index of tab in tab bar
     * @param tabIcon         The resource id of this tab icon
     * @param tabDisplayName  The string resource for this tab display name
     * @param fragmentToOpen  The fragment instance this tab should open on item click
     */
    private void addTab(String featureId, int indexInTab, int tabIcon, int tabDisplayName, Fragment fragmentToOpen) {
        featuresConfigurationMap.put(featureId, new BottomTabConfig(indexInTab, tabIcon, tabDisplayName, fragmentToOpen));
        featuresIndexMap.put(indexInTab, featureId);
    }


    /**
     * Add a tab to the available tab list
     *
     * @param featureId       The name of the feature associated with this tab
     * @param indexInTab      The index of tab in tab bar
     * @param tabIcon         The resource id of this tab icon
     * @param tabDisplayName  The text shown as this tab display name
     * @param fragmentToOpen  The fragment instance this tab should open on item click
     */
    private void addTab(String featureId, int indexInTab, int tabIcon, String tabDisplayName, Fragment fragmentToOpen) {
        // Used for the bot tab in the fallback layouts, where the label is the literal
        // AppConfig.appName instead of a string resource.
        featuresConfigurationMap.put(featureId, new BottomTabConfig(indexInTab, tabIcon, tabDisplayName, fragmentToOpen));
        featuresIndexMap.put(indexInTab, featureId);
    }

    public int getTabsCount() {
        return featuresConfigurationMap.size();
    }

    public String getTabNameAt(int index) {
        // Maps the index to a feature id and then to its config. A display name resource id other
        // than -1 is resolved through a Context whose Configuration carries LanguageHandler's
        // locale, so the label follows the app language; otherwise the literal display name is
        // returned.
        BottomTabConfig config = featuresConfigurationMap.get(featuresIndexMap.get(index));
        if (config.getDisplayNameId() != -1) {
            Configuration configuration = new Configuration(App.mContext.getResources().getConfiguration());
            configuration.setLocale(LanguageHandler.getCurrentLocale());
            return App.mContext.createConfigurationContext(configuration).getResources().getString((config.getDisplayNameId()));
        } else {
            return config.getDisplayName();
        }
    }

    public int getTabIconAt(int index) {
        return featuresConfigurationMap.get(featuresIndexMap.get(index)).getIcon();
    }

    /**
     * Returns the Fragment built during the last initialize, the same instance on every call, and
     * null for a negative index such as the -1 from getFeatureIndex; a non-negative index has to
     * be one that addTab registered.
     */
    public Fragment getTabFragmentAt(int index) {
        if (index > -1) {
            return featuresConfigurationMap.get(featuresIndexMap.get(index)).getFragment();
        } else {
            return null;
        }
    }

    /**
     * Checks only whether a tab was registered for the feature, not whether the domain offers it;
     * a null Feature counts as absent.
     */
    public boolean hasFeature(Feature feature) {
        if (feature != null) {
            return hasFeature(feature.getName());
        }
        return false;
    }

    public boolean hasFeature(String feature) {
        return featuresConfigurationMap.containsKey(feature);
    }

    public int getFeatureIndex(Feature feature) {

        if (feature != null) {
            return getFeatureIndex(feature.getName());
        }

        return -1;
    }

    /**
     * Returns the tab index for the feature id, or -1 when the id is null, empty or has no tab.
     */
    public int getFeatureIndex(String feature) {

        if (!TextUtils.isEmpty(feature) &&
            featuresConfigurationMap.get(feature) != null) {

            return featuresConfigurationMap.get(feature).getIndex();
        }

        return -1;
    }

    public int getBotIndex() {
        return getFeatureIndex("bot");
    }

    public int getChatIndex() {
        return getFeatureIndex("chats");
    }

    /**
     * Prefers the plain chats tab and looks for chat_with_connect only when chats has none; -1
     * means neither exists.
     */
    public int getChatOrChatWithConnectIndex() {
        int index = getFeatureIndex("chats");
        if (index == -1) {
            return getFeatureIndex("chat_with_connect");
        }
        return index;
    }

    /**
     * True only when the tab count is odd, a bot tab exists and it still uses DEFAULT_BOT as its
     * icon. For example, either fallback layout has three tabs with bot at index 1 and
     * DEFAULT_BOT, so it qualifies, while a four-tab bar never does.
     */
    public boolean showBigBotButton() {
        return (featuresConfigurationMap.size() % 2 != 0
                && featuresConfigurationMap.get("bot") != null
                && featuresConfigurationMap.get("bot").getIcon() == DEFAULT_BOT);
    }

    private BotFragment getBotFragment() {

        // The arguments name the bot participant in the active domain, with an empty nickname and
        // avatar, and set isgroup, isspecial and isusergroup all to false.
        Bundle args = new Bundle();
        args.putString("participant", "bot@chat.example");
        args.putString("domain_id", DomainManager.getActiveDomainId());
        args.putString("nickname", "");
        args.putString("avatarurl", "");
        args.putBoolean("isgroup", false);
        args.putBoolean("isspecial", false);
        args.putBoolean("isusergroup", false);

        BotFragment fragment = new BotFragment();
        // A new BotFragment is built on each call and asked to keep its instance across
        // configuration changes.
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Build the tabs from the app configuration, or fall back to the default tabs
     */
    private void fillTabsFromConfig() {
        if (AppConfig.bottomTabsConfig != null && !AppConfig.bottomTabsConfig.isEmpty()) {
            // Becomes true after the first entry that is skipped, whether hidden or failing to
            // build its fragment. From then on, each added tab takes the next free slot,
            // featuresIndexMap.size(), instead of its configured index: entries configured at 0,
            // 1, 2 and 3, with the second one hidden, end up at 0, 1 and 2.
            boolean increment = false;
            for (int i = 0; i < AppConfig.bottomTabsConfig.size(); i++) {
                TabConfiguration tabConfiguration = AppConfig.bottomTabsConfig.get(i);
                // An entry is kept when it is not marked hideIfNotAvailable, or when DomainManager
                // reports its feature as available.
                if (!tabConfiguration.getHideIfNotAvailable() || DomainManager.hasFeature(tabConfiguration.getFeature())) {
                    // Defaults are looked up for every kept entry and supply whatever the entry
                    // leaves empty below, including the fragment class used by reflection.
                    DefaultTabConfig defaultTabConfig = getFeatureDefaultConfig(tabConfiguration.getFeature());
                    BottomTabConfig bottomTabConfig = new BottomTabConfig();

                    bottomTabConfig.setIndex(increment
                            ? featuresIndexMap.size() : tabConfiguration.getIndex());
                    //Try to find and assign the display name
                    if (!TextUtils.isEmpty(tabConfiguration.getTitle())) {
                        // Display name precedence: a literal title first, then a string resource
                        // looked up by the override name, then the feature's default string
                        // resource.
                        bottomTabConfig.setDisplayName(tabConfiguration.getTitle());
                    } else if (!TextUtils.isEmpty(tabConfiguration.getOverrideDisplayNameResId())) {
                        bottomTabConfig.setDisplayNameId(ResourceUtils.getStringResIdByName(tabConfiguration.getOverrideDisplayNameResId()));
                    } else {
                        bottomTabConfig.setDisplayNameId(defaultTabConfig.getDisplayNameId());
                    }
                    //Try to find and assign the tab icon
                    if (!TextUtils.isEmpty(tabConfiguration.getIcon())) {
                        // Icon precedence matches the name's: a drawable looked up by the
                        // configured name, otherwise the feature's default icon, which for bot is
                        // DEFAULT_BOT.
                        bottomTabConfig.setIcon(ResourceUtils.getDrawableResIdByName(tabConfiguration.getIcon()));
                    } else {
                        bottomTabConfig.setIcon(defaultTabConfig.getIconId());
                    }

                    //create and assign the tab fragment
                    switch (tabConfiguration.getFeature()) {
                        case "bot":
                            bottomTabConfig.setFragment(getBotFragment());
                            break;
                        case "feed":
                        case "feed_with_highlights":
                            bottomTabConfig.setFragment(RecentsFragment.openFeedMode(false));
                            break;
                        case "about_us":
                            bottomTabConfig.setFragment(EntityFragment.newInstance("about_us"));
                            break;
                        default:
                            try {
                                // Reflection needs a public no-argument constructor on the
                                // fragment class; any exception here prints its stack trace and
                                // drops the tab.
                                bottomTabConfig.setFragment((Fragment) Class.forName(defaultTabConfig.getFragmentClass().getName()).newInstance());
                            } catch (Exception e) {
                                e.printStackTrace();
                                increment = true;
                                // continue skips addTab, so the entry leaves no trace in either
                                // map, and increment packs the later tabs into the gap.
                                continue;
                            }
                            break;
                    }

                    addTab(tabConfiguration.getFeature(), bottomTabConfig);
                } else {
                    increment = true;
                }
            }
        } else {
            // Without any tab config, the layout depends on S.prefs.isChat(): chats, bot and more
            // in chat mode, otherwise home, bot and chats, at indexes 0 to 2.
            if (S.prefs.isChat()) {
                addTab("chats", 0, R.drawable.icon_chats, R.string.chats, new ChatsFragment());
                addTab("bot", 1, DEFAULT_BOT, AppConfig.appName, getBotFragment());
                addTab("more", 2, R.drawable.icon_more, R.string.more, new MoreFragment());
            } else {
                addTab("home",0, R.drawable.icon_home, R.string.home, new HomeFragment());
                addTab("bot",1, DEFAULT_BOT, AppConfig.appName, getBotFragment());
                addTab("chats", 2, R.drawable.icon_chats, R.string.chats, new ChatsFragment());
            }
        }
    }


    /**
     * Maps a feature id to its default icon, display name resource and fragment class. feed and
     * feed_with_highlights share one entry, activity uses the same fragment class under its own
     * label, and an unknown id gets the no-argument DefaultTabConfig.
     */
    private DefaultTabConfig getFeatureDefaultConfig(String feature) {
        DefaultTabConfig defaultTabConfig;
        switch (feature) {
            case "home":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_home, R.string.home, HomeFragment.class);
                break;
            case "bot":
                defaultTabConfig = new DefaultTabConfig(DEFAULT_BOT, R.string.bot, BotFragment.class);
                break;
            case "chats":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_chats, R.string.chats, ChatsFragment.class);
                break;
            case "discussions":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_discussions, R.string.discussions, DiscussionsFragment.class);
                break;
            case "coworking":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_coworking, R.string.booking, CoworkingFragment.class);
                break;
            case "feed":
            case "feed_with_highlights":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_feed_bottom_tab, R.string.feed, RecentsFragment.class);
                break;
            case "activity":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_feed_bottom_tab, R.string.activity, RecentsFragment.class);
                break;
            case "landlord":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_landlord_bottom_tab, R.string.landlord, LandlordFragment.class);
                break;
            case "iot_2":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_iot, R.string.iot, IoTControlsFragment.class);
                break;
            case "more":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_more, R.string.more, MoreFragment.class);
                break;
            case "stays":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_stay, R.string.stays, TripBookingsFragment.class);
                break;
            case "subscriptions":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_subscriptions_bottom_tab, R.string.subscriptions, AvailableSubscriptionsFragment.class);
                break;
            case "all_contacts":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_contacts_bottom_tab, R.string.contacts, AllContactsFragment.class);
                break;
            case "leave_request":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_leave_request_bottom_tab, R.string.leave_request, LeaveRequestFragment.class);
                break;
            case "visit_management":
                defaultTabConfig = new DefaultTabConfig(R.drawable.visit_management_bottom_tabs, R.string.visitors, VisitsManagementFragment.class);
                break;
            case "invoice":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_invoices, R.string.invoices, InvoicesFragment.class);
                break;
            case "id_card":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_id_card, R.string.id_card, IDCardFragment.class);
                break;
            case "about_us":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_entities, R.string.about_us, EntityFragment.class);
                break;
            case "notifications":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_notifications, R.string.notifications, NotificationsFragment.class);
                break;
            case "chat_with_connect":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_chats, R.string.chats, ConnectWithChatFragment.class);
                break;
            case "all_requests":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_forms_bottom_tab, R.string.requests, AllRequestsFragment.class);
                break;
            case "attendance":
                defaultTabConfig = new DefaultTabConfig(R.drawable.icon_attendance_bottom_tab, R.string.attendance, AttendanceFragment.class);
                break;
            case "meter_reading":
                defaultTabConfig = new DefaultTabConfig(R.drawable.ic_meter_reading, R.string.meter_reading, PowerStateFragment.class);
                break;
            default:
                defaultTabConfig = new DefaultTabConfig();
                break;
        }
        return defaultTabConfig;
    }

}
