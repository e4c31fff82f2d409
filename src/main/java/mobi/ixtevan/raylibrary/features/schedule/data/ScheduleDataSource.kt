/*
 * Passes schedule queries straight to the injected ScheduleService with no caching, retries or
 * error handling, so each result comes back exactly as the service returns it.
 */
package mobi.ixtevan.raylibrary.features.schedule.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.schedule.api.ScheduleService

import retrofit2.Response

class ScheduleDataSource @Inject constructor(
    private val service: ScheduleService
) {

    suspend fun getAppointments(isUpcoming: Boolean, page: Int): Response<MyBookingsResponse> =
        service.getAppointments(isUpcoming, page)

    suspend fun getAppointmentByCode(code: String): Response<MyBooking> =
        service.getAppointmentByCode(code)

    /**
     * The return types of these two methods are inferred from the service, so changing the service
     * signatures also changes them and the ScheduleRepository methods built on them.
     */
    suspend fun getVisitById(visitId: Int) = service.getVisitById(visitId = visitId)
    suspend fun getContactById(contactId: Int) = service.getContactById(contactId = contactId)
}
