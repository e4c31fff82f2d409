/*
 * Holds app-wide settings as static fields that Java and Kotlin callers read. initialize reads the
 * app name from resources and the values from the parsed config file. It copies each section's
 * values, turns missing ones into defaults and style strings into enums, then sets the server
 * URLs, the XMPP port and the policy URL. Fields keep their declared defaults until initialize
 * runs, and the helper methods and shouldShowTutorialScreens only read what it has stored.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import android.app.Application

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.model.FeatureConfiguration
import mobi.ixtevan.raylibrary.appconfiguration.model.JsonAppConfig
import mobi.ixtevan.raylibrary.constant.AppConstants
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S

object AppConfig {
    @JvmField var homeIconsHex: String? = null
    @JvmField var appName: String? = null
    @JvmField var bottomTabsConfig: List<TabConfiguration>? = null
    @JvmField var featuresIconColorConfigurationList: List<FeatureConfiguration>? = null
    @JvmField var tutorialScreens: List<IntroImage>? = null
    @JvmField var policyUrl: String? = null
    @JvmField var enabledLanguages: List<String>? = null

    @JvmField var domainId: Int? = null
    /**
     * Stays -1 until setupCustomAppUrls runs, which sets the config value or 82.
     */
    @JvmField var xmppPort = -1
    @JvmField var showOnlyEntitiesInMoreScreen = false
    @JvmField var isGradient = false
    @JvmField var disableContactsStorage = false
    /**
     * Stays -1 until initialize runs, which falls back to 0 when general or its defaultTabIndex is
     * missing.
     */
    @JvmField var defaultTabIndex = -1
    @JvmField var hideFeedTitles = false
    @JvmField var userCanAccessDueInfo = false
    @JvmField var disableAutoRenewPaidSubscriptions = false
    @JvmField var hasReferrals = false
    @JvmField var loginType = LoginType.EMAIL
    @JvmField var profileViewMode = ProfileViewMode.PROFILE_FIELDS
    @JvmField var tutorialScreensStyle = TutorialScreensStyle.DEFAULT
    @JvmField var feedStyle = FeedStyle.NORMAL
    @JvmField var homeMode = HomeMode.NORMAL
    @JvmField var loginWhatsappPhone: String? = null
    @JvmField var disableSigningLeases = false
    @JvmField var allowReopeningSubmissions = false
    @JvmField var allowFormsExternalCommentsForAll = false
    @JvmField var isSimpleChat = false
    /**
     * Nullable, so a config that leaves it out stays null, which differs from an explicit false.
     */
    @JvmField var shouldUseOAuth: Boolean? = null
    @JvmField var clientId: String? = null
    @JvmField var tenantId: String? = null
    @JvmField var enforceNightMode = false
    @JvmField var hasMultiDomainLocationInCoworking = false
    @JvmField var homeFeatureCardBackground = HomeFeatureCardBackground.DEFAULT
    @JvmField var featuresIconColorConfigurationMap: HashMap<String, mobi.ixtevan.raylibrary.appconfiguration.FeatureConfiguration>? = null
    @JvmField var communityFeaturesColorConfigurationMap: HashMap<String, mobi.ixtevan.raylibrary.appconfiguration.FeatureConfiguration>? = null
    @JvmField var poweredBy = PoweredBy.RAY

    /**
     * Which logo the profile screen shows: the Ray logo, the client's own, or none.
     */
    enum class PoweredBy { RAY, CUSTOM, NONE }

    /**
     * Must run before anything reads these fields or the server URLs, as App does before it gives
     * the main URL to MockFooPetition.
     */
    fun initialize(application: Application) {
        appName = application.getString(R.string.application_name)

        // Each section of the parsed config may be null, so every read below goes through safe
        // calls with a fallback where the field is not nullable.
        val jsonAppConfig = JsonAppConfig.parseFile()

        domainId = jsonAppConfig.appConfig.domainId

        isGradient = jsonAppConfig.appConfig.general?.isGradient ?: false

        disableContactsStorage = jsonAppConfig.appConfig.general?.disableContactsStorage ?: false

        bottomTabsConfig = jsonAppConfig.appConfig.general?.tabBarVcs

        defaultTabIndex = jsonAppConfig.appConfig.general?.defaultTabIndex ?: 0

        // fromInt receives null when general is missing.
        profileViewMode = ProfileViewMode.fromInt(jsonAppConfig.appConfig.general?.profileViewMode)

        homeMode = HomeMode.fromString(jsonAppConfig.appConfig.general?.homeMode?.homeModeStyle)

        featuresIconColorConfigurationList = jsonAppConfig.appConfig.general?.homeMode?.featuresIconColorConfiguration

        homeIconsHex = jsonAppConfig.appConfig.general?.homeMode?.homeIconsHex

        // Unlike most flags here, a missing value defaults to true.
        showOnlyEntitiesInMoreScreen = jsonAppConfig.appConfig.general?.showOnlyEntitiesInMoreScreen ?: true

        enabledLanguages = jsonAppConfig.appConfig.general?.enabledLanguages

        tutorialScreens = jsonAppConfig.appConfig.tutorial?.tutorialScreens

        tutorialScreensStyle = TutorialScreensStyle.fromString(jsonAppConfig.appConfig.tutorial?.tutorialScreensStyle)

        userCanAccessDueInfo = jsonAppConfig.appConfig.payment?.userCanAccessDueInfo ?: false

        disableAutoRenewPaidSubscriptions =
            jsonAppConfig.appConfig.payment?.disableAutoRenewPaidSubscriptions ?: false

        hasReferrals = jsonAppConfig.appConfig.auth?.enableReferrals ?: false

        loginType = LoginType.fromString(jsonAppConfig.appConfig.auth?.loginType)

        loginWhatsappPhone = jsonAppConfig.appConfig.auth?.loginWhatsappPhone

        disableSigningLeases = jsonAppConfig.appConfig.leases?.disableSigningLeases ?: false

        hideFeedTitles = jsonAppConfig.appConfig.feed?.hideFeedTitles ?: false

        feedStyle = FeedStyle.fromString(jsonAppConfig.appConfig.feed?.feedStyle)

        // Also defaults to true when the forms section or its value is missing.
        allowReopeningSubmissions = jsonAppConfig.appConfig.forms?.allowReopeningSubmissions ?: true

        allowFormsExternalCommentsForAll = jsonAppConfig.appConfig.forms?.allowFormsExternalCommentsForAll ?: false

        isSimpleChat = jsonAppConfig.appConfig.chat?.isSimpleChat ?: false

        shouldUseOAuth = jsonAppConfig.appConfig.auth?.shouldUseOAuth

        clientId = jsonAppConfig.appConfig.auth?.clientId

        tenantId = jsonAppConfig.appConfig.auth?.tenantId

        enforceNightMode = jsonAppConfig.appConfig.general?.enforceNightMode ?: false

        hasMultiDomainLocationInCoworking = jsonAppConfig.appConfig.coworking?.hasMultiDomainLocationInCoworking ?: false

        homeFeatureCardBackground = HomeFeatureCardBackground.fromString(jsonAppConfig.appConfig.home?.homeFeatureCardBackground)

        featuresIconColorConfigurationMap = jsonAppConfig.appConfig.home?.featuresConfiguration

        communityFeaturesColorConfigurationMap = jsonAppConfig.appConfig.community?.featuresConfiguration

        // Without a powered_by section the Ray logo shows, as the section's own defaults say.
        poweredBy = jsonAppConfig.appConfig.poweredBy?.let {
            // Example: hasLogo false gives NONE whatever isRayLogo is, and hasLogo true with
            // isRayLogo false gives CUSTOM.
            if (!it.hasLogo) PoweredBy.NONE else if (it.isRayLogo) PoweredBy.RAY else PoweredBy.CUSTOM
        } ?: PoweredBy.RAY

        setupCustomAppUrls(jsonAppConfig)
    }

    private fun setupCustomAppUrls(jsonAppConfig: JsonAppConfig) {
        // In testing builds a non-blank saved URL is applied first, so a non-blank mainUrl from
        // the config below still replaces it; for example, saved A and config B ends with B.
        val savedMainUrl = S.prefs.getSavedMainUrl()

        if (AppConstants.TESTING_VERSION && !savedMainUrl.isNullOrBlank()) {
            RayUrlServer.setMainUrl(savedMainUrl)
        }

        if (!jsonAppConfig.appConfig.urls?.mainUrl.isNullOrBlank()) {
            // The blank check above means the value is not null here; if the return ever ran, it
            // would skip the remaining URLs, xmppPort and policyUrl.
            RayUrlServer.setMainUrl(jsonAppConfig.appConfig.urls?.mainUrl ?: return)
        }
        if (!jsonAppConfig.appConfig.urls?.xmppUrl.isNullOrBlank()) {
            RayUrlServer.setXmppUrl(jsonAppConfig.appConfig.urls?.xmppUrl ?: return)
        }

        if (!jsonAppConfig.appConfig.urls?.subscriptionUrl.isNullOrBlank()) {
            RayUrlServer.setSubscriptionUrl(jsonAppConfig.appConfig.urls?.subscriptionUrl ?: return)
        }

        if (!jsonAppConfig.appConfig.urls?.gatewayUrl.isNullOrBlank()){
            RayUrlServer.setGatewayUrl(jsonAppConfig.appConfig.urls?.gatewayUrl?:return)
        }

        xmppPort = jsonAppConfig.appConfig.urls?.xmppPort ?: 82

        // With no urls section or no policyUrl, the fixed fallback address is used.
        policyUrl =jsonAppConfig.appConfig.urls?.policyUrl ?: "https://policy.example/terms-conditions"

    }

    /**
     * Computed on each read: it is true only when the intro pref is set and at least one tutorial
     * screen was configured, so a null or empty list hides the tutorial.
     */
    val shouldShowTutorialScreens: Boolean
        get() {
            val isShouldShowIntro = S.prefs.isShouldShowIntro()
            return isShouldShowIntro && !tutorialScreens.isNullOrEmpty()
        }

    /**
     * JvmStatic lets Java call these on the class without INSTANCE; each one compares a field that
     * initialize set.
     */
    @JvmStatic
    fun isLoginWithPhoneNumberFlow(): Boolean = loginType == LoginType.PHONE

    @JvmStatic
    fun isLoginWithEmailAndPhone(): Boolean = loginType == LoginType.EMAIL_OR_PHONE

    @JvmStatic
    fun isTutorialsFullScreenStyle(): Boolean = tutorialScreensStyle == TutorialScreensStyle.FULLSCREEN

    @JvmStatic
    fun isThreadedFeedStyle(): Boolean = feedStyle == FeedStyle.THREADED

}
