package mobi.ixtevan.raylibrary.features.payment

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Card payments. The Retrofit instance is built on the raw main URL, so paths carry their api
 * version (the same GetCards endpoint CoworkingService calls).
 */
interface PaymentsService {

    @GET("api/v2/Payments/GetCards")
    fun getCardsV2(@Query("domain_id") domainId: String): Single<GetCardsResponse>

    /**
     * Both ids go as query parameters, not in a body, even though this is a POST.
     */
    @POST("api/v2/Payments/DeleteCard")
    fun deleteCard(@Query("card_id") cardId: String, @Query("domain_id") domainId: String): Single<SuccessResponse>

    /**
     * Answers 398 when the card's CSC is needed and 399 (with an order_id) when the payment must
     * first be authenticated with 3DS.
     */
    @POST("api/v2/Payments/Pay")
    fun payWithCard(@Body body: JsonObject): Single<PaymentsResponse>

    /**
     * The body is a free-form JsonObject, so its fields are not checked at compile time.
     */
    @POST("api/v2/Payments/Authenticate3DS")
    fun authenticate3DS(@Body body: JsonObject): Single<PaymentsResponse>
}
