/*
 * Holds fixed display labels for the app's screens and a lookup table that turns component names
 * into those labels. The companion object first defines one string property per screen, grouped by
 * feature. It then builds one read-only map whose keys are component names such as
 * "LauncherActivity" or "NewsFragment" and whose values are those properties. A lookup by key
 * returns the label, or null when the name has no entry. Several keys can point at the same label,
 * so one label may stand for more than one component.
 */
package mobi.ixtevan.raylibrary.analytics

class AnalyticsScreenName {
    /**
     * Companion properties are initialized once, in the order they are declared, when the
     * companion is first used. That order is why the map comes last: its entries read these
     * labels, so moving it above them would break those reads.
     */
    companion object {

        // launcher
        val LAUNCHER_SCREEN = "Launcher Screen"
        /**
         * Reached from the map key "RayMediaPickerActivity", while LAUNCHER_SCREEN above is
         * reached from "LauncherActivity".
         */
        val MEDIA_PICKER_SCREEN = "Media Picker Screen"
        /**
         * Reached from "ImageZoomInOutActivity". Labels are compared exactly wherever they are
         * matched, so changing the text here changes what every key that points to it yields.
         */
        val IMAGE_ZOOM_SCREEN = "Image Zoom in/out  Screen"

        // news and public apps
        val NEWS = "News"
        /**
         * NEWS above is the value for two keys, "NewsFragment" and "NewsViewPager", so both
         * produce "News". This label is reached from "NewsDetailsFragment".
         */
        val NEWS_DETAILS = "News Details"
        /**
         * Reached from "FrequentContactsFragment". The key and the label share no words, so find
         * entries by searching the map's values rather than guessing the key from the label.
         */
        val NUMBERS = "Phone Numbers"
        val LINKS = "External Links"
        /**
         * Reached from "CommunitySwitcherActivity".
         */
        val SWITCHER = "Community Switcher"

        // community
        val COMMUNITY_PROFILE = "Community Profile Screen"
        /**
         * Reached from "ViewMembersActivity", while COMMUNITY_PROFILE above is reached from
         * "CommunityProfileActivity".
         */
        val COMMUNITY_MEMBERS = "Community Members Screen"

        // chat
        val CHATS = "Chats View"
        /**
         * Reached from "CreateGroupActivity". CHATS above comes from "ChatsFragment", a key
         * distinct from "ChatFragment", which leads to CHAT_VIEW.
         */
        val NEW_GROUP = "New Group View"
        val GROUP_INFO = "Chat Group Info"
        val CHAT_WITH_CONNECT_SCREEN = "Chat with Connect Screen"
        /**
         * Reached from "ConnectPendingFragment". Keys match whole strings, so this key and
         * "ConnectFragment" for CHAT_CONNECTIONS never collide despite the shared prefix.
         */
        val CHAT_PENDING_CONNECTIONS = "Chat Pending Connections"
        val CHAT_CONNECTIONS = "Chat Connections"
        /**
         * Value for both "ChatActivity" and "ChatFragment", so either component yields "Chat".
         */
        val CHAT_VIEW = "Chat"

        // profile
        val MY_PROFILE = "My Profile Screen"
        /**
         * Reached from "MyProfileSettingsFragment". MY_PROFILE above comes from
         * "MyProfileFragment".
         */
        val MY_PROFILE_SETTINGS = "My Profile Settings Screen"
        /**
         * Reached from "WalletSecuritySettingsActivity".
         */
        val MAIN_PAYMENTS_SETTINGS_SCREEN = "Main Payments Settings Screen"
        /**
         * Value for both "RayProfileActivity" and "EditProfileActivity", so viewing and editing a
         * profile yield the same "My Profile" text. MY_PROFILE, with its longer "My Profile
         * Screen" text, stays a separate label.
         */
        val PROFILE = "My Profile"

        // dues
        val DUE = "Due Details"
        /**
         * Value for both "DuesFragment" and "DuesCategoriesFragment". DUE above comes from
         * "DuesDetailsActivity".
         */
        val DUES = "Dues"
        /**
         * Its key, "DuePaymentSuccess", has no Activity or Fragment suffix, unlike most keys in
         * the map.
         */
        val DUE_PAYMENT_SUCCESS = "Due Payment Success"
        val DUE_CREDIT_CARD_PAYMENT = "Due Pay with Credit Card"
        val DUE_PAYMENT_METHOD = "Due Payment Method"

        // polls
        val POLLS = "Polls"
        /**
         * Reached from "ArchivedSurveysActivity". POLLS above comes from "PollsSurveysFragment",
         * so the polls labels are keyed by survey component names.
         */
        val POLLS_ARCHIVED = "Archived Polls"
        /**
         * Reached from "SurveyQuestionsActivity".
         */
        val POLL = "Poll Details"
        /**
         * Reached from "SurveyIntroActivity".
         */
        val SURVEY_INFO = "Survey Info View"

        // booking
        val BOOKING_MY_BOOKINGS = "My Bookings"
        /**
         * Value for both "MeetingRoomProfileActivity" and "NewMeetingRoomFragment".
         * BOOKING_MY_BOOKINGS above comes from "MyBookingsActivity", which differs from
         * "MyBookingsFragment", the key for COWORKING_BOOKINGS.
         */
        val BOOKING_BOOKING = "Booking Details"
        val BOOKING_OPTIONS = "Select Booking Option Screen"
        val BOOKING_INVITEES_EMAIL = "Booking Invitee Email View"
        val BOOKING_SELECT_USERS = "Booking Select Users"
        /**
         * Reached from "BookingCategoriesFragment".
         */
        val BOOKING_FILTER = "Bookings Filter View"
        val BOOKING_SUCCESS = "Booking Success Screen"

        // deal
        val DEAL = "Deal Details"
        /**
         * Value for both "DealsFragment" and "DealsCategoriesFragment". DEAL above comes from
         * "DealDetailsActivity".
         */
        val DEALS = "Deals"
        val DEALS_CODE = "Deals Code"

        // food delivery
        val FOOD_DELIVERY = "Food Delivery - Restaurants"
        val FOOD_DELIVERY_RESTAURANT = "Food Delivery Restaurant Details"
        /**
         * Value for both "OrderMenuActivity" and "FoodItemsFragment". FOOD_DELIVERY_RESTAURANT
         * above comes from "FoodRestaurantDetails".
         */
        val FOOD_DELIVERY_RESTAURANT_MENU = "Food Delivery Restaurant Menu Categories"
        val FOOD_DELIVERY_RESTAURANT_MENU_CATEGORY_ITEM = "Food Delivery Restaurant Menu Item"
        val FOOD_DELIVERY_CHECKOUT = "Food Delivery Checkout"
        val FOOD_DELIVERY_ADDRESSES = "Food Delivery My Addresses"
        val FOOD_DELIVERY_ORDERS = "Food Delivery My Orders"
        /**
         * Reached from "BddSelectLocationActivity".
         */
        val FOOD_DELIVERY_ADDRESSES_NEW = "Food Delivery Add Address"
        /**
         * Reached from "BddLocationsListActivity".
         */
        val FOOD_DELIVERY_DOMAIN_LOCATIONS = "Food Delivery Domain Locations"
        val FOOD_DELIVERY_PAYMENT_METHODS = "Food Delivery Payment Methods"
        val FOOD_DELIVERY_PAY_NEW_CREDIT = "Food Delivery Pay with New Credit Card"

        // visit management
        val PROFILE_SELECTOR = "Profile Selector"
        /**
         * Reached from "AddVisitorFragment". PROFILE_SELECTOR above is the value for
         * "ListItemsWithSelectionFragment".
         */
        val ADD_NEW_VISITOR = "Add New Visitor"
        val VISIT_MANAGEMENT = "Visit Management"
        /**
         * Reached from "VisitDetailsFragment".
         */
        val VISIT_MANAGEMENT_SUBMITTED = "Visit Management Submitted"
        val ADD_VISIT_MANAGEMENT = "Add Visit Management"
        val ADD_NEW_VEHICLE = "Add New Vehicle"

        // suggestion box
        val SUGGESTION_BOX = "Suggestion Box"
        /**
         * Reached from "ReceivedSuggestionListActivity". SUGGESTION_BOX above comes from
         * "SuggestionBoxFragment".
         */
        val SUGGESTION_BOX_RECEIVED_FEEDBACK = "Suggestion Box - Received Feedback"
        val SUGGESTION_MESSAGE_SCREEN = "Suggestion Message View"

        // home
        val HOME = "Home Screen"
        /**
         * Reached from "QuickActionsActivity". HOME above comes from "HomeFragment".
         */
        val HOME_ACTIONS = "Actions Screen"


        // login
        val LOGIN_EMAIL = "Login Email"
        /**
         * Reached from "LoginPasswordFragment". LOGIN_EMAIL above is the value for both
         * "LoginActivity" and "LoginFragment".
         */
        val LOGIN_PASSWORD = "Login Password"
        val LOGIN_NO_ACCESS = "Login No Access"
        val LOGIN_ACCESS_CODE = "Login Access Code"
        val LOGIN_REGISTER = "Register Account"
        /**
         * Reached from "WalletBiometricActivity".
         */
        val BIOMETRIC_LOGIN_SCREEN = "Biometric Login Screen"
        val OTP_SCREEN = "OTP Screen"
        val PHONE_AUTHENTICATION = "Phone Authentication Screen"

        // payment
        val PAYMENT_METHOD = "Payment Method List"
        /**
         * Reached from "CreditCardActivity". PAYMENT_METHOD above is the value for both
         * "PaymentMethodActivity" and "SelectPaymentFragment".
         */
        val CREDIT_CARDS = "Credit Cards List"
        val PAY_WITH_NEW_CARD_SCREEN = "Pay with a New Card Screen"
        /**
         * Reached from "CreditCardWebViewActivity".
         */
        val ADD_CREDIT_CARD = "Add Credit Card"

        // subscription
        val SUBSCRIPTION_MAIN = "Subscription Main View"
        /**
         * Reached from "UserSubscriptionsActivity". SUBSCRIPTION_MAIN above is the value for both
         * "AvailableSubscriptionsActivity" and "AvailableSubscriptionsFragment".
         */
        val SUBSCRIPTION_MY_SUBSCRIPTIONS = "My Subsriptions View"
        val SUBSCRIPTION_MY_SUBSCRIPTION = "My Subscription View"
        val SUBSCRIPTION_INDIVIDUAL_SUBSCRIBE = "Subscribe to Individual Sub View"
        val SUBSCRIPTION_BUNDLES_RECEIPTS = "Subscription Bundles Info View"
        /**
         * Reached from "SubscriptionPaymentSuccessActivity".
         */
        val SUBSCRIPTION_RECEIPT = "Subscription Receipt View"
        /**
         * Value for both "SubscriptionCategoryFragment" and "SubscriptionCategoryBundlesActivity".
         */
        val SUBSCRIPTION_BUNDLES_INFO = "Subscription Bundles Info View"
        val SUBSCRIPTION_SELECT_PAYMENT = "Subscription Select Payment Screen"
        val ARCHIVED_SUBSCRIPTIONS_SCREEN = "Archived Subscriptions View"
        val ARCHIVED_SUBSCRIPTION_SCREEN = "One Archived Subscription View"
        val SUBSCRIPTION_MANAGE_USERS = "Subscription Manage Users Screen"
        /**
         * Reached from "SubscriptionModelsActivity".
         */
        val SUBSCRIPTION_BUNDLE_DYNAMIC = "Subscription Bundle Dynamic View"
        val SUBSCRIPTION_USER_CONSUMPTION = "Subscription User Consumption Screen"
        val SUBSCRIPTION_FOCAL_GROUPS = "Subscription Focal Groups Screen"
        val SUBSCRIPTION_CONTACTS = "Subscription Contacts Screen"
        /**
         * Reached from "MyPerksSubscriptionActivity".
         */
        val MY_SUBSCRIPTIONS_AND_PERKS = "My Subscriptions And Perks"

        // delete account
        val ACCOUNT_DATA = "Account Data"
        /**
         * Reached from "RequestAccountInfoActivity". ACCOUNT_DATA above comes from
         * "AccountDataActivity".
         */
        val REQUEST_ACCOUNT_INFO = "Request Account Info"
        val DELETE_MY_ACCOUNT = "Delete My Account"
        /**
         * Reached from "ConfirmDeleteAccountActivity".
         */
        val CONFIRM_DELETE_MY_ACCOUNT = "Confirm Delete My Account Screen"

        // password
        val CHANGE_PASSWORD = "Change Password"
        /**
         * Reached from "ForgotPasswordFragment". CHANGE_PASSWORD above comes from
         * "ChangePasswordActivity".
         */
        val FORGOT_PASSWORD_SCREEN = "Forgot Password View"
        /**
         * Reached from "RecoverCodeFragment".
         */
        val RECOVERY_CODE_SCREEN = "Recovery Code View"

        // event
        val EVENTS_MY_EVENTS = "My Events"
        /**
         * Reached from "ArchivedEventsActivity".
         */
        val EVENTS_ARCHIVED_EVENTS = "Archived Events"
        /**
         * Value for both "EventsFragment" and "EventsCategoriesFragment".
         */
        val EVENTS = "Events"
        /**
         * Reached from "EventDetailsActivity".
         */
        val ENTITY_EVENT = "Event Details"

        // leave
        val LEAVE_REQUEST_DETAILS = "Leave Request Details"
        /**
         * Reached from "RequestArchiveActivity".
         */
        val LEAVES_ARCHIVE = "Leave Archived Requests Screen"
        val LEAVE_REQUEST_REQUEST_LEAVE = "Request Leave View"
        val LEAVE_REQUEST_REQUEST_PICK_DAYS = "Request Leave Pick Days Screen"
        /**
         * Reached from "EntitlementRequestsFragment".
         */
        val LEAVE_REQUEST_VIEW_ENTITLEMENT = "Leave Request View Entitlement"
        val LEAVE_REQUEST = "Leave Request"
        /**
         * Value for both "MyRequestsFragment" and "TeamRequestsFragment", so the two request lists
         * yield one label.
         */
        val LEAVE_REQUEST_ALL_REQUESTS = "Leave Request All Requests"

        // feed
        val ADD_FEED_POST_SCREEN = "Add Feed Post Screen"
        /**
         * Reached from "RecentsFragment". "MyRecentsFragment" is a different key and leads to
         * MY_ACTIVITY_SCREEN instead.
         */
        val FEED = "Feed View"
        val FOLLOWERS_FOLLOWINGS = "Followers Followings"
        /**
         * Value for both "CommentsActivity" and "CommentsFragment".
         */
        val COMMENTS_SCREEN = "Comments Screen"
        val ADD_THREAD_COMMENT = "Add Thread Comment View"
        val FEED_SEARCH = "Feed Search"
        val FEED_REPORT = "Feed Report"
        /**
         * Reached from "UserPostsFragment".
         */
        val FEED_PROFILE = "Feed User Profile"
        val FEED_LIKES = "Feed Likes List Screen"

        // blocked users
        val BLOCKED_USERS = "Blocked Users"

        // talk to us
        val TALK_TO_US = "Talk To Us View"
        /**
         * Reached from "AllContactsFragment". TALK_TO_US above comes from "TalkToUsActivity".
         */
        val ALL_CONTACTS = "All Contacts"
        /**
         * Reached from "ContactsListActivity".
         */
        val CONTACTS = "Contacts List View"

        // attendance
        val ATTENDANCE_SCREEN = "Attendance Screen"

        // landlord and units
        val LANDLORD_SCREEN = "Landlord Screen"
        /**
         * Reached from "LandlordUnitsFragment". LANDLORD_SCREEN above comes from
         * "LandlordFragment".
         */
        val LANDLORD_UNITS_SCREEN = "Landlord Units Screen"

        // coworking
        val COWORKING = "Coworking Screen"
        /**
         * Reached from "SubResourcesFragment". COWORKING above comes from "CoworkingFragment".
         */
        val COWORKING_SUBRESOURCES_LIST = "Coworking Subresources List"
        /**
         * Value for both "MyBookingsFragment" and "MyBookingCategoryFragment". The Fragment or
         * Activity suffix matters: "MyBookingsActivity" yields "My Bookings", not this label.
         */
        val COWORKING_BOOKINGS = "Coworking Bookings"
        val COWORKING_BOOK = "Coworking Book"
        val COWORKING_BOOKING_DETAILS = "Coworking Booking Details"
        val COWORKING_ADD_EXTERNAL_INVITEE = "Coworking Add External Invitee Screen"
        /**
         * Reached from "BookmarksFragment".
         */
        val COWORKING_ALL_BOOKMARKS_SCREEN = "Coworking Bookmarks Screen"

        // iot
        val IOT = "IOT Control"

        // referral
        val REFERRAL_SCREEN = "Referral Screen"

        // stays
        val STAYS_CLAIM = "Stays Claim Reservation"
        /**
         * Value for three keys: "TripBookingsActivity", "TripBookingsFragment" and
         * "TripBookingsPerCategoryFragment".
         */
        val STAYS_LIST = "Stays List"
        val STAYS_DETAILS = "Stay Detail"
        /**
         * Reached from "TripBookingBalanceActivity".
         */
        val STAYS_BALANCE = "Stays Global Balance"
        val STAYS_UPLOAD_DOCUMENT = "Stays Upload Document"
        val STAYS_COMPANIONS = "Stays Companions"

        // discussions
        val DISCUSSIONS_SCREEN = "Discussions Screen"
        /**
         * Reached from "DiscussionTopicsFragment".
         */
        val DISCUSSION_TOPICS_SCREEN = "Discussion Topics Screen"
        val ADD_DISCUSSION = "Add Discussion View"

        // invoices
        val INVOICES = "Invoices List"
        /**
         * Value for three keys: "InvoiceDetailsFragment", "InvoiceDetailsPagerFragment" and
         * "InvoicePaymentsPagerFragment".
         */
        val INVOICE_DETAILS = "Invoice Details"
        val INVOICE_REJECTION_REASON = "Invoice Rejection Reason"
        /**
         * Reached from "ProofsOfPaymentFragment".
         */
        val INVOICE_PROOF_PAYMENT = "Invoice Proofs of Payment Screen"

        // marketplace
        val MARKETPLACE_SCREEN = "Marketplace Screen"
        /**
         * Reached from "MarketplaceRequestsFragment".
         */
        val MARKETPLACE_MY_REQUESTS = "Marketplace - My Requests View"

        // forms (handy man now)
        val HANDYMAN = "Forms Categories List View"
        /**
         * Reached from "MyFormsActivity". HANDYMAN above is the value for both
         * "FormsCategoriesFragment" and "FormsFragment".
         */
        val HANDYMAN_ISSUES_REPORTED = "Forms - Reported"
        val HANDYMAN_ISSUE = "Single Form Details"
        val HANDYMAN_SUCCESS_SUBMISSION = "New Form Submitted Successfully Screen"
        val HANDYMAN_NEW = "Submit New Form"
        /**
         * Reached from "SelectCategoryFragment".
         */
        val FORM_CATEGORIES = "Form Categories"
        /**
         * Reached from "AllRequestsFragment".
         */
        val ALL_SUBMISSIONS_VIEW = "All Submissions View"

        // my activity
        val MY_ACTIVITY_SCREEN = "My Activity Screen"
        /**
         * Reached from "NotificationsFragment". MY_ACTIVITY_SCREEN above comes from
         * "MyRecentsFragment".
         */
        val NOTIFICATIONS_SCREEN = "Notifications Screen"
        /**
         * Reached from "NotificationsFromBotFragment".
         */
        val BOT_ARCHIVED = "Bot Archived"

        // gifts
        val REDEEMED_GIFTS_SCREEN = "Redeemed Gifts Screen"
        /**
         * Value for both "RedeemGiftsActivity" and "RedeemGiftsFragment".
         */
        val REDEEM_GIFTS_SCREEN = "Redeem Gifts Screen"

        // image
        val PREVIEW_IMAGE = "Preview Image View"

        // policy
        val TERMS_AND_CONDITIONS = "Terms And Conditions"

        // success
        val SUCCESS_SCREEN = "Success Screen"

        /**
         * Lease labels. This one comes from "LeaseFragment", and the rest of this run is keyed by
         * Fragment names.
         */
        val LEASE_SCREEN = "Lease Screen"
        val LEASE_UNIT_SCREEN = "Lease Unit Screen"
        val SIGN_LEASE_SCREEN = "Sign Lease Screen"
        /**
         * Reached from "DisplayHtmlTextFragment".
         */
        val LEASE_TERMS_SCREEN = "Lease Terms Screen"
        val LEASE_UPLOAD_DOCUMENTS_SCREEN = "Upload Documents Screen"
        /**
         * Reached from "UploadInvoiceDocumentsFragment".
         */
        val LEASE_UPLOAD_INVOICE_DOCUMENTS_SCREEN = "Upload Lease Invoice Documents Screen"
        val LEASE_MEMBERS_SCREEN = "Lease Members Screen"
        val ADD_LEASE_MEMBER_SCREEN = "Add Lease Member Screen"

        // pin & finger
        val PIN_CODE_SCREEN = "Pin Code Screen"

        // billing
        val ADD_EDIT_BILLING_ADDRESS = "Add Edit Billing Address"
        /**
         * Reached from "BillingAddressFragment".
         */
        val BILLING_ADDRESSES = "Billing Addresses List"

        // printers
        val PRINTER_QUOTA = "Printer Quota"

        // electricity
        val ELECTRICITY_SOURCE = "Electricity Source"

        // corporate contacts
        val CORPORATE_CONTACTS_SCREEN = "Corporate Contacts Screen"
        /**
         * Reached from "CorporateContactActivity". CORPORATE_CONTACTS_SCREEN above comes from
         * "CorporateContactsFragment".
         */
        val CORPORATE_CONTACTS_INFO_VIEW = "Corporate Contacts Info View"

        // highlights
        val HIGHLIGHT_SCREEN = "Highlight Screen"

        // intro
        val INTRO_SCREEN = "Intro Screen"

        // map
        val LOCATION_PICKER_SCREEN = "Location Picker"

        // address info
        val ADDRESS_INFO_SCREEN = "Address Info View"

        // attachments
        val ATTACHMENTS_SCREEN = "Attachments Screen"

        // reserve tickets
        val RESERVE_TICKET_SCREEN = "Reserve Ticket View"

        // calendar
        val CALENDAR = "Calendar Screen"
        /**
         * Reached from "TimePickerFragment". CALENDAR above comes from "CalendarFragment".
         */
        val TIME_SLOT_PICKER = "Time Slot Picker"

        // mentor profile
        val MENTOR_ENTITY = "Mentor Profile Screen"

        // entity
        val ENTITY_SCREEN = "Entity Screen"

        // payment (3ds)
        val AUTH_3DS_VIEW = "Authenticate 3DS"

        // delivery
        val DELIVERY_PACKAGES = "Delivery Packages"
        /**
         * Reached from "DeliveryDetailsFragment".
         */
        val DELIVERY_PACKAGE_DETAIL = "Delivery Package Detail View"

        /**
         * Task labels. This one comes from "CreateAssignedTaskActivity", not from a key that names
         * "AddTask".
         */
        val ADD_TASK_SCREEN = "Add Task Screen"
        val EDIT_TASK_SCREEN = "Edit Task Screen"
        val ADD_TASK_ASSIGNEE_SCREEN = "Add Task Assignee Screen"
        /**
         * Value for both "ArchivedTaskActivity" and "ArchivedTaskListFragment".
         */
        val ARCHIVED_TASKS_LIST_SCREEN = "Archived Tasks List Screen"
        /**
         * Reached from "ArchivedTaskDetails", a key without a component-type suffix.
         */
        val ARCHIVED_TASK_DETAILS_SCREEN = "Archived Task Details Screen"

        // google maps
        val GOOGLE_MAPS_LOCATION_SCREEN = "Select Location from Google Maps"

        //Company Acc Profile
        val MY_COMPANY_SCREEN = "My Company Screen"
        /**
         * Reached from "CompaniesGeneralFragment".
         */
        val MY_COMPANY_GENRAL_SCREEN = "My Company General Screen"
        val MY_COMPANY_BILLING_SCREEN = "My Company Billing Screen"
        val VIEW_COMPANY_DETAILS_SCREEN = "View Company Details Screen"
        val EDIT_COMPANY_DETAILS_SCREEN = "Edit Company Details Screen"
        /**
         * Reached from "EditCompanyAddressDialogFragment".
         */
        val EDIT_COMPANY_ADDRESS_SCREEN = "Edit Company Address Screen"

        //Appointments
        val APPOINTMENTS_SCREEN = "Appointments Screen"
        /**
         * Reached from "UpcomingSchedulesFragment". APPOINTMENTS_SCREEN above comes from
         * "SchedulesFragment".
         */
        val APPOINTMENTS_UPCOMING_SCREEN = "Appointments Upcoming Screen"
        val APPOINTMENTS_PAST_SCREEN = "Appointments Past Screen"
        val APPOINTMENTS_DETAILS_SCREEN = "Appointment Details Screen"

        // security
        val SECURITY_VISITS_SCREEN = "Security Visits Screen"
        /**
         * Reached from "SecurityVisitDetailsFragment".
         */
        val SECURITY_VISITS_DETAILS_SCREEN = "Security Visit Details Screen"
        /**
         * Reached from "SecurityValetFragment".
         */
        val SECURITY_VALET_SCREEN = "Security Valet Screen"

        // security
        val LOCKER_ACCESS_SCREEN = "Lockers Access Screen"

        /**
         * Read-only map built by mapOf, which keeps entries in the order written; if a key were
         * written twice, the later value would win. Lookups are exact and case-sensitive, and get
         * returns null for a name with no entry. Many labels are shared: PREVIEW_IMAGE is the
         * value for "ImagePreviewActivity", "ZoomableCarouselActivity" and
         * "ZoomableCarouselFragment", and INTRO_SCREEN for both "IntroActivity" and
         * "TutorialActivity". Keys are plain strings, so renaming a component leaves its old key
         * here unless it is edited too.
         */
        val map: Map<String, String> = mapOf(
            "LauncherActivity" to LAUNCHER_SCREEN,
            "RayMediaPickerActivity" to MEDIA_PICKER_SCREEN,
            "ImageZoomInOutActivity" to IMAGE_ZOOM_SCREEN,
            "NewsFragment" to NEWS,
            "NewsViewPager" to NEWS,
            "NewsDetailsFragment" to NEWS_DETAILS,
            "FrequentContactsFragment" to NUMBERS,
            "ExternalLinksFragment" to LINKS,
            "CommunitySwitcherActivity" to SWITCHER,
            "CommunityProfileActivity" to COMMUNITY_PROFILE,
            "ViewMembersActivity" to COMMUNITY_MEMBERS,
            "ChatsFragment" to CHATS,
            "CreateGroupActivity" to NEW_GROUP,
            "GroupProfileActivity" to GROUP_INFO,
            "ConnectWithChatFragment" to CHAT_WITH_CONNECT_SCREEN,
            "ConnectPendingFragment" to CHAT_PENDING_CONNECTIONS,
            "ConnectFragment" to CHAT_CONNECTIONS,
            "ChatActivity" to CHAT_VIEW,
            "ChatFragment" to CHAT_VIEW,
            "MyProfileFragment" to MY_PROFILE,
            "MyProfileSettingsFragment" to MY_PROFILE_SETTINGS,
            "WalletSecuritySettingsActivity" to MAIN_PAYMENTS_SETTINGS_SCREEN,
            "RayProfileActivity" to PROFILE,
            "EditProfileActivity" to PROFILE,
            "DuesDetailsActivity" to DUE,
            "DuesFragment" to DUES,
            "DuesCategoriesFragment" to DUES,
            "DuePaymentSuccess" to DUE_PAYMENT_SUCCESS,
            "DuesCreditCardPaymentActivity" to DUE_CREDIT_CARD_PAYMENT,
            "DuesPaymentMethodActivity" to DUE_PAYMENT_METHOD,
            "PollsSurveysFragment" to POLLS,
            "ArchivedSurveysActivity" to POLLS_ARCHIVED,
            "SurveyQuestionsActivity" to POLL,
            "SurveyIntroActivity" to SURVEY_INFO,
            "MyBookingsActivity" to BOOKING_MY_BOOKINGS,
            "MeetingRoomProfileActivity" to BOOKING_BOOKING,
            "NewMeetingRoomFragment" to BOOKING_BOOKING,
            "SelectOptionsActivity" to BOOKING_OPTIONS,
            "AddEmailsActivity" to BOOKING_INVITEES_EMAIL,
            "SelectUsersActivity" to BOOKING_SELECT_USERS,
            "BookingCategoriesFragment" to BOOKING_FILTER,
            "CompletedBookingActivity" to BOOKING_SUCCESS,
            "DealDetailsActivity" to DEAL,
            "DealsFragment" to DEALS,
            "DealsCategoriesFragment" to DEALS,
            "DealCodeActivity" to DEALS_CODE,
            "RestaurantsFragment" to FOOD_DELIVERY,
            "FoodRestaurantDetails" to FOOD_DELIVERY_RESTAURANT,
            "OrderMenuActivity" to FOOD_DELIVERY_RESTAURANT_MENU,
            "FoodItemsFragment" to FOOD_DELIVERY_RESTAURANT_MENU,
            "MenuItemDetailsActivity" to FOOD_DELIVERY_RESTAURANT_MENU_CATEGORY_ITEM,
            "CheckOutActivity" to FOOD_DELIVERY_CHECKOUT,
            "ChooseAddressActivity" to FOOD_DELIVERY_ADDRESSES,
            "OrderStatusActivity" to FOOD_DELIVERY_ORDERS,
            "BddSelectLocationActivity" to FOOD_DELIVERY_ADDRESSES_NEW,
            "BddLocationsListActivity" to FOOD_DELIVERY_DOMAIN_LOCATIONS,
            "RestaurantPaymentMethodActivity" to FOOD_DELIVERY_PAYMENT_METHODS,
            "RestaurantCreditCardPaymentActivity" to FOOD_DELIVERY_PAY_NEW_CREDIT,
            "ListItemsWithSelectionFragment" to PROFILE_SELECTOR,
            "AddVisitorFragment" to ADD_NEW_VISITOR,
            "VisitManagementFragment" to VISIT_MANAGEMENT,
            "VisitDetailsFragment" to VISIT_MANAGEMENT_SUBMITTED,
            "AddVisitFragment" to ADD_VISIT_MANAGEMENT,
            "AddVehicleFragment" to ADD_NEW_VEHICLE,
            "SuggestionBoxFragment" to SUGGESTION_BOX,
            "ReceivedSuggestionListActivity" to SUGGESTION_BOX_RECEIVED_FEEDBACK,
            "SuggestionItemActivity" to SUGGESTION_MESSAGE_SCREEN,
            "HomeFragment" to HOME,
            "QuickActionsActivity" to HOME_ACTIONS,
            "LoginActivity" to LOGIN_EMAIL,
            "LoginFragment" to LOGIN_EMAIL,
            "LoginPasswordFragment" to LOGIN_PASSWORD,
            "LoginBlockedActivity" to LOGIN_NO_ACCESS,
            "LoginCodeFragment" to LOGIN_ACCESS_CODE,
            "LoginRegisterFragment" to LOGIN_REGISTER,
            "WalletBiometricActivity" to BIOMETRIC_LOGIN_SCREEN,
            "OtpFragment" to OTP_SCREEN,
            "PhoneAuthenticationFragment" to PHONE_AUTHENTICATION,
            "PaymentMethodActivity" to PAYMENT_METHOD,
            "SelectPaymentFragment" to PAYMENT_METHOD,
            "CreditCardActivity" to CREDIT_CARDS,
            "NewCardActivity" to PAY_WITH_NEW_CARD_SCREEN,
            "CreditCardWebViewActivity" to ADD_CREDIT_CARD,
            "AvailableSubscriptionsActivity" to SUBSCRIPTION_MAIN,
            "AvailableSubscriptionsFragment" to SUBSCRIPTION_MAIN,
            "UserSubscriptionsActivity" to SUBSCRIPTION_MY_SUBSCRIPTIONS,
            "SubmittedSubscriptionActivity" to SUBSCRIPTION_MY_SUBSCRIPTION,
            "SubscriptionDetailsActivity" to SUBSCRIPTION_INDIVIDUAL_SUBSCRIBE,
            "SubscriptionCategoryFragment" to SUBSCRIPTION_BUNDLES_INFO,
            "SubscriptionPaymentSuccessActivity" to SUBSCRIPTION_RECEIPT,
            "SubscriptionCategoryBundlesActivity" to SUBSCRIPTION_BUNDLES_INFO,
            "SubscriptionPaymentMethodActivity" to SUBSCRIPTION_SELECT_PAYMENT,
            "ArchivedSubscriptionsActivity" to ARCHIVED_SUBSCRIPTIONS_SCREEN,
            "ArchivedSubscriptionActivity" to ARCHIVED_SUBSCRIPTION_SCREEN,
            "SubscriptionManageUsersFragment" to SUBSCRIPTION_MANAGE_USERS,
            "SubscriptionModelsActivity" to SUBSCRIPTION_BUNDLE_DYNAMIC,
            "SubscriptionUserConsumptionFragment" to SUBSCRIPTION_USER_CONSUMPTION,
            "SubscriptionFocalGroupsFragment" to SUBSCRIPTION_FOCAL_GROUPS,
            "SubscriptionContactsFragment" to SUBSCRIPTION_CONTACTS,
            "MyPerksSubscriptionActivity" to MY_SUBSCRIPTIONS_AND_PERKS,
            "AccountDataActivity" to ACCOUNT_DATA,
            "RequestAccountInfoActivity" to REQUEST_ACCOUNT_INFO,
            "DeleteMyAccountActivity" to DELETE_MY_ACCOUNT,
            "ConfirmDeleteAccountActivity" to CONFIRM_DELETE_MY_ACCOUNT,
            "ChangePasswordActivity" to CHANGE_PASSWORD,
            "ForgotPasswordFragment" to FORGOT_PASSWORD_SCREEN,
            "RecoverCodeFragment" to RECOVERY_CODE_SCREEN,
            "MyEventsActivity" to EVENTS_MY_EVENTS,
            "ArchivedEventsActivity" to EVENTS_ARCHIVED_EVENTS,
            "EventsFragment" to EVENTS,
            "EventsCategoriesFragment" to EVENTS,
            "EventDetailsActivity" to ENTITY_EVENT,
            "LeaveRequestDetailsActivity" to LEAVE_REQUEST_DETAILS,
            "RequestArchiveActivity" to LEAVES_ARCHIVE,
            "LeaveRequestByTypeActivity" to LEAVE_REQUEST_REQUEST_LEAVE,
            "LeaveRequestPickingDaysActivity" to LEAVE_REQUEST_REQUEST_PICK_DAYS,
            "EntitlementRequestsFragment" to LEAVE_REQUEST_VIEW_ENTITLEMENT,
            "LeaveRequestFragment" to LEAVE_REQUEST,
            "MyRequestsFragment" to LEAVE_REQUEST_ALL_REQUESTS,
            "TeamRequestsFragment" to LEAVE_REQUEST_ALL_REQUESTS,
            "PostFeedActivity" to ADD_FEED_POST_SCREEN,
            "RecentsFragment" to FEED,
            "FollowershipFragment" to FOLLOWERS_FOLLOWINGS,
            "CommentsActivity" to COMMENTS_SCREEN,
            "CommentsFragment" to COMMENTS_SCREEN,
            "AddEditCommentFragment" to ADD_THREAD_COMMENT,
            "RecentsSearchFragment" to FEED_SEARCH,
            "ReportItemsFragment" to FEED_REPORT,
            "UserPostsFragment" to FEED_PROFILE,
            "FeedLikesFragment" to FEED_LIKES,
            "BlockedUsersActivity" to BLOCKED_USERS,
            "BlockedUsersFragment" to BLOCKED_USERS,
            "TalkToUsActivity" to TALK_TO_US,
            "AllContactsFragment" to ALL_CONTACTS,
            "ContactsListActivity" to CONTACTS,
            "AttendanceFragment" to ATTENDANCE_SCREEN,
            "LandlordFragment" to LANDLORD_SCREEN,
            "LandlordUnitsFragment" to LANDLORD_UNITS_SCREEN,
            "CoworkingFragment" to COWORKING,
            "SubResourcesFragment" to COWORKING_SUBRESOURCES_LIST,
            "MyBookingsFragment" to COWORKING_BOOKINGS,
            "MyBookingCategoryFragment" to COWORKING_BOOKINGS,
            "BookFragment" to COWORKING_BOOK,
            "BookingDetailsFragment" to COWORKING_BOOKING_DETAILS,
            "AddExternalInviteeFragment" to COWORKING_ADD_EXTERNAL_INVITEE,
            "BookmarksFragment" to COWORKING_ALL_BOOKMARKS_SCREEN,
            "IoTControlsActivity" to IOT,
            "IoTControlsFragment" to IOT,
            "ReferralFragment" to REFERRAL_SCREEN,
            "TripBookingsClaimActivity" to STAYS_CLAIM,
            "TripBookingsActivity" to STAYS_LIST,
            "TripBookingsFragment" to STAYS_LIST,
            "TripBookingsPerCategoryFragment" to STAYS_LIST,
            "TripBookingDetailsActivity" to STAYS_DETAILS,
            "TripBookingBalanceActivity" to STAYS_BALANCE,
            "TripBookingSubmitDocumentActivity" to STAYS_UPLOAD_DOCUMENT,
            "TripBookingCompanionsActivity" to STAYS_COMPANIONS,
            "DiscussionsFragment" to DISCUSSIONS_SCREEN,
            "DiscussionTopicsFragment" to DISCUSSION_TOPICS_SCREEN,
            "AddDiscussionFragment" to ADD_DISCUSSION,
            "InvoicesFragment" to INVOICES,
            "InvoiceDetailsFragment" to INVOICE_DETAILS,
            "InvoiceDetailsPagerFragment" to INVOICE_DETAILS,
            "InvoicePaymentsPagerFragment" to INVOICE_DETAILS,
            "RejectInvoiceFragment" to INVOICE_REJECTION_REASON,
            "ProofsOfPaymentFragment" to INVOICE_PROOF_PAYMENT,
            "MarketplaceFragment" to MARKETPLACE_SCREEN,
            "MarketplaceRequestsFragment" to MARKETPLACE_MY_REQUESTS,
            "FormsCategoriesFragment" to HANDYMAN,
            "FormsFragment" to HANDYMAN,
            "MyFormsActivity" to HANDYMAN_ISSUES_REPORTED,
            "FormDetailsFragment" to HANDYMAN_ISSUE,
            "FormSuccessfullySubmittedActivity" to HANDYMAN_SUCCESS_SUBMISSION,
            "SubmitFormFragment" to HANDYMAN_NEW,
            "SelectCategoryFragment" to FORM_CATEGORIES,
            "AllRequestsFragment" to ALL_SUBMISSIONS_VIEW,
            "MyRecentsFragment" to MY_ACTIVITY_SCREEN,
            "NotificationsFragment" to NOTIFICATIONS_SCREEN,
            "NotificationsFromBotFragment" to BOT_ARCHIVED,
            "RedeemedGiftsFragment" to REDEEMED_GIFTS_SCREEN,
            "RedeemGiftsActivity" to REDEEM_GIFTS_SCREEN,
            "RedeemGiftsFragment" to REDEEM_GIFTS_SCREEN,
            "ImagePreviewActivity" to PREVIEW_IMAGE,
            "ZoomableCarouselActivity" to PREVIEW_IMAGE,
            "ZoomableCarouselFragment" to PREVIEW_IMAGE,
            "PolicyActivity" to TERMS_AND_CONDITIONS,
            "SuccessFragment" to SUCCESS_SCREEN,
            "LeaseFragment" to LEASE_SCREEN,
            "UnitBuildingFragment" to LEASE_UNIT_SCREEN,
            "SignLeaseFragment" to SIGN_LEASE_SCREEN,
            "DisplayHtmlTextFragment" to LEASE_TERMS_SCREEN,
            "UploadDocumentsFragment" to LEASE_UPLOAD_DOCUMENTS_SCREEN,
            "UploadInvoiceDocumentsFragment" to LEASE_UPLOAD_INVOICE_DOCUMENTS_SCREEN,
            "LeaseMembersFragment" to LEASE_MEMBERS_SCREEN,
            "AddLeaseMemberFragment" to ADD_LEASE_MEMBER_SCREEN,
            "PinCodeAndFingerPrintActivity" to PIN_CODE_SCREEN,
            "AddEditBillingAddressFragment" to ADD_EDIT_BILLING_ADDRESS,
            "BillingAddressFragment" to BILLING_ADDRESSES,
            "PrintersFragment" to PRINTER_QUOTA,
            "PowerStateFragment" to ELECTRICITY_SOURCE,
            "CorporateContactsFragment" to CORPORATE_CONTACTS_SCREEN,
            "CorporateContactActivity" to CORPORATE_CONTACTS_INFO_VIEW,
            "HighLightsActivity" to HIGHLIGHT_SCREEN,
            "IntroActivity" to INTRO_SCREEN,
            "TutorialActivity" to INTRO_SCREEN,
            "MapActivity" to LOCATION_PICKER_SCREEN,
            "AddressInfoActivity" to ADDRESS_INFO_SCREEN,
            "DisplayAttachmentsFragment" to ATTACHMENTS_SCREEN,
            "ReserveTicketsActivity" to RESERVE_TICKET_SCREEN,
            "CalendarFragment" to CALENDAR,
            "TimePickerFragment" to TIME_SLOT_PICKER,
            "MentorProfileActivity" to MENTOR_ENTITY,
            "EntityFragment" to ENTITY_SCREEN,
            "Payment3DSWebViewActivity" to AUTH_3DS_VIEW,
            "DeliveryFragment" to DELIVERY_PACKAGES,
            "DeliveryDetailsFragment" to DELIVERY_PACKAGE_DETAIL,
            "CreateAssignedTaskActivity" to ADD_TASK_SCREEN,
            "EditTaskActivity" to EDIT_TASK_SCREEN,
            "AddAssigneeActivity" to ADD_TASK_ASSIGNEE_SCREEN,
            "ArchivedTaskActivity" to ARCHIVED_TASKS_LIST_SCREEN,
            "ArchivedTaskListFragment" to ARCHIVED_TASKS_LIST_SCREEN,
            "ArchivedTaskDetails" to ARCHIVED_TASK_DETAILS_SCREEN,
            "SelectLocationGoogleMapFragment" to GOOGLE_MAPS_LOCATION_SCREEN,
            "CompaniesFragment" to MY_COMPANY_SCREEN,
            "CompaniesGeneralFragment" to MY_COMPANY_GENRAL_SCREEN,
            "CompaniesBillingFragment" to MY_COMPANY_BILLING_SCREEN,
            "CompanyDetailsFragment" to VIEW_COMPANY_DETAILS_SCREEN,
            "EditCompanyDetailsFragment" to EDIT_COMPANY_DETAILS_SCREEN,
            "EditCompanyAddressDialogFragment" to EDIT_COMPANY_ADDRESS_SCREEN,
            "SchedulesFragment" to APPOINTMENTS_SCREEN,
            "UpcomingSchedulesFragment" to APPOINTMENTS_UPCOMING_SCREEN,
            "PastSchedulesFragment" to APPOINTMENTS_PAST_SCREEN,
            "SchedulesDetailsFragment" to APPOINTMENTS_DETAILS_SCREEN,
            "SecurityVisitsFragment" to SECURITY_VISITS_SCREEN,
            "SecurityVisitDetailsFragment" to SECURITY_VISITS_DETAILS_SCREEN,
            "SecurityValetFragment" to SECURITY_VALET_SCREEN,
            "LockerAccessFragment" to LOCKER_ACCESS_SCREEN,
        )
    }
}
