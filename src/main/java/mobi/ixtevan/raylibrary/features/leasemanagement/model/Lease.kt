package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

/**
 * A lease as the server sends it and as the Leases table stores it (see LeaseDao_Impl for the
 * column order). status holds one of the LeaseStatus codes.
 */
@Parcelize
@Entity(tableName = "Leases")
data class Lease(
    @PrimaryKey val id: Int,
    val domainId: Int,
    val title: String?,
    val startTime: String?,
    val endTime: String?,
    val unitId: Int,
    val status: Int,
    val termsConditions: String?,
    val lesseeId: Int,
    val lesseeCanInvite: Int,
    val lesseeInviteLimit: Int,
    val signedOn: String?,
    val lesseeSignature: String?,
    val invoicesCount: Int,
    val unit: LeaseUnit?,
    val lessee: Lessee?,
    val leaseDocuments: List<LeaseDocument>?,
    val attachments: List<Attachment>?,
    val downPayment: InvoiceNew?,
    val securityDeposit: InvoiceNew?,
    val isSignable: Boolean,
    val membership: LeaseMember?
) : Parcelable {

    /**
     * These are exact matches against LeaseStatus. A status outside those codes makes all three
     * checks false.
     */
    fun isPending(): Boolean = status == LeaseStatus.PENDING

    fun isActive(): Boolean = status == LeaseStatus.ACTIVE

    fun isExpired(): Boolean = status == LeaseStatus.EXPIRED

    /**
     * The lessee sees everything; a member sees the details only when the membership role
     * allows it (role 1 is an owner of the lease).
     */
    fun canViewLeaseDetails(): Boolean = membership == null || membership.isOwner()

    /**
     * Unknown status codes get an empty label, while getStatusColor gives them the pending color.
     */
    fun getStatusText(context: Context): String = when (status) {
        LeaseStatus.PENDING -> context.getString(R.string.pending)
        LeaseStatus.ACTIVE -> context.getString(R.string.active)
        LeaseStatus.EXPIRED -> context.getString(R.string.expired)
        else -> ""
    }

    /**
     * Active uses the paid color and expired the canceled one. Every other code, unknown ones
     * included, falls back to pending.
     */
    fun getStatusColor(): Int = when (status) {
        LeaseStatus.ACTIVE -> StatusUtils.getColor(StatusUtils.Color.PAID)
        LeaseStatus.EXPIRED -> StatusUtils.getColor(StatusUtils.Color.CANCELED)
        else -> StatusUtils.getColor(StatusUtils.Color.PENDING)
    }

    /**
     * A null time stays null instead of being formatted. StringDateConverter handles the API's
     * date format.
     */
    fun getLeaseStartDate(): String? = startTime?.let { StringDateConverter.formatDateFromApi(it) }

    fun getLeaseEndDate(): String? = endTime?.let { StringDateConverter.formatDateFromApi(it) }
}
