/*
 * Maps feature areas to drawable resource ids from the library's R class, so screens can pick an
 * icon through one named constant. Each field is marked @DrawableRes, which lets Android lint warn
 * when one is passed where another resource type, such as a string id, is expected.
 */
package mobi.ixtevan.raylibrary.constant;

import androidx.annotation.DrawableRes;

import mobi.ixtevan.raylibrary.R;

public interface IconsConstants {


    @DrawableRes
    int ICON_BOOKING = R.drawable.icon_book_space;
    @DrawableRes
    int ICON_COMMUNITIES = R.drawable.icon_companies;
    @DrawableRes
    int ICON_LINK = R.drawable.icon_link;
    @DrawableRes
    int ICON_DISCOUNTS = R.drawable.icon_discounts;
    @DrawableRes
    int ICON_DUES = R.drawable.icon_dues;
    @DrawableRes
    int ICON_EVENTS = R.drawable.icon_events;
    @DrawableRes
    int ICON_FITNESS_CLASSES = R.drawable.icon_fitness_class;
    @DrawableRes
    int ICON_MENTORS = R.drawable.icon_mentor;
    @DrawableRes
    int ICON_NEWS = R.drawable.icon_news;
    /** The community hub's tabs (feed, news, events, polls) show the features' own icons. */
    @DrawableRes
    int ICON_FEED_OUTLINED = R.drawable.icon_feed;
    /**
     * Each _OUTLINED constant points at the same drawable as its plain counterpart (ICON_FEED,
     * ICON_NEWS, ICON_EVENTS, ICON_POLLS_SURVEYS), so the two render the same image and compare
     * equal as ints.
     */
    @DrawableRes
    int ICON_NEWS_OUTLINED = R.drawable.icon_news;
    @DrawableRes
    int ICON_EVENTS_OUTLINED = R.drawable.icon_events;
    @DrawableRes
    int ICON_POLLS_SURVEYS_OUTLINED = R.drawable.icon_poll_surveys;
    @DrawableRes
    int ICON_ORDER_FOOD = R.drawable.icon_order_food;
    @DrawableRes
    int ICON_PHONE_DIRECTORY = R.drawable.icon_phone_directory;
    @DrawableRes
    int ICON_POLLS_SURVEYS = R.drawable.icon_poll_surveys;
    @DrawableRes
    int ICON_SUGGESTION_BOX = R.drawable.icon_suggestion_box;
    @DrawableRes
    int ICON_VISIT_REQUEST = R.drawable.icon_invite_guest;
    @DrawableRes
    int ICON_WALLET = R.drawable.icon_wallet;
    @DrawableRes
    int ICON_CONTACTS = R.drawable.icon_contacts;

    @DrawableRes
    int ICON_DONATIONS = R.drawable.icon_donate;
    @DrawableRes
    int ICON_VISIT_MANAGEMENT = R.drawable.icon_visitor_management;
    @DrawableRes
    int ICON_SHOPS = R.drawable.icon_marketplace;
    @DrawableRes
    int ICON_SUBSCRIPTIONS = R.drawable.icon_subscriptions;
    @DrawableRes
    int ICON_FEED = R.drawable.icon_feed;
    @DrawableRes
    int ICON_LEASE_MANAGEMENT = R.drawable.icon_lease_management;
    @DrawableRes
    int ICON_MARKETPLACE = R.drawable.icon_unit_marketplace;
    /**
     * ICON_NATGAZ_CYLINDER and ICON_NATGAZ_TANK_REFILL share one drawable, as do
     * ICON_NATGAZ_NEW_PROJECT and ICON_FAMILY_FORMS, so an int comparison cannot tell those pairs
     * apart.
     */
    @DrawableRes
    int ICON_NATGAZ_CYLINDER = R.drawable.icon_tank_refill;
    @DrawableRes
    int ICON_NATGAZ_TANK_REFILL = R.drawable.icon_tank_refill;
    @DrawableRes
    int ICON_NATGAZ_NEW_PROJECT = R.drawable.icon_forms;
    @DrawableRes
    int ICON_QUICK_REPORT_ISSUE = R.drawable.icon_report_issue;
    @DrawableRes
    int ICON_FAMILY_FORMS = R.drawable.icon_forms;

    /**
     * These last four use drawables with the ic_ prefix and _filled suffix, unlike the icon_
     * drawables above.
     */
    @DrawableRes
    int ICON_DISCUSSIONS = R.drawable.ic_discussions_filled;
    @DrawableRes
    int ICON_COWORKING = R.drawable.ic_bookings_filled;
    @DrawableRes
    int ICON_INVOICES = R.drawable.ic_invoices_filled;
    @DrawableRes
    int ICON_ID_CARD = R.drawable.ic_id_filled;

}
