/*
 * Forwards each company and member call unchanged to the injected CompaniesService, one suspend
 * method per call. It returns the raw Retrofit Response, so callers must check the status and body
 * themselves.
 */
package mobi.ixtevan.raylibrary.features.companies.data

import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.companies.api.CompaniesResponse
import mobi.ixtevan.raylibrary.features.companies.api.CompaniesService
import mobi.ixtevan.raylibrary.features.companies.api.MembersPost
import mobi.ixtevan.raylibrary.features.companies.api.MembersResponse
import mobi.ixtevan.raylibrary.features.companies.model.Company
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class CompaniesDataSource @Inject constructor(
    private val service: CompaniesService
) {

    /**
     * The page number defaults to 1, so a call without arguments fetches the first page.
     */
    suspend fun getCompanies(pageNumber: Int = 1): Response<CompaniesResponse> {
        return service.getCompanies(pageNumber)
    }

    /**
     * Unlike getCompanies, this page number has no default and must always be given.
     */
    suspend fun getMembers(companyId: Int, pageNumber: Int): Response<MembersResponse> {
        return service.getMembers(companyId,pageNumber)
    }

    suspend fun postMembers(membersPost: MembersPost): Response<Any> {
        return service.postMembers(membersPost)
    }

    suspend fun updateMember(companyId: Int, userId: Int, position: Int): Response<Any> {
        return service.updateMember(companyId, userId, position)
    }

    suspend fun removeMember(companyId: Int, userId: Int): Response<Any> {
        return service.removeMember(companyId, userId)
    }
    /**
     * The profile is sent as a request body with an optional file part, which stays null unless
     * the caller passes one.
     */
    suspend fun postUpdateProfile(companyId: Int, companyProfile: RequestBody, fileToUpload: MultipartBody.Part? = null) : Response<Company> {
        return service.updateProfile(companyId, companyProfile, fileToUpload)
    }
}
