/*
 * Passes submission queries straight through to the injected MySubmissionsService and returns each
 * raw Response unchanged, with no checks or error handling. MySubmissionsRepository calls these
 * methods and wraps their results in its own Result type.
 */
package mobi.ixtevan.raylibrary.features.forms.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.forms.api.AllSubmissionsResponse
import mobi.ixtevan.raylibrary.features.forms.api.MySubmissionsService
import mobi.ixtevan.raylibrary.features.forms.api.SubmissionsResponse

import retrofit2.Response

class MySubmissionsDataSource @Inject constructor(private val service: MySubmissionsService) {
    /**
     * fetchReceived arrives here as an Int because the repository has already encoded its Boolean
     * as 1 or 0. The other arguments are forwarded in the same order and left unchanged, nulls
     * included.
     */
    suspend fun getSubmissions(
        page: Int,
        fetchReceived: Int,
        filter: Int,
        featureId: String?,
        featureName: String?,
        searchQuery: String?
    ): Response<SubmissionsResponse> {
        return service.getSubmissions(
            page,
            fetchReceived,
            filter,
            featureId,
            featureName,
            searchQuery
        )
    }

    suspend fun getAllSubmissions(
        userId: String?,
        page: Int,
        searchQuery: String?
    ): Response<MetaBaseResponse<AllSubmissionsResponse>> {
        return service.getAllSubmissions(userId, page, searchQuery)
    }

    suspend fun getAllAdminSubmissions(
        cases: List<Int>?,
        page: Int,
        searchQuery: String?
    ): Response<SubmissionsResponse> {
        // Named arguments bind each value to the service parameter of the same name. A null cases
        // list is passed on unchanged.
        return service.getAllAdminSubmissions(cases = cases, page = page, searchQuery = searchQuery)
    }
}
