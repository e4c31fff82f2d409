/*
 * Thin suspend wrapper over MyUnitsService that hands back raw Retrofit Responses: one page of
 * units chosen by page number, and a balance settlement posted as a SettleBalancePost. It adds no
 * error handling, and MyUnitsRepository wraps both calls in safeApiCall.
 */
package mobi.ixtevan.raylibrary.features.myunits.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsResponse
import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsService
import mobi.ixtevan.raylibrary.features.myunits.api.SettleBalancePost
import mobi.ixtevan.raylibrary.features.myunits.api.SettleBalanceResponse

import retrofit2.Response

class MyUnitsDataSource @Inject constructor(
    private val service: MyUnitsService
) {
    suspend fun getMyUnits(pageNumber: Int): Response<MyUnitsResponse> {
        return service.getMyUnits(pageNumber)
    }

    suspend fun payBalance(payBalancePost: SettleBalancePost): Response<SettleBalanceResponse> {
        return service.settleBalance(payBalancePost)
    }
}
