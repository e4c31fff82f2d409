/*
 * Serves the building's electricity status to PowerStateViewModel as a Result. The data source
 * makes the call, and BaseRepository's safeApiCall turns its raw Response into the Result that the
 * view model matches on.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatusResponse

/**
 * Only the context and the data source come through the constructor. The service field is set
 * later by field injection, so it cannot be read during construction.
 */
class PowerStateReaderRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val powerStateReaderDataSource: PowerStateReaderDataSource
) : BaseRepository(context) {

    /**
     * Field-injected like the other repositories of the main server; the meter reading itself
     * goes through the data source.
     */
    @Inject
    lateinit var service: CoworkingService

    suspend fun fetchElectricityStatus(): Result<ElectricityStatusResponse> =
        safeApiCall { powerStateReaderDataSource.getElectricityStatus() }
}
