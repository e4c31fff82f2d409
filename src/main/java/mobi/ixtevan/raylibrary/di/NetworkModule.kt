/*
 * Builds the app's HTTP stack for Dagger: a Gson with snake_case naming and a custom Boolean
 * adapter, an OkHttpClient whose interceptors stamp headers and query parameters onto every
 * request and read device, session and token headers from every response, and Retrofit instances
 * over that client. Most feature API interfaces come from one Retrofit on the main server URL. The
 * coworking interface gets its own Retrofit, rooted at a gateway path that embeds the active
 * domain id. No provider here has a scope annotation, so each injection builds fresh objects and
 * reads the server URL, domain and locale at that moment.
 */
package mobi.ixtevan.raylibrary.di

import android.os.Build
import android.text.TextUtils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named

import mobi.ixtevan.framework.FooApplication
import mobi.ixtevan.framework.Utils
import mobi.ixtevan.mockframework.MockFooDevice
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService
import mobi.ixtevan.raylibrary.data.api.ApiHeadersHandler
import mobi.ixtevan.raylibrary.dynamic.api.DynamicFieldService
import mobi.ixtevan.raylibrary.features.analytics.api.AnalyticsService
import mobi.ixtevan.raylibrary.features.news.api.NewsService
import mobi.ixtevan.raylibrary.features.control_center.api.DoorAccessService
import mobi.ixtevan.raylibrary.features.control_center.api.LockerAccessService
import mobi.ixtevan.raylibrary.features.delivery.api.DeliveryService
import mobi.ixtevan.raylibrary.features.authentication.api.AuthenticationService
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService
import mobi.ixtevan.raylibrary.features.connect.api.ConnectService
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.discussions.api.DiscussionsService
import mobi.ixtevan.raylibrary.features.feed.api.FeedService
import mobi.ixtevan.raylibrary.features.forms.api.MySubmissionsService
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseService
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService
import mobi.ixtevan.raylibrary.features.more.api.MoreService
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService
import mobi.ixtevan.raylibrary.features.printers.api.PrintersService
import mobi.ixtevan.raylibrary.features.profile.api.ProfileService
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.ListService
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorService
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorManagementService
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetService
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsService
import mobi.ixtevan.raylibrary.features.companies.api.CompaniesService
import mobi.ixtevan.raylibrary.features.my_profile.api.MyProfileService
import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsService
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.api.BooleanTypeAdapter
import mobi.ixtevan.raylibrary.utils.api.kmmHandleMultipartApi
import mobi.ixtevan.raylibrary.utils.api.kmmHandleRestfullApi
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import mobi.ixtevan.raylibrary.features.schedule.api.ScheduleService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Providers that take an unqualified Interceptor receive provideNetworkInterceptor's result. The
 * "logging" and "response" names and the CustomRequestInterceptor qualifier keep the other
 * Interceptor bindings apart, so two unqualified Interceptor providers would clash.
 */
@Module
class NetworkModule {

    /**
     * Every Retrofit built here converts through this Gson. Kotlin property fooBar maps to JSON
     * key foo_bar, and Boolean fields are parsed by BooleanTypeAdapter instead of Gson's default.
     */
    @Provides
    fun provideGson(): Gson {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            .create()
        return gson
    }

    /**
     * Level NONE makes this interceptor pass traffic through without logging anything. Raising the
     * level here turns on logging for every call made with the client.
     */
    @Provides
    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.NONE
        return logger
    }

    /**
     * OkHttp runs application interceptors in the order added, so logging wraps the response
     * interceptor, and the network interceptor runs last. The network interceptor runs once per
     * network attempt, including redirects, after OkHttp has added its own headers. Each of the
     * three timeouts is one minute, so a stalled connect, read or write fails with an IOException
     * after 60 seconds.
     */
    @Provides
    fun provideHttpClient(@Named("logging") loggingInterceptor: Interceptor, networkInterceptor: Interceptor, @Named("response") responseInterceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .addInterceptor(responseInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Retrofit rejects a base URL whose path doesn't end in "/", so getMainUrlWithoutVersion must
     * return one that does. Relative paths in the service interfaces resolve against it. The
     * RxJava2 adapter lets interface methods return Observable, Single and similar types.
     */
    @Provides
    fun provideRetrofit(httpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder().baseUrl(RayUrlServer.getMainUrlWithoutVersion())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Each provider of this shape asks Retrofit for a dynamic proxy of the interface. All of them
     * share the main base URL, this client's interceptors and the Gson rules.
     */
    @Provides
    fun provideLeaseService(retrofit: Retrofit): LeaseService {
        return retrofit.create(LeaseService::class.java)
    }

    @Provides
    fun provideCommentsService(retrofit: Retrofit): CommentsService {
        return retrofit.create(CommentsService::class.java)
    }

    @Provides
    fun provideDiscussionsService(retrofit: Retrofit): DiscussionsService {
        return retrofit.create(DiscussionsService::class.java)
    }

    @Provides
    fun provideBlockUsersService(retrofit: Retrofit): BlockUsersService {
        return retrofit.create(BlockUsersService::class.java)
    }

    @Provides
    fun provideModerationService(retrofit: Retrofit): ModerationService {
        return retrofit.create(ModerationService::class.java)
    }

    @Provides
    fun provideNewsService(retrofit: Retrofit): NewsService {
        return retrofit.create(NewsService::class.java)
    }

    @Provides
    fun provideEntitiesService(retrofit: Retrofit): EntitiesService {
        return retrofit.create(EntitiesService::class.java)
    }

    @Provides
    fun provideFollowershipService(retrofit: Retrofit): FollowershipService {
        return retrofit.create(FollowershipService::class.java)
    }

    @Provides
    fun provideProfileService(retrofit: Retrofit): ProfileService {
        return retrofit.create(ProfileService::class.java)
    }

    @Provides
    fun provideConnectService(retrofit: Retrofit): ConnectService {
        return retrofit.create(ConnectService::class.java)
    }

    @Provides
    fun provideNotificationsService(retrofit: Retrofit): NotificationsService {
        return retrofit.create(NotificationsService::class.java)
    }

    @Provides
    fun provideAuthenticationService(retrofit: Retrofit): AuthenticationService {
        return retrofit.create(AuthenticationService::class.java)
    }

    @Provides
    fun provideVotesService(retrofit: Retrofit): VotesService {
        return retrofit.create(VotesService::class.java)
    }

    @Provides
    fun provideAddVisitorService(retrofit: Retrofit): AddVisitorService {
        return retrofit.create(AddVisitorService::class.java)
    }

    @Provides
    fun provideIDCardService(retrofit: Retrofit): IDCardService {
        return retrofit.create(IDCardService::class.java)
    }

    @Provides
    fun provideRedeemGiftsService(retrofit: Retrofit): RedeemGiftsService {
        return retrofit.create(RedeemGiftsService::class.java)
    }

    @Provides
    fun provideMoreService(retrofit: Retrofit): MoreService {
        return retrofit.create(MoreService::class.java)
    }

    @Provides
    fun provideRecentsService(retrofit: Retrofit): RecentsService {
        return retrofit.create(RecentsService::class.java)
    }

    @Provides
    fun provideFirebaseService(retrofit: Retrofit): FirebaseService {
        return retrofit.create(FirebaseService::class.java)
    }

    @Provides
    fun provideCoworkingService(httpClient: OkHttpClient, gson: Gson): CoworkingService {
        val coworkingRetrofit = Retrofit.Builder().baseUrl(RayUrlServer.getGatewayUrl() + "/coworking/tenant/" + DomainManager.getActiveDomainId() + "/")
                .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
        return coworkingRetrofit.create(CoworkingService::class.java)
    }

    @Provides
    fun provideBillingAddressService(retrofit: Retrofit): BillingAddressService {
        return retrofit.create(BillingAddressService::class.java)
    }

    @Provides
    fun provideInvoiceService(retrofit: Retrofit): InvoiceService {
        return retrofit.create(InvoiceService::class.java)
    }

    @Provides
    fun providePowerStateService(retrofit: Retrofit): PowerStateService {
        return retrofit.create(PowerStateService::class.java)
    }

    @Provides
    fun provideDoorAccessService(retrofit: Retrofit): DoorAccessService {
        return retrofit.create(DoorAccessService::class.java)
    }

    @Provides
    fun provideLockerAccessService(retrofit: Retrofit): LockerAccessService {
        return retrofit.create(LockerAccessService::class.java)
    }

    @Provides
    fun provideDeliveryService(retrofit: Retrofit): DeliveryService {
        return retrofit.create(DeliveryService::class.java)
    }

    @Provides
    fun providePrintersService(retrofit: Retrofit): PrintersService {
        return retrofit.create(PrintersService::class.java)
    }

    @Provides
    fun provideAnalyticsService(retrofit: Retrofit): AnalyticsService {
        return retrofit.create(AnalyticsService::class.java)
    }

    @Provides
    fun provideVisitorManagementService(retrofit: Retrofit): VisitorManagementService {
        return retrofit.create(VisitorManagementService::class.java)
    }

    @Provides
    fun provideSecurityValetService(retrofit: Retrofit): SecurityValetService {
        return retrofit.create(SecurityValetService::class.java)
    }

    @Provides
    fun provideSecurityVisitsService(retrofit: Retrofit): SecurityVisitsService {
        return retrofit.create(SecurityVisitsService::class.java)
    }

    @Provides
    fun provideCompaniesService(retrofit: Retrofit): CompaniesService {
        return retrofit.create(CompaniesService::class.java)
    }

    @Provides
    fun provideMyProfileService(retrofit: Retrofit): MyProfileService {
        return retrofit.create(MyProfileService::class.java)
    }

    @Provides
    fun provideListService(retrofit: Retrofit): ListService {
        return retrofit.create(ListService::class.java)
    }

    @Provides
    fun provideFeedService(retrofit: Retrofit): FeedService {
        return retrofit.create(FeedService::class.java)
    }

    @Provides
    fun provideMySubmissionsService(retrofit: Retrofit): MySubmissionsService {
        return retrofit.create(MySubmissionsService::class.java)
    }

    /**
     * Calls provideRetrofit directly rather than injecting Retrofit, so this gets a newly built
     * Retrofit with the same main URL and converters.
     */
    @Provides
    fun provideScheduleService(httpClient: OkHttpClient, gson: Gson): ScheduleService {
        return provideRetrofit(httpClient, gson).create(ScheduleService::class.java)
    }

    @Provides
    fun provideMyUnitsService(retrofit: Retrofit): MyUnitsService {
        return retrofit.create(MyUnitsService::class.java)
    }

    @Provides
    fun provideDynamicFieldService(httpClient: OkHttpClient, gson: Gson): DynamicFieldService {
        return provideRetrofit(httpClient, gson).create(DynamicFieldService::class.java)
    }

    /** Hands each request to the shared multiplatform client instead of sending it itself. */
    @Provides
    @CustomRequestInterceptor
    fun provideCustomRequestInterceptor(): Interceptor {
        // The lambda's value becomes the interceptor's result, so both handlers must produce an
        // OkHttp Response. chain.proceed is never called, which means no later interceptor or
        // network call runs for the request.
        return Interceptor { chain ->
            val request = chain.request()
            // runBlocking holds the OkHttp calling thread until the suspend handler finishes,
            // keeping Interceptor.intercept synchronous.
            runBlocking {
                // Multipart bodies, such as file uploads, go to the multipart handler. Every other
                // body, or no body, goes to the RESTful one.
                if (request.body is MultipartBody) kmmHandleMultipartApi(request) else kmmHandleRestfullApi(request)
            }
        }
    }

    @Provides
    fun provideNetworkInterceptor(): Interceptor {
        // Adds shared headers and a fixed set of query parameters to each outgoing request before
        // it reaches the network.
        return Interceptor { chain ->
            val original = chain.request()
            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
            // header() replaces any existing value with the same name, so these headers override
            // ones set on the service method.
            try {
                val apiHeadersHandler = ApiHeadersHandler.getHeadersMap(false)
                for (entry in apiHeadersHandler.entries) {
                    requestBuilder.header(entry.key, entry.value)
                }
            } catch (e: Exception) {
                // If building the headers map throws, the error is only printed and the request
                // continues. It then carries whichever headers were set before the throw, possibly
                // none.
                e.printStackTrace()
            }
            // Same URL as original.url. The request builder above has not changed it yet.
            val originalUrl = chain.request().url
            val version = Utils.getVersion(App.mContext)
            val languageCode = Locale.getDefault().language
            // addQueryParameter appends, so a parameter already in the URL appears twice. For
            // example, ".../feed?page=2" becomes
            // ".../feed?page=2&domain_id=…&client=android&sandbox=0&appversion=…&osversion=…&language=en&lang=en"
            // for an English locale in a non-debug build. Utils.getVersion must return non-null
            // here, or the !! throws.
            val newUrl = originalUrl.newBuilder()
                .addQueryParameter("domain_id", DomainManager.getActiveDomainId())
                .addQueryParameter("client", "android")
                .addQueryParameter("sandbox", if (FooApplication.DEBUG) "1" else "0")
                .addQueryParameter("appversion", version!!.versionName)
                .addQueryParameter("osversion", Build.VERSION.RELEASE)
                .addQueryParameter("language", languageCode)
                .addQueryParameter("lang", languageCode).build()
            // Replacing the URL on the builder keeps the header changes made above, because both
            // go into the same new request.
            requestBuilder.url(newUrl)
            val request = requestBuilder.build()
            // Sends the rewritten request. The original is not sent.
            chain.proceed(request)
        }
    }

    /**
     * Proceeds first, then reads headers from the response, so the stored values update only after
     * a response arrives. A call that throws changes nothing.
     */
    @Provides
    @Named("response")
    fun provideResponseInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // OkHttp header lookup ignores case, so "x-device" and "X-Device" both match.
            val deviceId = response.header("x-device")
            // TextUtils.isEmpty covers both a missing header (null) and an empty value. In either
            // case the stored device id is left unchanged.
            if (!TextUtils.isEmpty(deviceId)) MockFooDevice.setDeviceId(deviceId)
            val sessionId = response.header("X-Session")
            // setSession runs before the token is applied, so a response carrying both headers
            // updates the session first.
            if (!TextUtils.isEmpty(sessionId)) Session.setSession(sessionId)
            val jwtToken = response.header("Set-Jwt")
            // The token goes to whatever Session.get() returns at this point. If that is null, the
            // safe call drops the token without error.
            if (!TextUtils.isEmpty(jwtToken)) Session.get()?.setAuthToken(jwtToken)
            // The response goes back unchanged, so callers never see that these headers were read.
            response
        }
    }
}
