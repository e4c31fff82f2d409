/*
 * Passes PowerStateService's electricity status call through unchanged, returning the raw Retrofit
 * Response; PowerStateReaderRepository reads the status only through this class.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatusResponse
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService

import retrofit2.Response

class PowerStateReaderDataSource @Inject constructor(
    private val service: PowerStateService
) {
    suspend fun getElectricityStatus(): Response<ElectricityStatusResponse> = service.getElectricityStatus()
}
