/*
 * Retrofit calls for chat connections between users, each returning an RxJava Single that emits
 * one response or an error. getConnections pages through the connections in a single state, and
 * every POST sends form-encoded fields.
 */
package mobi.ixtevan.raylibrary.features.connect.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Chat connections between users; connection states are the ChatConnectionState values.
 */
interface ConnectService {

    /**
     * connection_state filters the list; ConnectPresenterImpl asks for
     * ChatConnectionState.CONNECTED.value.
     */
    @GET("v1/Feed/GetConnections")
    fun getConnections(
        @Query("page") page: Int,
        @Query("connection_state") connectionState: Int
    ): Single<GetConnectionsResponse>

    @FormUrlEncoded
    @POST("v1/Feed/Connect")
    fun connectWithUser(
        @Field("user_id") userId: Int,
        @Field("connection_state") connectionState: Int
    ): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("v1/Feed/AcceptConnection")
    fun acceptConnection(@Field("user_id") userId: Int): Single<SuccessResponse>

    /**
     * This uses the same endpoint and fields as connectWithUser; only the state the caller passes
     * sets it apart.
     */
    @FormUrlEncoded
    @POST("v1/Feed/Connect")
    fun ignoreConnection(
        @Field("user_id") userId: Int,
        @Field("connection_state") connectionState: Int
    ): Single<SuccessResponse>

    /**
     * Takes only the other user's id, with no state field.
     */
    @FormUrlEncoded
    @POST("v1/Feed/BreakConnection")
    fun breakConnection(@Field("user_id") userId: Int): Single<SuccessResponse>
}
