/*
 * Lists the lower-case keys, mostly snake_case, that identify app features, plus a few
 * event-change and valet-permission words. Each is a compile-time String constant, so code that
 * compares an incoming key with equals or a String switch needs the exact text, including case.
 */
package mobi.ixtevan.raylibrary.constant;

/**
 * All feature constants
 */
public interface FeaturesConstants {

    String EVENTS = "events";
    /**
     * EVENT_EDIT and EVENT_DELETE hold the plain words updated and deleted rather than feature
     * keys.
     */
    String EVENT_EDIT = "updated";
    String EVENT_DELETE = "deleted";
    String ENTITY = "entity";
    String HANDYMAN_SERVICE = "handyman_service";
    String CONTACTS = "all_contacts";
    String FREQUENT_CONTACTS = "frequent_contacts";
    String FEEDBACK = "feedback";
    String LINK = "link";
    String EXTERNAL_LINKS = "external_links";
    String NEWS = "news";
    String SIMPLE_NEWS = "simple_news";
    String VALET = "valet";
    String ACCESS = "grant_access";
    String WIFI = "grant_wifi";
    String BOOKING_REQUESTS = "booking_requests";
    String TALK_TO_US_FORMS = "talk_to_us_forms";
    String TALK_TO_US = "talk_to_us";
    String REGISTOR_VISITOR = "visitor_registration";
    String FORMS = "forms";
    String NATGAZ_NEW_PROJECT = "natgaz_new_project";
    String NATGAZ_TANK_REFILL = "natgaz_tank_refill";
    String NATGAZ_CYLINDER = "natgaz_cylinder";
    String QUICK_REPORT_ISSUE = "quick_report_issue";
    /**
     * FAMILY_FORMS has the same value as FORMS, so a String switch cannot list both as case labels
     * (the compiler rejects duplicate labels), and any equals test treats them as one key.
     */
    String FAMILY_FORMS = "forms";
    String IOT = "iot";
    /**
     * Name and key differ here: IOT2 stands for the text iot_2, and further down DELIVERY stands
     * for food_delivery_2.
     */
    String IOT2 = "iot_2";
    String FEED = "feed";
    String FEED_WITH_HIGHLIGHTS = "feed_with_highlights";
    String MORE = "more";
    String PAY = "pay_merchant";
    String ACTIVITY = "activity";
    String HOME = "home";
    String WALLET = "wallet";
    String BOT = "bot";
    String GROUP_CHATS = "group_chats";
    String ABOUT_US = "about_us";
    String DISCUSSIONS = "discussions";
    String NOTIFICATIONS = "notifications";
    String SPORTS = "sports_activities";
    String STAYS = "stays";
    String SUBSCRIBTIONS = "subscriptions";
    String TASKS = "tasks";
    String CHATS = "chats";
    String OTO = "one_to_one_chat";
    String INVOICE = "invoice";
    String COWORKING = "coworking";
    String LANDLORD = "landlord";
    String DONATIONS = "donations";
    String DEALS = "deals";
    String VISIT_MANAGEMENT = "visit_management";
    String LEASE_MANAGEMENT = "lease_management";
    String METER_READING = "meter_reading";
    String DIRECTORY = "directory";
    String MARKETPLACE = "marketplace";
    String SHOPS = "shops";
    String DUES = "dues";
    String DELIVERY = "food_delivery_2";
    String ATTENDANCE = "attendance";
    String CLASSES = "classes";
    String CHAT_WITH_CONNECT = "chat_with_connect";
    String DOOR = "door_access";
    String ID_CARD = "id_card";
    String MENTOR_PROFILES = "mentor_profiles";
    String POLLS = "polls_surveys";
    String GROUP_PROFILES = "group_profiles";
    String LEAVE_REQUEST = "leave_request";
    String VIEWING_REQUESTS = "viewing_requests";
    String ROOM_BOOKING = "room_booking";
    String REQUEST_VISIT = "visit_request";
    /**
     * The three VALET_CAN_ values share the can_ prefix and are separate strings from the VALET
     * key valet.
     */
    String VALET_CAN_PICKUP = "can_pickup";
    String VALET_CAN_HANDOVER = "can_handover";
    String VALET_CAN_DROPOFF = "can_dropoff";
    String ALL_REQUESTS = "all_requests";

}
