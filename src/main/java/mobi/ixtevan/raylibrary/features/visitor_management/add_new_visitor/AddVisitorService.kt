/*
 * Declares the Retrofit endpoints for updating and adding a visitor. Each one posts a multipart
 * form with the domain id, the user id, the visitor body and one file part, and emits the returned
 * Visitor through a single-item RxJava Single.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor

import io.reactivex.Single

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AddVisitorService {


    /**
     * Updating uses the v2 path while adding uses v1, and in both the leaseId parameter is sent as
     * the user_id part.
     */
    @Multipart
    @POST("v2/VisitorManagement/updateVisitorDetails")
    fun editVisitor(
        @Part("domain_id") domainId: RequestBody,
        @Part("user_id") leaseId: RequestBody,
        @Part("visitor") visitor: RequestBody,
        @Part fileToUpload: MultipartBody.Part
    ): Single<Visitor>


    @Multipart
    @POST("v1/VisitorManagement/addVisitor")
    fun addVisitor(
        @Part("domain_id") domainId: RequestBody,
        @Part("user_id") leaseId: RequestBody,
        @Part("visitor") visitor: RequestBody,
        @Part fileToUpload: MultipartBody.Part
    ): Single<Visitor>

}
