/*
 * Holds the fixed text labels for app screens and user actions, one String per screen or action,
 * grouped roughly by feature area such as chats, food delivery, leases, coworking and
 * subscriptions. No code runs here: each field is a compile-time String literal, and the compiler
 * copies its text into every class that reads it, so a changed value reaches only callers that are
 * rebuilt. The values are display-style text with spaces and capitals, unlike the lower-case keys
 * in FeaturesConstants.
 */
package mobi.ixtevan.raylibrary.constant;

/**
 * As an interface, every field is implicitly public, static and final; callers either qualify the
 * name, as AnalyticsConstants.GAN_HOME, or implement the interface to use the bare names.
 */
public interface AnalyticsConstants {
    String GAN_BOT = "Bot View";
    /**
     * Constant names and their text do not always line up: GAN_HOME carries "Home Screen" while
     * GAN_HOME_ACTIONS carries "Actions Screen", so anything comparing labels must go by the
     * value, not the name.
     */
    String GAN_HOME = "Home Screen";
    String GAN_HOME_ACTIONS = "Actions Screen";
    /**
     * GAN_PROFILE, GAN_PROFILE_SCREEN and GAN_USER_PROFILE_SCREEN are three different strings ("My
     * Profile", "Profile Screen", "User Profile Screen"), so equals treats them as separate
     * labels.
     */
    String GAN_PROFILE = "My Profile";
    String GAN_PROFILE_SCREEN = "Profile Screen";
    String GAN_MY_ACTIVITY_SCREEN = "My Activity Screen";
    String GAN_PROFILE_EDIT = "Edit My Profile";
    String GAN_NEWS = "News";
    String GAN_NEWS_DETAILS = "News Details";
    String GAN_NEWS_CATEGORIES = "News Categories";
    String GAN_LINKS = "External Links";
    String GAN_DELETE_MY_ACCOUNT = "Delete My Account";
    String GAN_TERMS_AND_CONDITIONS = "Terms And Conditions";
    String GAN_REQUEST_ACCOUNT_INFO = "Request Account Info";
    String GAN_SETTINGS = "App Settings";
    String GAN_ALL_CONTACTS = "All Contacts";
    String GAN_CONTACT_ENTITY = "Contact Entity View";
    /**
     * This value starts with a lower-case c, and String.equals and startsWith are case-sensitive,
     * so it does not match "Contacts Profile View".
     */
    String GAN_CONTACTS_PROFILE = "contacts Profile View";
    String GAN_MORE = "More Features View";
    /**
     * Several pairs split a list and its detail view by plural and singular name, for example
     * GAN_POLLS "Polls" against GAN_POLL "Poll Details", and likewise GAN_DUES/GAN_DUE and
     * GAN_DEALS/GAN_DEAL.
     */
    String GAN_POLLS = "Polls";
    String GAN_POLL = "Poll Details";
    String GAN_POLLS_ARCHIVED = "Archived Polls";
    String GAN_COMPANIES = "Companies";
    String GAN_ENTITIY_SCREEN = "Entity Screen";
    String GAN_ENTITY_COMPANY = "Company / Entity Detail";
    String GAN_ENTITY_EVENT = "Event Details";
    String GAN_ENTITY_MENTOR = "Mentor Details";
    String GAN_ENTITY_CLASS = "Class Details";
    String GAN_ENTITY_DONATE = "Donate Details";
    String GAN_CONNECT_SCREEN = "Connect Screen";
    String GAN_CONNECT_PENDING_SCREEN = "Connect Pending Screen";
    String GAN_DISCUSSIONS_SCREEN = "Discussions Screen";
    String GAN_DISCUSSION_TOPICS_SCREEN = "Discussion Topics Screen";
    String GAN_ADD_DISCUSSION = "Add Discussion Screen";
    String GAN_REPORT_DISCUSSION_SCREEN = "Report Discussion Screen";
    String GAN_EVENTS = "Events";
    String GAN_EVENTS_MY_EVENTS = "My Events";
    String GAN_EVENTS_ARCHIVED_EVENTS = "Archived Events";
    /**
     * endsWith("Chat") matches the five values from GAN_CHAT_ONE_TO_ONE through GAN_CHAT_MEDIA,
     * but not this "Chats View" nor GAN_GROUP_INFO, whose text is "Chat Group Info".
     */
    String GAN_CHATS = "Chats View";
    String GAN_CHAT_ONE_TO_ONE = "One to One Chat";
    String GAN_CHAT_GROUP = "Group Chat";
    String GAN_CHAT_CHANNEL = "Channel Chat";
    String GAN_CHAT_DISCUSSION = "Discussion Chat";
    String GAN_CHAT_MEDIA = "Media Chat";
    String GAN_GROUP_INFO = "Chat Group Info";
    String GAN_NEW_GROUP = "New Group View";
    String GAN_SWITCHER = "Community Switcher";
    /**
     * Every value from here through GAN_FOOD_DELIVERY_CHECKOUT begins with "Food Delivery", so a
     * startsWith test on that text selects the whole group of ten.
     */
    String GAN_FOOD_DELIVERY = "Food Delivery - Restaurants";
    String GAN_FOOD_DELIVERY_ADDRESSES = "Food Delivery My Addresses";
    String GAN_FOOD_DELIVERY_RESTAURANT = "Food Delivery Restaurant Details";
    String GAN_FOOD_DELIVERY_RESTAURANT_MENU_CATEGORY_ITEM = "Food Delivery Restaurant Menu Item";
    String GAN_FOOD_DELIVERY_RESTAURANT_MENU_CATEGORY = "Food Delivery Restaurant Menu Category Details";
    String GAN_FOOD_DELIVERY_RESTAURANT_MENU = "Food Delivery Restaurant Menu Categories";
    String GAN_FOOD_DELIVERY_ITEMS = "Food Delivery Items Screen";
    String GAN_FOOD_DELIVERY_ADDRESSES_NEW = "Food Delivery Add Address";
    String GAN_FOOD_DELIVERY_ORDERS = "Food Delivery My Orders";
    String GAN_FOOD_DELIVERY_CHECKOUT = "Food Delivery Checkout";
    String GAN_DUES = "Dues";
    String GAN_DUE = "Due Details";
    String GAN_ACCOUNT_DATA = "Account Data";
    String GAN_CREDIT_CARDS = "Credit Cards List";
    String GAN_PAYMENT_METHOD = "Payment Method List";
    /**
     * Like the six GAN_ACTION_ constants further down, this text ends in "Action".
     */
    String GAN_ACTION_PAY_MERCHANT = "Pay Merchant Action";
    String GAN_DS_VISITOR = "Visitor Registration";
    String GAN_IOT = "IoT Screen";
    /**
     * This value ends in a space, hyphen and space, so appending a suffix such as "Plumbing"
     * yields "Forms List View - Plumbing"; the HANDYMAN constants all carry Form wording in their
     * text.
     */
    String GAN_HANDYMAN = "Forms List View - ";
    String GAN_HANDYMAN_ISSUES_ARCHIVED = "Forms - Archived";
    String GAN_HANDYMAN_ISSUES_REPORTED = "Forms - Reported";
    /**
     * Unlike GAN_HANDYMAN, this text ends with a hyphen and no space, so an appended suffix
     * follows the hyphen directly, as in "Submit New Form -Plumbing".
     */
    String GAN_HANDYMAN_NEW = "Submit New Form -";
    String GAN_HANDYMAN_ISSUE = "Single Form Details";
    String GAN_HANDYMAN_ISSUE_COMMENTS = "Form Comments";
    String GAN_ACTION_OPEN_DOOR = "Open Door Action";
    String GAN_ACTION_GRANT_WIFI = "Grant Wifi Action";
    String GAN_ACTION_ACCESS_CODE = "Access Code Action";
    String GAN_ACTION_PREPARE_VALET = "Prepare Valet Action";
    String GAN_ACTION_HANDOVER_VALET = "Handover Valet Action";
    String GAN_ACTION_DROPOFF_VALET = "Dropoff Valet Action";
    /**
     * Five login labels start with "Login"; GAN_LOGIN_REGISTER, whose text is "Register Account",
     * does not, so a startsWith("Login") filter misses it.
     */
    String GAN_LOGIN_NO_ACCESS = "Login No Access";
    String GAN_LOGIN_SCREEN = "Login Screen";
    String GAN_LOGIN_EMAIL = "Login Email";
    String GAN_LOGIN_PASSWORD = "Login Password";
    String GAN_LOGIN_ACCESS_CODE = "Login Access Code";
    String GAN_LOGIN_REGISTER = "Register Account";
    String GAN_CHANGE_PASSWORD = "Change Password";
    String GAN_CLASSES = "Classes";
    String GAN_MENTORS = "Mentors";
    String GAN_BLOCKED_USERS = "Blocked Users Screen";
    String GAN_ALL_SUBMISSIONS_VIEW = "All Submissions View";
    String GAN_FEED = "Feed View";
    String GAN_FEED_MY_POSTS = "My Feed Posts View";
    String GAN_FEED_SEARCH_SCREEN = "Feed Search Screen";
    String GAN_BOOKING_FILTER = "Bookings Filter View";
    String GAN_BOOKING_MYBOOKINGS = "My Bookings";
    String GAN_BOOKING_BOOKING = "Booking Details";
    String GAN_NUMBERS = "Phone Numbers";
    String GAN_PAGINATED_CONTACTS = "Paginated Contacts View";
    String GAN_CONTACTS = "Contacts List View";
    String GAN_LEAVE_REQUEST_MY_REQUESTS = "My Leave Requests Screen";
    String GAN_LEAVE_REQUEST_VIEW_ENTITLEMENT = "Leave Request View Entitlement";
    String GAN_LEAVE_REQUEST_REQUEST_LEAVE = "Request Leave View";
    String GAN_LEAVE_REQUEST_ALL_REQUESTS = "Leave Request All Requests";
    String GAN_LEAVE_REQUEST_DETAILS = "Leave Request Details";
    String GAN_PREVIEW_IMAGE = "Preview Image View";
    String GAN_CORPORATE_CONTACTS_SCREEN = "Corporate Contacts Screen";
    /**
     * startsWith("Leave Request") matches this value and three others, "Leave Request View
     * Entitlement", "Leave Request All Requests" and "Leave Request Details", but misses "My Leave
     * Requests Screen" and "Request Leave View".
     */
    String GAN_LEAVE_REQUEST = "Leave Request";
    String GAN_TALK_TO_US = "Talk To Us View";
    String GAN_SUGGESTION_BOX = "Suggestion Box";
    String GAN_SUGGESTION_BOX_RECEIVED_FEEDBACKS = "Suggestion Box - Received Feedbacks";
    String GAN_NEW_MEETING_ROOM = "New Meeting Room";
    String GAN_MARKETPLACE_SCREEN = "Marketplace Screen";
    String GAN_MARKETPLACE_MY_REQUESTS = "Marketplace - My Requests View";
    String GAN_VISIT_REQUEST = "Visit Request";
    String GAN_DONATE_FORM = "Donate Form";
    String GAN_DONATION_LIST = "Donation List";
    String GAN_RECURRING_DONATIONS = "Recurring Donations List";
    /**
     * Four of the visit-management values begin with "Visit Management"; GAN_ADD_VISIT_MANAGEMENT
     * begins with "Add", and GAN_VISIT_REQUEST above is the separate text "Visit Request".
     */
    String GAN_VISIT_MANAGEMENT = "Visit Management";
    String GAN_ADD_VISIT_MANAGEMENT = "Add Visit Management";
    String GAN_VISIT_MANAGEMENT_QR_CODE = "Visit Management QR Code";
    String GAN_VISIT_MANAGEMENT_SUBMITTED = "Visit Management Submitted";
    String GAN_VISIT_MANAGEMENT_HISTORY = "Visit Management History";
    String GAN_ADD_EXISTING_VISITOR = "Add Exisiting Visitor";
    String GAN_ADD_NEW_VISITOR = "Add New Visitor";
    String GAN_ADD_NEW_VEHICLE = "Add New Vehicle";
    String GAN_ADD_EXISTING_VEHICLE = "Add Exisiting Vehicle";
    String GAN_SELECT_FORM_CATEGORY = "Select Form Category";
    String GAN_LANDLORD_SCREEN = "Landlord Screen";
    String GAN_LANDLORD_PAYMENTS_SCREEN = "Landlord Payments Screen";
    String GAN_LANDLORD_DUES_SCREEN = "Landlord Dues Screen";
    String GAN_LANDLORD_UNITS_SCREEN = "Landlord Units Screen";
    String GAN_REFERRAL_SCREEN = "Referral Screen";
    String GAN_REDEEM_GIFTS_SCREEN = "Redeem Gifts Screen";
    String GAN_REDEEMED_GIFTS_SCREEN = "Redeemed Gifts Screen";
    String GAN_DEALS = "Deals";
    String GAN_DEAL = "Deal Details";
    String GAN_SELECT_PAYMENT_SCREEN = "Select Payment Screen";
    /**
     * Six coworking values begin with "Coworking"; the two invitee screens, "Add External Invitee
     * Screen" and "Add From Members Screen", carry no such prefix though their constant names do.
     */
    String GAN_COWORKING_SCREEN = "Coworking Screen";
    String GAN_COWORKING_BOOK_SCREEN = "Coworking Book Screen";
    String GAN_COWORKING_BOOKING_DETAILS_SCREEN = "Coworking Booking Details Screen";
    String GAN_COWORKING_ADD_EXTERNAL_INVITEE_SCREEN = "Add External Invitee Screen";
    String GAN_COWORKING_ADD_FROM_MEMBERS = "Add From Members Screen";
    String GAN_COWORKING_BOOK_TIME_SCREEN = "Coworking Book Time Screen";
    String GAN_COWORKING_SELECT_SUBRESOURCE_SCREEN = "Coworking Select Subresource Screen";
    String GAN_COWORKING_BOOKMARKS_SCREEN = "Coworking Bookmarks Screen";
    String GAN_ARCHIVED_TASKS_SCREEN = "Archived Tasks Screen";
    String GAN_LEASE_SCREEN = "Lease Screen";
    String GAN_LEASE_PAYMENTS_SCREEN = "Lease Payments Screen";
    String GAN_FORMS_SCREEN = "Forms Screen";
    String GAN_COMMENTS_SCREEN = "Comments Screen";
    String GAN_WALLET_SCREEN = "Wallet Screen";
    String GAN_LEASE_PAYMENT_DETAILS_SCREEN = "Lease Payment Details Screen";
    String GAN_LEASE_MEMBERS_SCREEN = "Lease Members Screen";
    String GAN_ADD_LEASE_MEMBER_SCREEN = "Add Lease Member Screen";
    String GAN_ATTENDANCE_SCREEN = "Attendance Screen";
    String GAN_INVOICES_SCREEN = "Invoices Screen";
    String GAN_LEASE_UNIT_SCREEN = "Lease Unit Screen";
    String GAN_SIGN_LEASE_SCREEN = "Sign Lease Screen";
    String GAN_ID_CARD_SCREEN = "ID Card Screen";
    String GAN_POWER_STATE_SCREEN = "Power State Screen";
    String GAN_ATTACHMENTS_SCREEN = "Attachments Screen";
    String GAN_SAVE_BILLING_ADDRESS = "Save Billing Addresses Screen";
    String GAN_BILLING_ADDRESS = "Billing Addresses Screen";
    String GAN_INVOICE_DETAILS_SCREEN = "Invoice Details Screen";
    String GAN_UPLOAD_INVOICE_DOCUMENTS_SCREEN = "Upload Invoice Documents Screen";
    String GAN_PROOFS_OF_PAYMENT_SCREEN = "Proofs of Payment Screen";
    String GAN_REJECT_INVOICE_SCREEN = "Reject Invoice Screen";
    String GAN_UPLOAD_DOCUMENTS_SCREEN = "Upload Documents Screen";
    String GAN_NOTIFICATIONS_SCREEN = "Notifications Screen";
    String GAN_PHONE_AUTHENTICATION = "Phone Authentication Screen";
    String GAN_OTP_SCREEN = "OTP Screen";
    String GAN_USER_PROFILE_SCREEN = "User Profile Screen";
    String GAN_MORE_SCREEN = "More Screen";
    String GAN_FOLLOWERS_SCREEN = "Followers Screen";
    String GAN_FOLLOWEES_SCREEN = "Followees Screen";
    String GAN_TRIPS = "Trips Screen";
    String GAN_TRIPS_PER_CATEGORY = "Trips Per Category Screen";
    /**
     * Seven of the ten GAN_SUBSCRIPTION_ values begin with "Subscription";
     * GAN_SUBSCRIPTION_MY_SUBSCRIPTIONS and GAN_SUBSCRIPTION_MY_SUBSCRIPTION begin with "My", and
     * GAN_SUBSCRIPTION_INDIVIDUAL_SUBSCRIBE begins with "Subscribe to".
     */
    String GAN_SUBSCRIPTION_MAIN = "Subscription Main View";
    String GAN_SUBSCRIPTION_BUNDLES_INFO = "Subscription Bundles Info View";
    String GAN_SUBSCRIPTION_BUNDLE_DYNAMIC = "Subscription Bundle Dynamic View";
    String GAN_SURVEY = "Survey Poll";
    String GAN_SURVEY_INFO = "Survey Info View";
    String GAN_SUBSCRIPTION_MY_SUBSCRIPTIONS = "My Subsriptions View";
    String GAN_SUBSCRIPTION_MY_SUBSCRIPTION = "My Subscription View";
    String GAN_SUBSCRIPTION_USER_CONSUMPTION = "Subscription User Consumption Screen";
    String GAN_SUBSCRIPTION_INDIVIDUAL_SUBSCRIBE = "Subscribe to Individual Sub View";
    String GAN_SUBSCRIPTION_CONTACTS = "Subscription Contacts Screen";
    String GAN_SUBSCRIPTION_FOCAL_GROUPS = "Subscription Focal Groups Screen";
    String GAN_SUBSCRIPTION_MANAGE_USERS = "Subscription Manage Users Screen";
    String GAN_TASKS_SCREEN = "Tasks Screen";
    String GAN_TEAM_REQUESTS_SCREEN = "Team Requests";
    /**
     * GAN_ACTIVITY_SCREEN ("Activity Screen") and GAN_MY_ACTIVITY_SCREEN ("My Activity Screen")
     * are different labels, as are GAN_MORE and GAN_MORE_SCREEN.
     */
    String GAN_ACTIVITY_SCREEN = "Activity Screen";

}
