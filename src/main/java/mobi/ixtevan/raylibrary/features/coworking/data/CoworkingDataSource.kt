/*
 * Each method maps onto one CoworkingService call, and the Response is returned unchecked, so
 * callers must test success and body themselves. Two methods choose arguments: getResources always
 * asks for bookmarked resources, and bookmarkCoworking picks the bookmark or unbookmark call from
 * the resource's current flag. The rest forward their arguments without change, sometimes in
 * another order.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import com.google.gson.JsonObject

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ContactsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.coworking.api.CreditCardsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesAvailabilityResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

import retrofit2.Response

/**
 * Thin layer over CoworkingService for the suspend calls of CoworkingRepository; it passes the
 * arguments through and returns the raw Retrofit responses.
 */
class CoworkingDataSource @Inject constructor(
    private val service: CoworkingService
) {
    /**
     * Bookmarks listing: resources of the location that the user has bookmarked.
     */
    suspend fun getResources(pageNumber: Int, locationId: Int?): Response<ResourceResponse> =
        service.getResourcesAsync(pageNumber, locationId, isBookmarked = true)

    /**
     * Toggles the bookmark: an already bookmarked resource is unbookmarked, any other is
     * bookmarked.
     */
    suspend fun bookmarkCoworking(coworking: Coworking): Response<Any> =
        if (coworking.isBookmarked) service.unbookmarkAsync(coworking.id)
        else service.bookmarkAsync(coworking.id)

    /**
     * When the caller leaves perPage out it is 10; an explicit null is forwarded as null.
     */
    suspend fun getMyBookings(pageNumber: Int, isUpcoming: Boolean, sortDesc: Boolean, perPage: Int? = 10): Response<MyBookingsResponse> =
        service.getMyBookingsAsync(pageNumber, isUpcoming, sortDesc, perPage)

    /**
     * Only the booking's id reaches the service.
     */
    suspend fun cancelBooking(myBooking: MyBooking): Response<Any> =
        service.cancelBookingAsync(myBooking.id)

    suspend fun getBooking(id: Int): Response<MyBooking> =
        service.getBookingByIdAsync(id)

    /**
     * The last three parameters are all Int?, so swapping two of them still compiles but sends
     * each value in the wrong slot.
     */
    suspend fun getPricing(
        resourceId: Int,
        startTime: String,
        endTime: String,
        type: Int,
        paymentMethod: Int?,
        paymentMode: Int?,
        subResourceId: Int?
    ): Response<PricingResponse> =
        service.getPricingAsync(resourceId, startTime, endTime, type, paymentMethod, paymentMode, subResourceId)

    /**
     * The body is sent as given; resourceId travels as its own argument.
     */
    suspend fun book(resourceId: Int, body: JsonObject): Response<BookResponse> =
        service.bookAsync(resourceId, body)

    /**
     * Every filter after resourceId may be null and is forwarded unchanged in the same order.
     */
    suspend fun getResourceAvailability(
        resourceId: Int,
        date: String?,
        type: Int?,
        availabilityType: Int?,
        subResourceId: Int?,
        startDay: String?,
        endDay: String?
    ): Response<List<Availability>> =
        service.getResourceAvailabilityAsync(resourceId, date, type, availabilityType, subResourceId, startDay, endDay)

    /**
     * Same filters as getResourceAvailability plus the page number; the result is one page of
     * sub-resources with their availability.
     */
    suspend fun getSubResourceAvailability(
        resourceId: Int,
        pageNumber: Int,
        date: String?,
        type: Int?,
        availabilityType: Int?,
        subResourceId: Int?,
        startDay: String?,
        endDay: String?
    ): Response<SubResourcesAvailabilityResponse> =
        service.getSubResourceAvailabilityAsync(resourceId, pageNumber, date, type, availabilityType, subResourceId, startDay, endDay)

    /**
     * Takes the page first but calls the service with resourceId first; both are Int, so the order
     * must be kept by hand.
     */
    suspend fun getSubResources(pageNumber: Int, resourceId: Int): Response<SubResourcesResponse> =
        service.getSubResourcesAsync(resourceId, pageNumber)

    suspend fun getCreditCards(): Response<CreditCardsResponse> =
        service.getCreditCardsAsync()

    /**
     * The named arguments map the search text onto the service's value parameter.
     */
    suspend fun getContacts(page: Int, perPage: Int, searchValue: String?): Response<ContactsResponse> =
        service.getContactListAsync(page = page, perPage = perPage, value = searchValue)

    /**
     * Leaves value out, so the service's default for it applies.
     */
    suspend fun getContacts(page: Int, perPage: Int): Response<ContactsResponse> =
        service.getContactListAsync(page = page, perPage = perPage)
}
