/*
 * Forwards each invoice request unchanged to the injected InvoiceService and returns whatever the
 * service returns. Every method suspends, so it must be called from a coroutine.
 */
package mobi.ixtevan.raylibrary.features.invoices.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceApprovalPost
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService
import mobi.ixtevan.raylibrary.features.invoices.api.PayInvoicePost

import okhttp3.MultipartBody
import okhttp3.RequestBody

class InvoicesDataSource @Inject constructor(private val service: InvoiceService) {
    /**
     * A null companyId is passed through as is. The page number and filter go in positionally, and
     * companyId is passed by name.
     */
    suspend fun getInvoicesWithFilter(pageNumber:Int,filter: Int, companyId: Int? = null) = service.getInvoices(pageNumber,filter, companyId = companyId)
    suspend fun getInvoiceById(id:Int) = service.getInvoiceById(id)
    suspend fun updateApproval(invoiceApprovalPost: InvoiceApprovalPost) = service.updateApproval(invoiceApprovalPost)
    suspend fun payInvoice(payInvoicePost: PayInvoicePost) = service.payInvoice(payInvoicePost)
    /**
     * requestFile may be null and is handed over unchanged. The caller must already have built
     * both RequestBody parts.
     */
    suspend fun uploadFile(domainId: RequestBody, invoiceId: RequestBody, requestFile: MultipartBody.Part?) = service.uploadFile(domainId,invoiceId,requestFile)
}
