package mobi.ixtevan.raylibrary.features.billing_address.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Links a user to a billing address; billingAddressId points at the BillingAddress it belongs to.
 */
@Parcelize
data class UserBillingAddress(
    val billingAddressId: Int,
    val domainId: Int,
    val id: Int,
    val isDefault: Int,
    val userId: Int
) : Parcelable {

    // The backend sends the default flag as an int; 1 means default.
    fun isDefault(): Boolean = isDefault == 1
}
