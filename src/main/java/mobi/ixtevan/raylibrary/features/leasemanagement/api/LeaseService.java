/*
 * Declares the lease-management HTTP endpoints as a Retrofit interface. Each method maps to one
 * path under v1/LeaseManagement and returns an RxJava Single, or a Completable when no body is
 * read back. Arguments are sent as query parameters, JSON bodies or multipart parts, as their
 * annotations show. Several list endpoints take a page number, and some paths serve both a list
 * and a single record, chosen by which query parameters are sent.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LeaseService {

    /**
     * Lists the members of the lease given by lease_id.
     */
    @GET("v1/LeaseManagement/GetMembers")
    Single<List<LeaseMember>> getLeaseMembers(@Query("lease_id") int leaseId);

    /**
     * The lease id is a boxed Integer. A null value makes Retrofit leave lease_id out of the
     * query.
     */
    @GET("v1/LeaseManagement/GetLeases")
    Single<GetLeaseResponse> getLease(@Query("lease_id") Integer leaseId);

    /**
     * The page parameter is the only page value in the query.
     */
    @GET("v1/LeaseManagement/GetInvoices")
    Single<LeaseInvoicesResponse> getInvoices(@Query("lease_id") int leaseId, @Query("unpaid") int unpaid, @Query("paid") int paid, @Query("page") int page);

    /**
     * Uses the same path as getInvoices, but sends only id and parses the reply as one Invoice
     * instead of a paged list.
     */
    @GET("v1/LeaseManagement/GetInvoices")
    Single<Invoice> getInvoice(@Query("id") int invoiceId);

    /**
     * Lists landlord invoices filtered by status, one page at a time.
     */
    @GET("v1/LeaseManagement/GetLandlordInvoices")
    Single<InvoicesResponse> getLandlordInvoices(@Query("status") int status, @Query("page") int page);

    /**
     * Uses the same path as getLandlordInvoices. Sending id alone makes it read one Invoice.
     */
    @GET("v1/LeaseManagement/GetLandlordInvoices")
    Single<Invoice> getLandlordInvoice(@Query("id") int invoiceId);

    /**
     * Each entry of the filters map is added as its own query parameter, next to value_search and
     * page.
     */
    @GET("v1/LeaseManagement/getMarketplaceUnits")
    Single<GetMarketplaceUnitsResponse> getMarketplaceUnits(@Query("value_search") String searchKeyword, @QueryMap Map<String, String> filters, @Query("page") int page);

    /**
     * Signs the lease given by lease_id. The JSON body is sent as is, and the updated Lease is
     * read back.
     */
    @POST("v1/LeaseManagement/SignLease")
    Single<Lease> signLease(@Query("lease_id") int leaseId, @Body JsonObject body);

    /**
     * Sends a proof-of-payment file as a multipart form. The three ids go as text parts and the
     * file as its own part.
     */
    @Multipart
    @POST("v1/LeaseManagement/AddProofOfPayment")
    Single<InvoiceDocument> uploadInvoiceDocument(@Part("domain_id") RequestBody domainId,
                                                  @Part("lease_id") RequestBody leaseId,
                                                  @Part("invoice_id") RequestBody invoiceId,
                                                  @Part MultipartBody.Part file);

    /**
     * Returns the raw ResponseBody, so the caller reads the document's bytes itself.
     */
    @GET("v1/LeaseManagement/GetDocument")
    Single<ResponseBody> getDocument(@Query("lease_id") int lease_id, @Query("upload_id") int document_id);

    /**
     * Uploads a file for a lease document slot named by upload_id. The reply is parsed as a
     * LeaseDocument.
     */
    @Multipart
    @POST("v1/LeaseManagement/UploadDocument")
    Single<LeaseDocument> uploadDocument(@Part("domain_id") RequestBody domainId,
                                         @Part("lease_id") RequestBody leaseId,
                                         @Part("upload_id") RequestBody documentId,
                                         @Part MultipartBody.Part file);

    /**
     * Completes without a parsed body, so only success or failure reaches the caller.
     */
    @POST("v1/LeaseManagement/DeleteMember")
    Completable deleteLeaseMember(@Body JsonObject body);

    /**
     * Invites a member using the given JSON body. The reply is parsed as the new LeaseMember.
     */
    @POST("v1/LeaseManagement/InviteMember")
    Single<LeaseMember> addLeaseMember(@Body JsonObject body);

    /**
     * Reads landlord check payments filtered by status. It is parsed into the same response type
     * as getLandlordPayments below.
     */
    @GET("v1/LeaseManagement/GetLandlordCheckPayments")
    Single<GetLandlordPaymentsResponse> getLandlordCheckPayments(@Query("status") int checkStatus, @Query("page") int page);

    @GET("v1/LeaseManagement/GetLandlordPayments")
    Single<GetLandlordPaymentsResponse> getLandlordPayments(@Query("status") int status ,@Query("page") int page);

    @GET("v1/LeaseManagement/GetLandlordMetadata")
    Single<GetLandlordMetaDataResponse> getLandlordMetaData();

    /**
     * The range bounds are passed as plain strings, so their format is whatever the caller builds.
     */
    @GET("v1/LeaseManagement/GetLandlordRevenue")
    Single<GetLandlordMetaRevenueResponse> getLandlordRevenue(@Query("date_range_start") String dateRangeStart ,@Query("date_range_end") String dateRangeEnd);

    @GET("v1/LeaseManagement/GetLandlordUnits")
    Single<GetLandlordUnitsResponse> getLandlordUnits(@Query("has_active_lease") int hasActiveLease ,@Query("page") int page);

    /**
     * Reads landlord dues from the GetLandlordActivities path, filtered by is_collected and paged.
     */
    @GET("v1/LeaseManagement/GetLandlordActivities")
    Single<GetLandlordDuesResponse> getLandlordDues( @Query("is_collected") int isCollected, @Query("page") int page);
}
