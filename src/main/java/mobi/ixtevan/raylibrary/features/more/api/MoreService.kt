/*
 * Retrofit declaration of one GET request that fetches an ID card, sending the user id as the
 * user_id query parameter.
 */
package mobi.ixtevan.raylibrary.features.more.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MoreService {
    @GET("v1/IdCards/GetIdCard")
    fun getIDCard(@Query("user_id") userId: String): Single<IDCardResponse>
}
