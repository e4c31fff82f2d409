/*
 * Holds two lazily filled lookup tables behind a lazily created singleton: a set of feature names
 * and families treated as enabled, and a map from feature name to an icon constant from
 * IconsConstants. Each table is filled the first time it is read while empty. After that, the same
 * collection object is returned on every call. The static getFeatureIcon overloads resolve an icon
 * through the singleton and return 0 when there is none. No part of this performs any
 * synchronization.
 */
package mobi.ixtevan.raylibrary.utils.features;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

import mobi.ixtevan.raylibrary.constant.IconsConstants;
import mobi.ixtevan.raylibrary.object.Feature;

public class FeaturesHandler {

    /**
     * Created on the first call to get() and kept for the rest of the process.
     */
    private static FeaturesHandler instance;
    /**
     * Empty until getEnabledFeatures first runs. The emptiness check doubles as the "not yet
     * filled" flag.
     */
    private HashSet<String> enabledFeatures = new HashSet<>();
    /**
     * Read only through getFeaturesIconsMap, which fills it on first use.
     */
    private HashMap<String, Integer> featuresIcons = new HashMap<>();

    private FeaturesHandler() {
    }

    /**
     * Returns the single shared instance, creating it on the first call. The null check and
     * assignment are not atomic, so first calls from two threads at once could each create an
     * instance.
     */
    public static FeaturesHandler get() {
        if (instance == null) {
            instance = new FeaturesHandler();
        }
        return instance;
    }

    /**
     * Returns the internal set itself, not a copy. Changes a caller makes show up in later calls,
     * and a caller that clears the set causes the defaults to be added again on the next call.
     */
    public HashSet<String> getEnabledFeatures() {
        if (enabledFeatures.isEmpty()) {
            enabledFeatures.add("room_booking");
            enabledFeatures.add("events");
            enabledFeatures.add("dues");
            enabledFeatures.add("polls_surveys");
            enabledFeatures.add("group_profiles");
            enabledFeatures.add("mentor_profiles");
            enabledFeatures.add("external_links");
            enabledFeatures.add("frequent_contacts");
            enabledFeatures.add("news");
            enabledFeatures.add("food_delivery_2");
            enabledFeatures.add("visitor_registration");
            enabledFeatures.add("visit_request");
            enabledFeatures.add("feedback");
            enabledFeatures.add("directory");
            enabledFeatures.add("leave_request");
            enabledFeatures.add("all_contacts");
            enabledFeatures.add("deals");
            enabledFeatures.add("tasks");
            enabledFeatures.add("wallet");
            enabledFeatures.add("attendance");
            enabledFeatures.add("feed");
            enabledFeatures.add("subscriptions");
            enabledFeatures.add("visit_management");
            enabledFeatures.add("shops");
            enabledFeatures.add("donations");
            enabledFeatures.add("sports_activities");

            // These entries are family values rather than feature names. They match the family
            // checks in FeatureActionHelper's default branch, and the set is a HashSet, so it does
            // not keep the order of insertion.
            enabledFeatures.add("link");
            enabledFeatures.add("entity");
            enabledFeatures.add("forms");
            enabledFeatures.add("id_card");
            enabledFeatures.add("lease_management");
            enabledFeatures.add("marketplace");
            enabledFeatures.add("coworking");
            enabledFeatures.add("invoice");
        }
        return enabledFeatures;
    }

    /**
     * Fills the map on the first call and returns it. Several names share an icon, for example
     * "all_contacts" and "directory" both map to ICON_CONTACTS.
     */
    private HashMap<String, Integer> getFeaturesIconsMap() {
        if (featuresIcons.isEmpty()) {
            featuresIcons.put("news", IconsConstants.ICON_NEWS);
            featuresIcons.put("frequent_contacts", IconsConstants.ICON_PHONE_DIRECTORY);
            featuresIcons.put("external_links", IconsConstants.ICON_LINK);
            featuresIcons.put("mentor_profiles", IconsConstants.ICON_MENTORS);
            featuresIcons.put("classes", IconsConstants.ICON_FITNESS_CLASSES);
            featuresIcons.put("donations", IconsConstants.ICON_DONATIONS);
            featuresIcons.put("group_profiles", IconsConstants.ICON_COMMUNITIES);
            featuresIcons.put("polls_surveys", IconsConstants.ICON_POLLS_SURVEYS);
            featuresIcons.put("dues", IconsConstants.ICON_DUES);
            featuresIcons.put("events", IconsConstants.ICON_EVENTS);
            featuresIcons.put("room_booking", IconsConstants.ICON_BOOKING);
            featuresIcons.put("food_delivery_2", IconsConstants.ICON_ORDER_FOOD);
            featuresIcons.put("visitor_registration", IconsConstants.ICON_VISIT_REQUEST);
            featuresIcons.put("visit_request", IconsConstants.ICON_VISIT_REQUEST);
            featuresIcons.put("feedback", IconsConstants.ICON_SUGGESTION_BOX);
            featuresIcons.put("deals", IconsConstants.ICON_DISCOUNTS);
            featuresIcons.put("wallet", IconsConstants.ICON_WALLET);
            featuresIcons.put("all_contacts", IconsConstants.ICON_CONTACTS);
            featuresIcons.put("directory", IconsConstants.ICON_CONTACTS);
            featuresIcons.put("subscriptions", IconsConstants.ICON_SUBSCRIPTIONS);
            featuresIcons.put("feed", IconsConstants.ICON_FEED);
            featuresIcons.put("visit_management", IconsConstants.ICON_VISIT_MANAGEMENT);
            featuresIcons.put("shops", IconsConstants.ICON_SHOPS);
            featuresIcons.put("lease_management", IconsConstants.ICON_LEASE_MANAGEMENT);
            featuresIcons.put("marketplace", IconsConstants.ICON_MARKETPLACE);
            featuresIcons.put("natgaz_cylinder", IconsConstants.ICON_NATGAZ_CYLINDER);
            featuresIcons.put("natgaz_tank_refill", IconsConstants.ICON_NATGAZ_TANK_REFILL);
            featuresIcons.put("natgaz_new_project", IconsConstants.ICON_NATGAZ_NEW_PROJECT);
            featuresIcons.put("quick_report_issue", IconsConstants.ICON_QUICK_REPORT_ISSUE);
            featuresIcons.put("forms", IconsConstants.ICON_FAMILY_FORMS);
            featuresIcons.put("discussions", IconsConstants.ICON_DISCUSSIONS);
            featuresIcons.put("coworking", IconsConstants.ICON_COWORKING);
            featuresIcons.put("invoice", IconsConstants.ICON_INVOICES);

            featuresIcons.put("id_card", IconsConstants.ICON_ID_CARD);
        }
        return featuresIcons;
    }


    /**
     * Looks up the icon by the feature's name. A null feature throws NullPointerException when
     * getName is called.
     */
    public static int getFeatureIcon(Feature feature) {
        return getFeatureIcon(feature.getName());
    }

    /**
     * Returns 0 for a null or empty name, or for a name with no entry. For example, "news" gives
     * ICON_NEWS, "classes" gives ICON_FITNESS_CLASSES even though it is not in the enabled set,
     * and "tasks" gives 0 because it has no icon entry.
     */
    public static int getFeatureIcon(String featureName) {
        if (!TextUtils.isEmpty(featureName) && get().getFeaturesIconsMap().containsKey(featureName)) {
            // containsKey is checked first, so a missing name never reaches the unboxing of the
            // map's Integer value into the int return.
            return get().getFeaturesIconsMap().get(featureName);
        }
        return 0;
    }
}
