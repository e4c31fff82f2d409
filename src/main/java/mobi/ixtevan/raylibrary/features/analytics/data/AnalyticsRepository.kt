/*
 * Runs the data source call through BaseRepository's safeApiCall, whose result AnalyticsViewModel
 * checks as a Result.Success or Result.Error.
 */
package mobi.ixtevan.raylibrary.features.analytics.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository

class AnalyticsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: AnalyticsDataSource
) : BaseRepository(context) {
    suspend fun createRedirectSession() = safeApiCall { dataSource.createRedirectSession() }
}
