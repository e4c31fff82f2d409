/*
 * Exposes the three printer operations to the rest of the app, sending each through
 * PrintersDataSource. Every call is wrapped by the inherited safeApiCall, so callers get whatever
 * safeApiCall returns, not the raw service response.
 */
package mobi.ixtevan.raylibrary.features.printers.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.features.printers.api.EditUsernamePost

/**
 * The application context is kept here and also handed to BaseRepository.
 */
class PrintersRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val printersDataSource: PrintersDataSource
) : BaseRepository(context) {

    suspend fun fetchQuotaData() = safeApiCall { printersDataSource.getQuotaData() }

    suspend fun fetchPendingJobs() = safeApiCall { printersDataSource.getPendingJobs() }

    suspend fun updateUsername(editUsernamePost: EditUsernamePost) =
        safeApiCall { printersDataSource.updateUsername(editUsernamePost) }
}
