/*
 * Wraps each ScheduleDataSource call in safeApiCall, which comes from BaseRepository, so callers
 * get the same four queries with results shaped by that wrapper rather than by the data source.
 */
package mobi.ixtevan.raylibrary.features.schedule.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository

/**
 * The application context goes to BaseRepository, and arguments pass through unchanged, so the
 * caller chooses the page and the upcoming filter.
 */
class ScheduleRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: ScheduleDataSource,
) : BaseRepository(context) {

    suspend fun getAppointments(isUpcoming: Boolean, page: Int) =
        safeApiCall { dataSource.getAppointments(isUpcoming, page) }

    suspend fun getAppointmentByCode(code: String) =
        safeApiCall { dataSource.getAppointmentByCode(code) }

    suspend fun getVisitById(visitId: Int) =
        safeApiCall { dataSource.getVisitById(visitId) }

    suspend fun getContactById(contactId: Int) = safeApiCall {
        dataSource.getContactById(contactId)
    }
}
