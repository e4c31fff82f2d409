/*
 * Turns plain arguments into invoice request objects and runs each InvoicesDataSource call inside
 * safeApiCall, inherited from BaseRepository, so every public method returns a Result rather than
 * the raw response. Listing, details, approval and payment go straight through to the data source.
 * Uploading a payment proof first converts the ids and the file path into multipart parts.
 */
package mobi.ixtevan.raylibrary.features.invoices.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceApprovalPost
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.invoices.api.PayInvoicePost
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import mobi.ixtevan.raylibrary.utils.S

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class InvoicesRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val invoicesDataSource: InvoicesDataSource
) : BaseRepository(context) {

    /**
     * This field is set by field injection after the constructor runs. As with any lateinit
     * property, reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: CoworkingService

    suspend fun fetchInvoices(pageNumber: Int, filter: Int, companyId: Int? = null): Result<InvoicesResponse> {
        return safeApiCall {
            invoicesDataSource.getInvoicesWithFilter(pageNumber, filter, companyId)
        }
    }

    suspend fun fetchInvoiceDetails(invoiceId: Int): Result<InvoiceNew> {
        return safeApiCall {
            invoicesDataSource.getInvoiceById(invoiceId)
        }
    }

    suspend fun updateApproval(
        invoiceId: Int,
        userApproval: Boolean,
        reason: String? = null,
    ): Result<Any> {
        // A null reason becomes a null userComment. The approval flag and the invoice id travel in
        // the same post.
        val post = InvoiceApprovalPost(
            userApproval = userApproval,
            id = invoiceId,
            userComment = reason
        )
        return safeApiCall {
            invoicesDataSource.updateApproval(post)
        }
    }

    suspend fun payInvoice(
        invoiceId: Int,
        amount: Double,
        paymentMethod: PaymentMethod
    ): Result<Any> {
        // The payment method is split into its type's value and its info, so PayInvoicePost
        // carries plain fields rather than the PaymentMethod object.
        val post =
            PayInvoicePost(invoiceId, invoiceId, amount, paymentMethod.paymentType.value, paymentMethod.paymentInfo)
        return safeApiCall {
            invoicesDataSource.payInvoice(post)
        }
    }

    suspend fun uploadPaymentProof(invoiceId: Int, filePath: String): Result<InvoiceDocument> {
        val userId = S.prefs.getUserProfile().id.toString().toRequestBody(
            MultipartBody.FORM
        )
        // The active domain id and the invoice id are sent as form-typed text parts alongside the
        // file.
        val activeDomainId =
            DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM)
        val invoiceIdBody =
            invoiceId.toString().toRequestBody(MultipartBody.FORM)

        val file = File(filePath)
        // The file's existence isn't checked here. asRequestBody reads the file only when the body
        // is written, so a bad path shows up during the service call.
        val fileBody = file.asRequestBody(MultipartBody.FORM)
        // The part is named "file" and keeps the file's own name, so a path ending in receipt.jpg
        // is sent as receipt.jpg.
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, fileBody)

        return safeApiCall {
            invoicesDataSource.uploadFile(activeDomainId, invoiceIdBody, fileToUpload)
        }
    }

}
