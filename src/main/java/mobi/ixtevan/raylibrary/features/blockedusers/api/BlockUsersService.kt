/*
 * Retrofit endpoints for blocked users: a paged GET, plus form-encoded POSTs that block or unblock
 * a user by id. Each returns one RxJava Single.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BlockUsersService {

    @GET("v1/Feed/GetBlockedUsers")
    fun getBlockedUsers(@Query("page") page: Int): Single<GetBlockedUsersResponse>

    @FormUrlEncoded
    @POST("v1/Feed/BlockUser")
    fun blockUser(@Field("blocked_user_id") blockUserId: Int): Single<BlockUserResponse>

    @FormUrlEncoded
    @POST("v1/Feed/UnblockUser")
    fun unBlockUser(@Field("blocked_user_id") blockedUserId: Int): Single<UnblockUserResponse>
}
