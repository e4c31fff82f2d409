/*
 * Wraps each companies call to CompaniesDataSource in safeApiCall from BaseRepository, so callers
 * get a Result rather than the data source's raw return value. Most methods pass their arguments
 * straight through. editMember turns an employee type into a numeric code, and
 * updateCompanyDetails builds a multipart request from the JSON profile and an optional logo file.
 */
package mobi.ixtevan.raylibrary.features.companies.data

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.companies.api.CompaniesResponse
import mobi.ixtevan.raylibrary.features.companies.api.MembersPost
import mobi.ixtevan.raylibrary.features.companies.api.MembersResponse
import mobi.ixtevan.raylibrary.features.companies.model.Company
import mobi.ixtevan.raylibrary.features.companies.model.CompanyEmployeeType
import mobi.ixtevan.raylibrary.features.companies.model.CompanyProfile
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CompaniesRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: CompaniesDataSource,
    private val gson: Gson
) : BaseRepository(context) {

    suspend fun fetchCompanies(pageNumber: Int = 1): Result<CompaniesResponse> {
        return safeApiCall{ dataSource.getCompanies(pageNumber) }
    }

    suspend fun fetchMembers(companyId: Int, pageNumber: Int): Result<MembersResponse> {
        return safeApiCall{ dataSource.getMembers(companyId, pageNumber) }
    }

    suspend fun postMembers(ids: List<String>, companyId: String): Result<Any> {
        return safeApiCall {
            val membersPost = MembersPost(ids, companyId)
            dataSource.postMembers(membersPost)
        }
    }

    suspend fun editMember(companyId: Int, userId: Int, position: CompanyEmployeeType): Result<Any> {
        // EMPLOYEE is sent as 2, and every other CompanyEmployeeType value is sent as 1.
        val result = if (position == CompanyEmployeeType.EMPLOYEE) 2 else 1
        return safeApiCall { dataSource.updateMember(companyId, userId, result) }
    }

    suspend fun removeMember(companyId: Int, userId: Int): Result<Any> {
        return safeApiCall { dataSource.removeMember(companyId, userId) }
    }

    suspend fun updateCompanyDetails(companyProfile: CompanyProfile, logoFilePath: String?): Result<Company> {

        // A null or empty path gives no logo part, so the update is posted with only the profile
        // body.
        val logoPart : MultipartBody.Part? =
            if (!logoFilePath.isNullOrEmpty()) {
                // The file's existence is not checked here; asRequestBody reads it only when the
                // request body is written.
                val logoFile = File(logoFilePath)
                MultipartBody.Part.createFormData(
                    "logo",
                    logoFile.name,
                    logoFile.asRequestBody(MultipartBody.FORM)
                )
            } else null

        // Serialization runs before and outside the safeApiCall block, so an exception here is not
        // handled by safeApiCall.
        val companyProfileRequestBody: RequestBody = gson.toJson(companyProfile).toRequestBody()

        return safeApiCall {
            dataSource.postUpdateProfile(companyProfile.companyId, companyProfileRequestBody, logoPart)
        }
    }

}
