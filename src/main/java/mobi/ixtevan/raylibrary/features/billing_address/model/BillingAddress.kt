/*
 * A Parcelable billing address record whose default status comes from its nested
 * UserBillingAddress.
 */
package mobi.ixtevan.raylibrary.features.billing_address.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingAddress(
    val building: String,
    val city: String,
    val country: String,
    val domainId: Int,
    val entityName: String,
    val floor: String,
    val id: Int,
    val state: String,
    val street: String,
    val taxNumber: String,
    val userBillingAddress: UserBillingAddress
) : Parcelable {

    /**
     * This value is computed on each read and is not a constructor property, so Parcelize does not
     * write it and data-class equals ignores it.
     */
    val default: Boolean
        get() = userBillingAddress.isDefault()
}
