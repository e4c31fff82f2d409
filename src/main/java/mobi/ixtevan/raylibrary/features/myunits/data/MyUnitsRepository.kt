/*
 * Turns unit-list and balance-payment requests into Result values for the UI by running each
 * MyUnitsDataSource call inside safeApiCall from BaseRepository. fetchMyUnits passes the page
 * number through unchanged, while payBalance first packs its separate arguments into one
 * SettleBalancePost.
 */
package mobi.ixtevan.raylibrary.features.myunits.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsResponse
import mobi.ixtevan.raylibrary.features.myunits.api.SettleBalancePost
import mobi.ixtevan.raylibrary.features.myunits.api.SettleBalanceResponse

class MyUnitsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: MyUnitsDataSource
) : BaseRepository(context) {

    suspend fun fetchMyUnits(pageNumber: Int): Result<MyUnitsResponse> {
        return safeApiCall { dataSource.getMyUnits(pageNumber) }
    }

    suspend fun payBalance(domainId: Int, unitId: Int, balanceId: Int, amount: Double, currency: String, cardId: Int?,
                           googlePayToken: String? = null, orderId: String? = null, threedsId: String? = null, csc: String? = null
    ): Result<SettleBalanceResponse> {
        // The arguments go to the constructor by position, so their order has to match
        // SettleBalancePost's parameters. The last four default to null when the caller leaves
        // them out.
        val data = SettleBalancePost(
            domainId,
            unitId,
            balanceId,
            amount,
            currency,
            cardId,
            googlePayToken,
            orderId,
            threedsId,
            csc
        )
        return safeApiCall {
            dataSource.payBalance(data)
        }
    }
}
