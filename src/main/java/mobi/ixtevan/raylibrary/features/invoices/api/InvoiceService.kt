/*
 * Retrofit interface for the invoice endpoints: fetching one invoice or a page of them, paying,
 * setting approval and uploading proof of payment. Every method is a suspend function that returns
 * a Response, so the caller reads the HTTP status itself and does not get the body alone. Each
 * domain_id default calls DomainManager.getActiveDomainId() again on every call, so it follows the
 * domain that is active at that moment.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface InvoiceService {

    @GET("v1/Invoices/GetInvoice")
    suspend fun getInvoiceById(@Query("id") id: Int,
                               @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()): Response<InvoiceNew>

    @GET("v1/Invoices/GetInvoices")
    suspend fun getInvoices(@Query("page") page: Int,
                            @Query("filter_criteria") filterCriteria: Int,
                            @Query("domain_id") domainId: String = DomainManager.getActiveDomainId(),
                            @Query("company_id") companyId: Int? = null): Response<InvoicesResponse>

    @POST("v1/Invoices/PayInvoice")
    suspend fun payInvoice(@Body payInvoicePost: PayInvoicePost): Response<Any>
    @POST("v1/Invoices/UpdateApproval")
    suspend fun updateApproval(@Body updateBody: InvoiceApprovalPost): Response<Any>


    /**
     * Domain and invoice id go as plain RequestBody parts next to the file part, and the reply is
     * the stored InvoiceDocument.
     */
    @Multipart
    @POST("v1/Invoices/AddProofOfPayment")
    suspend fun uploadFile(
        @Part("domain_id") domainId: RequestBody,
        @Part("invoice_id") invoiceId: RequestBody,
        @Part fileToUpload: MultipartBody.Part?
    ): Response<InvoiceDocument>

}
