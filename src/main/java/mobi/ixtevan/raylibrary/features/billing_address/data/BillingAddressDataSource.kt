/*
 * Gives suspend access to the billing-address endpoints of BillingAddressService. Each method
 * forwards its argument to one service call and returns the raw Retrofit Response unchanged, so
 * error handling is left to the caller.
 */
package mobi.ixtevan.raylibrary.features.billing_address.data

import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressResponse
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService
import retrofit2.Response

class BillingAddressDataSource @Inject constructor(private val billingAddressService: BillingAddressService) {

    /**
     * The page number is passed as a named argument and is not checked or changed here.
     */
    suspend fun getBillingAddresses(pageNumber: Int):
            Response<BillingAddressResponse> =
        billingAddressService.getBillingAddress(pageNumber = pageNumber)


    suspend fun setDefault(generalBillingAddressPost: AddBillingAddressPost):
            Response<Any> =
        billingAddressService.setDefault(generalBillingAddressPost)

    suspend fun addBillingAddress(billingAddress: AddBillingAddressPost):
            Response<Any> =
        billingAddressService.addBillingAddress(billingAddress)
    /**
     * This calls the service's deleteAddress and uses the same AddBillingAddressPost body type as
     * the setDefault and add calls.
     */
    suspend fun deleteBillingAddress(generalBillingAddressPost: AddBillingAddressPost):
            Response<Any> =
        billingAddressService.deleteAddress(generalBillingAddressPost)
}
