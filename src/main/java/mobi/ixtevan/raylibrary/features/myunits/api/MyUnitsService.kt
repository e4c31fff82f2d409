package mobi.ixtevan.raylibrary.features.myunits.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's units and their balances. The paths follow the LeaseManagement endpoints of
 * LeaseService; the server checks and records every balance payment.
 */
interface MyUnitsService {

    /**
     * The page number is sent as a query parameter; the response's hasMore says whether another
     * page exists.
     */
    @GET("v1/LeaseManagement/GetUserUnits")
    suspend fun getMyUnits(@Query("page") page: Int): Response<MyUnitsResponse>

    @POST("v1/LeaseManagement/SettleBalance")
    suspend fun settleBalance(@Body settleBalancePost: SettleBalancePost): Response<SettleBalanceResponse>
}
