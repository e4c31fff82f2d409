/*
 * Gives callers a Result instead of a raw Response by running each data-source call inside
 * safeApiCall, inherited from BaseRepository. Each fetch method maps its arguments as needed,
 * delegates to MySubmissionsDataSource and returns the outcome of safeApiCall. The application
 * Context is handed up to BaseRepository.
 */
package mobi.ixtevan.raylibrary.features.forms.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.forms.api.AllSubmissionsResponse
import mobi.ixtevan.raylibrary.features.forms.api.SubmissionsResponse

class MySubmissionsRepository @Inject constructor(@ApplicationContext val context: Context,
                                                  private val dataSource: MySubmissionsDataSource
) : BaseRepository(context) {
    suspend fun fetchSubmissions(
        page: Int,
        fetchReceived: Boolean,
        filter: Int,
        featureId: String?,
        featureName: String?,
        searchQuery: String?
    ): Result<SubmissionsResponse> {
        // The data-source call is written as a lambda so that safeApiCall runs it and converts the
        // Response into a Result<SubmissionsResponse>.
        return safeApiCall {
            // The Boolean is encoded as an Int before sending. For example, fetchReceived = true
            // sends 1 and false sends 0.
            dataSource.getSubmissions(
                page,
                if (fetchReceived) 1 else 0,
                filter,
                featureId,
                featureName,
                searchQuery
            )
        }
    }

    suspend fun fetchAllSubmissions(
        userId: String?,
        page: Int,
        searchQuery: String?
    ): Result<MetaBaseResponse<AllSubmissionsResponse>> {
        return safeApiCall {
            dataSource.getAllSubmissions(userId, page, searchQuery)
        }
    }

    suspend fun fetchAllAdminSubmissions(
        cases: List<Int>?,
        page: Int,
        searchQuery: String?
    ): Result<SubmissionsResponse> {
        // The nullable cases list is forwarded exactly as received.
        return safeApiCall {
            dataSource.getAllAdminSubmissions(cases, page, searchQuery)
        }
    }

}
