/*
 * Exposes the coworking feature's network operations in two styles: RxJava Singles that subscribe
 * on the IO scheduler and deliver on the Android main thread, and suspend functions wrapped in
 * safeApiCall that return a Result. Some suspend calls go through the constructor-injected
 * CoworkingDataSource, while the Rx calls and several suspend calls use the field-injected
 * CoworkingService directly. Pricing and booking turn a PaymentMethod's type into a payment method
 * value plus a prepaid or postpaid mode before the request is made. The service field is filled
 * only after construction, so no service-backed call can run before injection has finished.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.BookPost
import mobi.ixtevan.raylibrary.features.coworking.api.BookmarkResponse
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMode
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType

/**
 * The application context is kept as a public property and also handed up to BaseRepository.
 */
class CoworkingRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingDataSource: CoworkingDataSource
) : BaseRepository(context), ICoworkingRepository {

    /**
     * Set by Hilt member injection after the constructor runs; reading it earlier throws
     * UninitializedPropertyAccessException, unlike coworkingDataSource, which exists from
     * construction.
     */
    @Inject
    lateinit var service: CoworkingService

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO


    /**
     * Every filter defaults to null, so Rx callers pass only the ones they need.
     */
    fun fetchResources(
        pageNumber: Int? = null,
        locationId: Int? = null,
        categoryId: Int? = null,
        isBookmarked: Boolean? = null
    ): Single<ResourceResponse> {
        // categoryId and isBookmarked are passed by name so their position in the service
        // signature does not matter; subscribeOn moves the request to IO and observeOn moves the
        // callbacks to the UI thread.
        return service.getResourcesObs(pageNumber, locationId, categoryId = categoryId, isBookmarked = isBookmarked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same threading as fetchResources and emits the typed bookmark body.
     */
    fun bookmarkResourceObs(resourceId: Int): Single<BookmarkResponse> {
        return service.bookmarkObs(resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Typed as Single<Any>, so subscribers can react to success or error but get no typed body.
     */
    fun unbookmarkResourceObs(resourceId: Int): Single<Any> {
        return service.unbookmarkObs(resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends only the page and optional location to the data source's getResources.
     */
    override suspend fun fetchBookmarks(pageNumber: Int, locationId: Int?) =
        safeApiCall { coworkingDataSource.getResources(pageNumber, locationId) }

    override suspend fun bookmarkCoworking(coworking: Coworking) =
        safeApiCall { coworkingDataSource.bookmarkCoworking(coworking) }

    /**
     * perPage may be null, in which case it is forwarded as null.
     */
    override suspend fun fetchMyBookings(pageNumber: Int, isUpcoming:Boolean, sortDesc: Boolean, perPage: Int?) =
        safeApiCall { coworkingDataSource.getMyBookings(pageNumber, isUpcoming, sortDesc, perPage) }

    /**
     * The listing for coroutine callers (the home's categories): one page, every filter optional,
     * with its page size.
     */
    override suspend fun fetchResources(pageNumber: Int?, locationId: Int?, categoryId: Int?, isBookmarked: Boolean?, perPage: Int?) =
        safeApiCall { service.getResourcesAsync(pageNumber, locationId, isBookmarked, perPage, categoryId) }


    override suspend fun cancelBooking(myBooking: MyBooking) =
        safeApiCall { coworkingDataSource.cancelBooking(myBooking) }

    override suspend fun getBooking(id: Int) =
        safeApiCall { coworkingDataSource.getBooking(id) }

    /**
     * Coroutine pricing without booking policy or iterations; the payment mode is derived here
     * instead of being passed in by the caller.
     */
    suspend fun fetchPricing(resourceId: Int, convertedStartTime: String, convertedEndTime: String, type: Int, paymentMethod: PaymentMethod?, subResourceId: Int?) : Result<PricingResponse> {
        // The when is an expression over the enum plus null, so a new PaymentType constant will
        // not compile until it is mapped. For example, CARD, GOOGLE_PAY, APPLE_PAY and
        // SUBSCRIPTION give PREPAID, POSTPAID gives POSTPAID, and a null payment method sends both
        // method and mode as null.
        val paymentMode = when(paymentMethod?.paymentType){
            PaymentType.SUBSCRIPTION -> PaymentMode.PREPAID.value
            PaymentType.CARD -> PaymentMode.PREPAID.value
            PaymentType.POSTPAID -> PaymentMode.POSTPAID.value
            PaymentType.APPLE_PAY -> PaymentMode.PREPAID.value
            PaymentType.GOOGLE_PAY -> PaymentMode.PREPAID.value
            null -> null
        }
        // Argument order matters: type, then the payment type's value, then the derived mode, then
        // the sub-resource id.
        return safeApiCall { coworkingDataSource.getPricing(resourceId, convertedStartTime, convertedEndTime, type,
                paymentMethod?.paymentType?.value,
                paymentMode
                , subResourceId) }
    }

    /**
     * Builds the request body by hand; Gson's addProperty writes JSON null for a null value, so an
     * absent note or title is sent as null rather than left out.
     */
    override suspend fun book(resourceId: Int, bookPost: BookPost): Result<BookResponse> {
        val bookBody = JsonObject()
        bookBody.addProperty("type", bookPost.type)
        bookBody.addProperty("start_time", bookPost.startTime)
        bookBody.addProperty("end_time", bookPost.endTime)
        bookBody.addProperty("note", bookPost.note)
        bookBody.addProperty("title", bookPost.title)
        bookBody.addProperty("sub_resource_id", bookPost.subResourceId)
        // invitees_emails is only added when the list is non-null; an empty list still sends an
        // empty array, and each element is converted with its own Gson tree.
        bookPost.inviteesEmails?.let{
            val inviteesEmailsArray = JsonArray()
            for(i in it){
                inviteesEmailsArray.add(Gson().toJsonTree(i))
            }
            bookBody.add("invitees_emails", inviteesEmailsArray)
        }
        // Only SUBSCRIPTION, CARD and POSTPAID add payment fields; APPLE_PAY, GOOGLE_PAY and a
        // null method fall to else, so the body carries no payment_method or payment_mode.
        when(bookPost.paymentMethod?.paymentType){
            PaymentType.SUBSCRIPTION -> {
                bookBody.addProperty("payment_method", bookPost.paymentMethod.paymentType.value)
                bookBody.addProperty("payment_mode", PaymentMode.PREPAID.value)
                // billing_details is added only when a subscription id is present; otherwise the
                // subscription booking has no billing object.
                if(bookPost.subscriptionId != null){
                    val billingPayload = JsonObject()
                    billingPayload.addProperty("subscription_id", bookPost.subscriptionId)
                    bookBody.add("billing_details", billingPayload)
                }
            }
            PaymentType.CARD -> {
                bookBody.addProperty("payment_method", bookPost.paymentMethod.paymentType.value)
                // For card payments, billing_details carries the card id taken from paymentInfo.
                val cardId = JsonObject()
                cardId.addProperty("card_id", bookPost.paymentMethod.paymentInfo)
                bookBody.add("billing_details", cardId)
                bookBody.addProperty("payment_mode", PaymentMode.PREPAID.value)
            }
            // Postpaid sends no billing_details at all.
            PaymentType.POSTPAID -> {
                bookBody.addProperty("payment_method", bookPost.paymentMethod.paymentType.value)
                bookBody.addProperty("payment_mode", PaymentMode.POSTPAID.value)
            }
            else -> {}
        }
        return safeApiCall { coworkingDataSource.book(resourceId, bookBody) }
    }

    /**
     * Overload without a booking policy that goes through the data source; date, sub-resource and
     * day range default to null.
     */
    suspend fun getResourceAvailability(resourceId: Int, date: String?=null, type: Int?, availabilityType: Int?, subResourceId: Int?=null, startDay:String?=null, endDay:String?=null) =
        safeApiCall { coworkingDataSource.getResourceAvailability(resourceId, date, type, availabilityType, subResourceId, startDay, endDay) }

    /**
     * The page comes first here, but the data source receives resourceId first and pageNumber
     * second.
     */
    suspend fun getSubResourceAvailability(pageNumber: Int, resourceId: Int, date: String?=null, type: Int?, availabilityType: Int?, subResourceId: Int?=null, startDay:String?=null, endDay:String?=null) =
        safeApiCall { coworkingDataSource.getSubResourceAvailability(resourceId, pageNumber, date, type, availabilityType, subResourceId, startDay, endDay) }

    /**
     * Pages through a resource's sub-resources via the data source.
     */
    override suspend fun fetchSubResources(pageNumber: Int, resourceId: Int) =
        safeApiCall { coworkingDataSource.getSubResources(pageNumber, resourceId) }

    /** The space's floor plan drawn from its spots' bookings between the two days, as SVG text. */
    override suspend fun fetchDynamicFloorPlan(resourceId: Int, startDay: String, endDay: String) =
        safeApiCall { service.getDynamicFloorPlanAsync(resourceId, startDay, endDay) }

    /**
     * Card list for the payment step, loaded through the data source.
     */
    override suspend fun fetchCreditCards() =
        safeApiCall { coworkingDataSource.getCreditCards() }

    /**
     * This and the next three calls skip the data source and call the service directly.
     */
    override suspend fun getResource(resourceId: Int) = safeApiCall { service.getResourceAsync(resourceId) }

    override suspend fun fetchCategories() = safeApiCall { service.getCategoriesAsync() }

    override suspend fun bookmarkResource(resourceId: Int) = safeApiCall { service.bookmarkResourceAsync(resourceId) }

    override suspend fun unbookmarkResource(resourceId: Int) = safeApiCall { service.unbookmarkAsync(resourceId) }

    /** The price of one configuration (a booking policy with its pricing scheme), repeated [iterations] times. */
    override suspend fun fetchPricing(resourceId: Int, bookingPolicyId: Int?, pricingSchemeId: Int?, convertedStartTime: String,
                                      convertedEndTime: String, type: Int, paymentModel: PaymentMethod, subResourceId: Int?, iterations: Int?) =
        safeApiCall { service.getPricingAsync(resourceId, convertedStartTime, convertedEndTime, type, paymentModel.paymentType.value,
            (if (paymentModel.paymentType == PaymentType.POSTPAID) PaymentMode.POSTPAID else PaymentMode.PREPAID).value,
            subResourceId, bookingPolicyId, pricingSchemeId, iterations) }

    /**
     * The booking policy goes last in the service call, after the day range, unlike its position
     * in this signature.
     */
    override suspend fun getResourceAvailability(resourceId: Int, bookingPolicyId: Int?, date: String?, type: Int?, availabilityType: Int?,
                                                 subResourceId: Int?, startDay: String?, endDay: String?) =
        safeApiCall { service.getResourceAvailabilityAsync(resourceId, date, type, availabilityType, subResourceId, startDay, endDay, bookingPolicyId) }

    /**
     * Adds page and iteration count to the policy-aware availability call; bookingPolicyId and
     * iterations are placed at the end of the service arguments.
     */
    override suspend fun getSubResourceAvailability(resourceId: Int, pageNumber: Int, date: String?, bookingPolicyId: Int?, type: Int?,
                                                    availabilityType: Int?, subResourceId: Int?, startDay: String?, endDay: String?, iterations: Int?) =
        safeApiCall { service.getSubResourceAvailabilityAsync(resourceId, pageNumber, date, type, availabilityType, subResourceId, startDay, endDay,
            bookingPolicyId, iterations) }

    /**
     * Searches contacts by text; a null searchValue is forwarded as null.
     */
    suspend fun getContacts(page: Int, perPage: Int, searchValue: String?) =
        safeApiCall { coworkingDataSource.getContacts(page, perPage, searchValue) }

    /**
     * Same listing with no search argument, using the data source's two-argument overload.
     */
    suspend fun getContacts(page: Int, perPage: Int) =
        safeApiCall { coworkingDataSource.getContacts(page, perPage) }

}
