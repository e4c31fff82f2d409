package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An invoice that a booking's payment is linked to, by its id. */
@Parcelize
data class LinkedInvoiceId(
    val invoiceId: Int
) : Parcelable
