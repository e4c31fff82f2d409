package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment

/**
 * A unit the user is linked to (My Units), with its leases and balances, and the building it is in.
 */
@Parcelize
data class UserUnit(
    val id: Int,
    val domainId: Int?,
    val name: String?,
    val status: Int?,
    val images: List<Attachment>,
    val leases: List<LeaseKt>,
    val unitBalances: List<UnitBalance>,
    val building: Building? = null
) : Parcelable {

    /**
     * An empty leases list gives false; one active lease among several is enough.
     */
    fun hasActiveLease(): Boolean = leases.any { it.status == LeaseStatus.ACTIVE }

    /**
     * A null name gives an empty label.
     */
    override fun toString(): String = name ?: ""
}
