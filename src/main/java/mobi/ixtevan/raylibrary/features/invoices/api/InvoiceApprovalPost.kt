/*
 * Request body that InvoiceService.updateApproval sends to approve or reject an invoice. domainId
 * defaults to the active domain when the object is built, and userComment may stay null.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.Domain.DomainManager

@Parcelize
data class InvoiceApprovalPost(val userApproval: Boolean,
                               val id: Int,
                               val domainId: String = DomainManager.getActiveDomainId(),
                               val userComment: String? = null): Parcelable
