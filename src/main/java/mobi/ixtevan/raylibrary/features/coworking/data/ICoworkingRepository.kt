/*
 * Declares the suspend operations the coworking feature uses to list, bookmark, price, check and
 * book resources, each wrapping its outcome in Result. Paged lists come back as response types,
 * single lookups return a model, and fetchDynamicFloorPlan returns a raw body.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.BookPost
import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.BookmarkResponse
import mobi.ixtevan.raylibrary.features.coworking.api.CreditCardsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourcesCategoriesResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesAvailabilityResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod

import okhttp3.ResponseBody

interface ICoworkingRepository {

  /**
   * Every filter is optional. Overriding implementations inherit these null defaults and may not
   * restate them, so a call with no arguments is valid.
   */
  suspend fun fetchResources(
    pageNumber: Int? = null,
    locationId: Int? = null,
    categoryId: Int? = null,
    isBookmarked: Boolean? = null,
    perPage: Int? = null
  ): Result<ResourceResponse>

  suspend fun getResource(
    resourceId: Int
  ): Result<Coworking>

  /**
   * Unlike fetchResources, the page number is required here, and there is no bookmark flag or page
   * size.
   */
  suspend fun fetchBookmarks(
    pageNumber: Int,
    locationId: Int?
  ): Result<ResourceResponse>

  /**
   * Answers with a BookmarkResponse, whereas bookmarkCoworking takes the whole Coworking model and
   * yields an untyped Result.
   */
  suspend fun bookmarkResource(
    resourceId: Int
  ): Result<BookmarkResponse>

  suspend fun bookmarkCoworking(
    coworking: Coworking
  ): Result<Any>

  suspend fun unbookmarkResource(
    resourceId: Int
  ): Result<Any>

  suspend fun fetchSubResources(
    pageNumber: Int,
    resourceId: Int
  ): Result<SubResourcesResponse>

  suspend fun cancelBooking(
    myBooking: MyBooking
  ): Result<Any>

  suspend fun getBooking(
    id: Int
  ): Result<MyBooking>

  suspend fun fetchCreditCards(): Result<CreditCardsResponse>

  /**
   * Both times are passed as strings that are already converted. bookingPolicyId, pricingSchemeId,
   * subResourceId and iterations may be null, while type and paymentModel are required.
   */
  suspend fun fetchPricing(
    resourceId: Int,
    bookingPolicyId: Int?,
    pricingSchemeId: Int?,
    convertedStartTime: String,
    convertedEndTime: String,
    type: Int,
    paymentModel: PaymentMethod,
    subResourceId: Int?,
    iterations: Int?
  ): Result<PricingResponse>

  suspend fun fetchMyBookings(
    pageNumber: Int,
    isUpcoming: Boolean,
    sortDesc: Boolean,
    perPage: Int? = null
  ): Result<MyBookingsResponse>

  /**
   * Returns a flat list rather than a page. The date and the startDay/endDay pair are each
   * optional, so callers choose which window to send.
   */
  suspend fun getResourceAvailability(
    resourceId: Int,
    bookingPolicyId: Int?,
    date: String? = null,
    type: Int?,
    availabilityType: Int?,
    subResourceId: Int? = null,
    startDay: String? = null,
    endDay: String? = null
  ): Result<List<Availability>>

  suspend fun fetchCategories(): Result<ResourcesCategoriesResponse>

  suspend fun book(
    resourceId: Int,
    bookPost: BookPost
  ): Result<BookResponse>

  /**
   * Paged counterpart of getResourceAvailability for sub-resources: the page number is required
   * and there is an extra optional iterations count.
   */
  suspend fun getSubResourceAvailability(
    resourceId: Int,
    pageNumber: Int,
    date: String? = null,
    bookingPolicyId: Int?,
    type: Int?,
    availabilityType: Int?,
    subResourceId: Int? = null,
    startDay: String? = null,
    endDay: String? = null,
    iterations: Int? = null
  ): Result<SubResourcesAvailabilityResponse>

  /**
   * The result is a raw OkHttp body, which the receiver must read and close.
   */
  suspend fun fetchDynamicFloorPlan(
    resourceId: Int,
    startDay: String,
    endDay: String
  ): Result<ResponseBody>
}
