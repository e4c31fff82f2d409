/*
 * Passes each printer request straight to the injected PrintersService and returns its response
 * unchanged; PrintersRepository calls these suspend functions inside safeApiCall.
 */
package mobi.ixtevan.raylibrary.features.printers.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.printers.api.EditUsernamePost
import mobi.ixtevan.raylibrary.features.printers.api.PrintersService

class PrintersDataSource @Inject constructor(private val service: PrintersService) {

    suspend fun getQuotaData() = service.getQuotaData()
    suspend fun getPendingJobs() = service.getPendingJobs()
    suspend fun updateUsername(editUsernamePost: EditUsernamePost) =
        service.updateUsername(editUsernamePost)
}
