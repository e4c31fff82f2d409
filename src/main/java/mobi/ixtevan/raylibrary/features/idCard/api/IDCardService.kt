package mobi.ixtevan.raylibrary.features.idCard.api

import io.reactivex.Single

import mobi.ixtevan.raylibrary.utils.S

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each subscription to getIDCard's Single sends a new request.
 */
interface IDCardService {

    /**
     * The user id is read from the stored profile at call time.
     */
    @GET("v1/IdCards/GetIdCard")
    fun getIDCard(@Query("user_id") userId: String = S.prefs.getUserID()): Single<IDCardResponse>
}
