/*
 * Declares the Retrofit calls for coworking resources: booking, bookmarks, resource and
 * sub-resource listing, availability, pricing and the user's bookings, plus contacts and saved
 * cards. Most calls are suspend functions returning Response, so callers check the status code
 * themselves; a few return RxJava Single. Relative paths resolve against the Retrofit base URL.
 * The contacts and cards calls instead pass an absolute @Url built from
 * RayUrlServer.getMainUrlRaw(), which replaces that base.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import com.google.gson.JsonObject

import io.reactivex.Single

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CoworkingService {


    /**
     * The caller builds the JSON body; the resource id travels only in the path.
     */
    @POST("resources/{id}/book")
    suspend fun bookAsync(
        @Path("id") resourceId: Int,
        @Body jsonPostBody: JsonObject
    ): Response<BookResponse>

    /**
     * The three bookmark declarations send the same POST request and differ only in how the reply
     * is read: as Any, as BookmarkResponse, or through a Single.
     */
    @POST("resources/{id}/bookmark")
    suspend fun bookmarkAsync(@Path("id") resourceId: Int): Response<Any>

    @POST("resources/{id}/bookmark")
    suspend fun bookmarkResourceAsync(@Path("id") resourceId: Int): Response<BookmarkResponse>

    @GET("resources/{id}")
    suspend fun getResourceAsync(@Path("id") resourceId: Int): Response<Coworking>

    @GET("resources/categories")
    suspend fun getCategoriesAsync(): Response<ResourcesCategoriesResponse>

    @POST("resources/{id}/bookmark")
    fun bookmarkObs(@Path("id") resourceId: Int): Single<BookmarkResponse>

    /**
     * Takes a booking id, not a resource id, and uses PUT rather than DELETE.
     */
    @PUT("resources/bookings/{id}/cancel")
    suspend fun cancelBookingAsync(@Path("id") bookingId: Int): Response<Any>

    @GET("resources/bookings/{id}")
    suspend fun getBookingByIdAsync(@Path("id") bookingId: Int): Response<MyBooking>

    /**
     * The default URL and paging values are evaluated at each call, so the main URL is read fresh
     * every time.
     */
    @GET
    suspend fun getContactListAsync(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v1/Chat/GetContactsPaginated",
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 10,
    ) : Response<ContactsResponse>

    /**
     * This overload adds search_value; Retrofit leaves out a query parameter whose value is null,
     * so passing a null value sends the same request as the overload above.
     */
    @GET
    suspend fun getContactListAsync(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v1/Chat/GetContactsPaginated",
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 10,
        @Query("search_value") value: String?
    ): Response<ContactsResponse>

    /**
     * The domain_id default is read from DomainManager at each call, so it follows whichever
     * domain is active at that moment.
     */
    @GET
    suspend fun getCreditCardsAsync(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v2/Payments/GetCards",
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId(),
    ): Response<CreditCardsResponse>

    /**
     * The parameter named status is sent as sort_desc and defaults to true; a null isUpcoming
     * leaves that filter out of the query.
     */
    @GET("resources/bookings")
    suspend fun getMyBookingsAsync(
        @Query("page") page: Int,
        @Query("is_upcoming") isUpcoming: Boolean?,
        @Query("sort_desc") status: Boolean? = true,
        @Query("per_page") perPage: Int? = 10,
    ): Response<MyBookingsResponse>

    /**
     * Each null optional argument is dropped from the query, so only the pricing options the
     * caller sets reach the server.
     */
    @GET("resources/{id}/pricing")
    suspend fun getPricingAsync(
        @Path("id") resourceId: Int,
        @Query("start_time") startTime: String?,
        @Query("end_time") endTime: String?,
        @Query("type") type: Int,
        @Query("payment_method") paymentMethod: Int?,
        @Query("payment_mode") paymentMode: Int?,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("booking_policy_id") bookingPolicyId: Int? = null,
        @Query("pricing_scheme_id") pricingSchemeId: Int? = null,
        @Query("iterations") iterations: Int? = null
    ): Response<PricingResponse>

    @GET("resources/{id}/availability")
    suspend fun getResourceAvailabilityAsync(
        @Path("id") resourceId: Int,
        @Query("day") day: String?,
        @Query("type") type: Int? = 1,
        @Query("availability_type") availabilityType: Int? = 1,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("start_day") startDay: String?,
        @Query("end_day") endDay: String?,
        @Query("booking_policy_id") bookingPolicyId: Int? = null
    ): Response<List<Availability>>

    /**
     * Returns the raw body unparsed, leaving the caller to read and close it.
     */
    @GET("resources/{id}/dynamic-floor-plan")
    suspend fun getDynamicFloorPlanAsync(
        @Path("id") resourceId: Int,
        @Query("start_day") startDay: String,
        @Query("end_day") endDay: String
    ): Response<ResponseBody>

    @GET("resources")
    suspend fun getResourcesAsync(
        @Query("page") page: Int?,
        @Query("location_id") locationId: Int?,
        @Query("is_bookmarked") isBookmarked: Boolean?,
        @Query("per_page") perPage: Int? = 10,
        @Query("category_id") categoryId: Int? = null,
    ): Response<ResourceResponse>

    /**
     * Unlike getResourcesAsync, this sends no per_page, so the server's page size applies.
     */
    @GET("resources")
    fun getResourcesObs(
        @Query("page") page: Int?,
        @Query("location_id") locationId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("is_bookmarked") isBookmarked: Boolean?,
    ): Single<ResourceResponse>

    /**
     * Hits the same availability endpoint as getResourceAvailabilityAsync but adds page and
     * iterations and parses a paged response instead of a plain list.
     */
    @GET("resources/{id}/availability")
    suspend fun getSubResourceAvailabilityAsync(
        @Path("id") resourceId: Int,
        @Query("page") page: Int,
        @Query("day") day: String?,
        @Query("type") type: Int? = 1,
        @Query("availability_type") availabilityType: Int? = 1,
        @Query("sub_resource_id") subResourceId: Int?,
        @Query("start_day") startDay: String?,
        @Query("end_day") endDay: String?,
        @Query("booking_policy_id") bookingPolicyId: Int? = null,
        @Query("iterations") iterations: Int? = null
    ): Response<SubResourcesAvailabilityResponse>

    @GET("resources/{id}/sub-resources")
    suspend fun getSubResourcesAsync(
        @Path("id") resourceId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int? = 20,
    ): Response<SubResourcesResponse>

    /**
     * These DELETE calls undo the bookmark POSTs above, one as a suspend call and one as a Single.
     */
    @DELETE("resources/{id}/bookmark")
    suspend fun unbookmarkAsync(@Path("id") resourceId: Int): Response<Any>

    @DELETE("resources/{id}/bookmark")
    fun unbookmarkObs(@Path("id") resourceId: Int): Single<Any>

}
