/*
 * Declares Retrofit calls for appointments, contacts and visits as suspend functions. Each returns
 * a Response, so non-2xx statuses come back as unsuccessful responses instead of exceptions.
 */
package mobi.ixtevan.raylibrary.features.schedule.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ScheduleService {
    /**
     * The code is placed in the path, relative to the Retrofit base URL.
     */
    @GET("appointments/{code}")
    suspend fun getAppointmentByCode(
        @Path("code")  code: String): Response<MyBooking>

    /**
     * Callers that omit page get the first page.
     */
    @GET("appointments")
    suspend fun getAppointments(
        @Query("is_upcoming") isUpcoming : Boolean,
        @Query("page") page: Int = 1) : Response<MyBookingsResponse>

    /**
     * The default URL is absolute and built from RayUrlServer's main URL on each call, so this
     * request bypasses the base URL.
     */
    @GET
    suspend fun getContactById(@Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v1/crm/contacts/GetContactById" , @Query("contact_id") contactId: Int): Response<VisitorContact>

    @GET
    suspend fun getVisitById(@Url base: String = RayUrlServer.getMainUrlRaw() + "/api/v1/VisitorManagement/GetVisit" , @Query("visit_id") visitId: Int): Response<MetaBaseResponse<VisitResponse>>
}
