/*
 * Carries the fields of one billing address as a Parcelable value. BillingAddressService posts it
 * as the request body for its update, set-default and delete calls.
 */
package mobi.ixtevan.raylibrary.features.billing_address.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a caller sets only the fields a given call
 * needs.
 */
@Parcelize
data class AddBillingAddressPost(
    val building: String? = null,
    val city: String? = null,
    val country: String? = null,
    val domainId: Int? = null,
    val entityName: String? = null,
    val floor: String? = null,
    val id: Int? = null,
    val state: String? = null,
    val street: String? = null,
    val taxNumber: String? = null,
    val isDefault: Boolean? = null,
    val setDefault: Int? = null
) : Parcelable
