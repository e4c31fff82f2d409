/*
 * Gives callers billing-address operations as Result values rather than Retrofit Responses. Each
 * method runs one BillingAddressDataSource call inside safeApiCall, which it inherits from
 * BaseRepository, and safeApiCall turns the Response<T> into a Result<T>. The application Context
 * is only handed up to BaseRepository.
 */
package mobi.ixtevan.raylibrary.features.billing_address.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressResponse

class BillingAddressRepository @Inject constructor(
    private val billingAddressDataSource: BillingAddressDataSource,
    @ApplicationContext val context: Context
) : BaseRepository(context) {

    suspend fun getBillingAddresses(
        pageNumber: Int
    ): Result<BillingAddressResponse> =
        safeApiCall {
            billingAddressDataSource.getBillingAddresses(
                pageNumber
            )
        }

    suspend fun setDefault(
        generalBillingAddressPost: AddBillingAddressPost
    ): Result<Any> =
        safeApiCall {
            billingAddressDataSource.setDefault(
                generalBillingAddressPost
            )
        }
    suspend fun addBillingAddress(
        billingAddress: AddBillingAddressPost
    ): Result<Any> =
        safeApiCall {
            billingAddressDataSource.addBillingAddress(
                billingAddress
            )
        }

    suspend fun deleteBillingAddress(
        generalBillingAddressPost: AddBillingAddressPost
    ): Result<Any> =
        safeApiCall {
            billingAddressDataSource.deleteBillingAddress(
                generalBillingAddressPost
            )
        }
}
