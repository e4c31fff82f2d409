/*
 * Connects a local lease DAO and a remote lease service for leases, lease documents, lease
 * members, invoices, marketplace units and landlord data. Most methods wrap one service or DAO
 * call and return it unsubscribed, with work on the IO scheduler and results delivered on the
 * Android main thread. Fetched lease lists reach the database only through
 * handleUpdatedLeasesResponse. updateLeaseFromApi calls it itself, while callers of
 * getAllLeasesFromApi must call it with their result. It replaces the stored leases of one domain
 * with the fetched set. Several request bodies carry the active domain id read from DomainManager.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordDuesResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaDataResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordPaymentsResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordUnitsResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLeaseResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetMarketplaceUnitsResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseInvoicesResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseService;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LeaseManagementRepository {
    /**
     * JSON key for the lease id in the body sent by signLease.
     */
    private static final String KEY_LEASE_ID = "lease_id";

    private final LeaseService leaseService;
    private final LeaseDao leaseDao;

    @Inject
    public LeaseManagementRepository(final LeaseService leaseService,
                                     final LeaseDao leaseDao) {
        this.leaseService = leaseService;
        this.leaseDao = leaseDao;
    }

    /**
     * Reads only from the local database. Within this class, the data it streams is written by
     * updateLeaseInDB and handleUpdatedLeasesResponse.
     */
    public Flowable<Lease> getLease(int rayId) {
        return leaseDao.getLeaseDistinct(rayId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<LeaseMinimal>> getLeases() {
        return leaseDao.getLeasesDistinct().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Completable does nothing until subscribed. handleUpdatedLeasesResponse subscribes to it
     * itself.
     */
    public Completable updateLeaseInDB(final Lease updatedLease) {
        return leaseDao.updateLease(updatedLease)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null list leaves the database untouched. Otherwise it takes one reading of the stored
     * minimal leases, marks each stored lease of the target domain whose id is absent from the
     * fetched list, then inserts the fetched leases and deletes the marked ones in one DAO call.
     */
    private void updateAllLeasesInDB(final List<Lease> updatedLeases) {

        if (updatedLeases != null) {

            // The composite holds the subscription so the callback can clear it after handling the
            // first emission, making the DAO stream a one-shot read. Without the clear, each
            // further emission would run the reconciliation again.
            final CompositeDisposable compositeDisposable = new CompositeDisposable();


            final Flowable<List<LeaseMinimal>> leases = leaseDao.getLeasesDistinct();

            compositeDisposable.add(leases.subscribe(leaseMinimals -> {
                final List<Integer> toDeleteIds = new ArrayList<>();

                // With no stored leases, nothing is marked for deletion, but the insert below
                // still runs.
                if (!leaseMinimals.isEmpty()) {

                    int domainId;
                    // The domain to prune comes from the first fetched lease. An empty list falls
                    // back to the active domain id, which must parse as an integer. For example,
                    // an empty fetch with active domain "7" marks every stored lease of domain 7
                    // for deletion.
                    if (updatedLeases.isEmpty() || updatedLeases.get(0) == null) {
                        domainId = Integer.parseInt(DomainManager.getActiveDomainId());
                    } else {
                        domainId = updatedLeases.get(0).getDomainId();
                    }

                    final HashSet<Integer> updatedLeaseIds = new HashSet<>();

                    for (final Lease lease : updatedLeases) {
                        updatedLeaseIds.add(lease.getId());
                    }

                    // Example: stored ids 1, 2 and 3 in domain 5 plus id 4 in domain 6, with
                    // fetched ids 2 and 3 from domain 5, gives toDeleteIds = [1]. Lease 4 is kept
                    // because it belongs to another domain.
                    for (final LeaseMinimal lease : leaseMinimals) {
                        if (!updatedLeaseIds.contains(lease.getId()) && lease.getDomainId() == domainId) {
                            toDeleteIds.add(lease.getId());
                        }
                    }

                }

                // The write runs on the IO scheduler, and its outcome is not returned to any
                // caller of this class.
                Completable.fromAction(() -> leaseDao.insertAndDeleteOldLeases(updatedLeases, toDeleteIds))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                compositeDisposable.clear();
            }, Throwable::printStackTrace));

        }
    }

    /**
     * Fetches one lease by id and passes the response to handleUpdatedLeasesResponse, so both the
     * list and the single lease it carries are written locally. Only the success callback is
     * overridden here.
     */
    public void updateLeaseFromApi(final Integer id) {
        leaseService.getLease(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleApiWrapper<GetLeaseResponse>(null) {
                    @Override
                    protected void onApiSuccess(final GetLeaseResponse leaseResponse) {
                        handleUpdatedLeasesResponse(leaseResponse);
                    }
                });
    }

    /**
     * Calls the same endpoint as updateLeaseFromApi but with a null id. The result is not stored,
     * so a caller that wants it persisted passes it to handleUpdatedLeasesResponse.
     */
    public Single<GetLeaseResponse> getAllLeasesFromApi() {
        return leaseService.getLease(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list reconciliation and the single-lease update are both started without waiting on each
     * other, so this method does not fix which write finishes first.
     */
    public void handleUpdatedLeasesResponse(final GetLeaseResponse getLeaseResponse) {
        updateAllLeasesInDB(getLeaseResponse.getLeases());
        if (getLeaseResponse.getLease() != null) {
            updateLeaseInDB(getLeaseResponse.getLease())
                    .subscribe();
        }
    }

    /**
     * The lease id goes both as a separate argument to the service and inside the JSON body, next
     * to the base64 signature string.
     */
    public Single<Lease> signLease(final int leaseId, final String base64Signature) {
        final JsonObject json = new JsonObject();
        json.addProperty(KEY_LEASE_ID, leaseId);
        json.addProperty("signature", base64Signature);

        return leaseService.signLease(leaseId, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Domain id, lease id and document id travel as separate form-data parts. A file part is built
     * only when path is non-empty; otherwise body stays null and the request is sent with that
     * null part.
     */
    public Single<LeaseDocument> updateDocument(final LeaseDocument assocDoc, final String path) {
        RequestBody domainId = RequestBody.create(DomainManager.getActiveDomainId(), MultipartBody.FORM);
        RequestBody leaseId = RequestBody.create(String.valueOf(assocDoc.getLeaseId()), MultipartBody.FORM);
        RequestBody rayId = RequestBody.create(String.valueOf(assocDoc.getId()), MultipartBody.FORM);

        MultipartBody.Part body = null;

        if (!TextUtils.isEmpty(path)) {
            // The file's own name becomes the uploaded filename, and OkHttp reads its contents
            // when the request body is written.
            final File file = new File(path);
            final RequestBody reqFile = RequestBody.create(file, MultipartBody.FORM);
            body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        }

        return leaseService.uploadDocument(domainId, leaseId, rayId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response body, whose stream the caller is left to read and close.
     */
    public Single<ResponseBody> getDocument(final LeaseDocument assocDoc) {

        return leaseService.getDocument(assocDoc.getLeaseId(), assocDoc.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<LeaseMember>> getLeaseMembers(final int leaseId) {
        return leaseService.getLeaseMembers(leaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a JSON body of the active domain id, lease id, contact fields and the numeric role,
     * passed through unchanged.
     */
    public Single<LeaseMember> addLeaseMember(final int leaseId, final String email, final String fName,
                                              final String lName, final int role) {
        final JsonObject json = new JsonObject();
        json.addProperty("domain_id", DomainManager.getActiveDomainId());
        json.addProperty("lease_id", leaseId);
        json.addProperty("email", email);
        json.addProperty("fname", fName);
        json.addProperty("lname", lName);
        json.addProperty("role", role);

        return leaseService.addLeaseMember(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The member is identified to the service by domain, lease and member id together.
     */
    public Completable deleteLeaseMember(final LeaseMember leaseMember) {
        final JsonObject json = new JsonObject();
        json.addProperty("domain_id", DomainManager.getActiveDomainId());
        json.addProperty("lease_id", leaseMember.getLeaseId());
        json.addProperty("member_id", leaseMember.getId());

        return leaseService.deleteLeaseMember(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests one page of the lease's invoices. The two middle arguments are fixed at 1 for every
     * call, and pageNumber selects the page.
     */
    public Single<LeaseInvoicesResponse> getLeasesFromApi(final int leaseId, final int pageNumber) {
        return leaseService.getInvoices(leaseId, 1, 1, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Invoice> getInvoice(final int rayId) {
        return leaseService.getInvoice(rayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Invoice> getLandlordInvoice(final int rayId) {
        return leaseService.getLandlordInvoice(rayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts the write immediately on the IO scheduler instead of returning it for the caller to
     * subscribe.
     */
    private void insertOrUpdateLeaseInvoices(final LeaseInvoices invoices) {
        leaseDao.insertOrUpdateLeaseInvoices(invoices)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Streams stored invoices for one lease and invoice type from the local database only.
     */
    public Flowable<LeaseInvoices> getLeaseInvoices(final int leaseId, final int invoiceType) {
        return leaseDao.getLeaseInvoicesDistinct(leaseId, invoiceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * A null filter map is replaced by an empty one, so the service always receives a map.
     */
    public Single<GetMarketplaceUnitsResponse> getMarketplaceUnits(String location, Map<String, String> filterOptions, int pageNumber) {
        if (filterOptions == null) {
            filterOptions = new HashMap<>();
        }

        return leaseService.getMarketplaceUnits(location, filterOptions, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same multipart pattern as updateDocument, with the invoice id in place of the
     * document id. An empty path sends no file part.
     */
    public Single<InvoiceDocument> uploadInvoiceDocument(int leaseId, int invoiceId, String path) {
        RequestBody domainId = RequestBody.create(DomainManager.getActiveDomainId(), MultipartBody.FORM);
        RequestBody reqLeaseId = RequestBody.create(String.valueOf(leaseId), MultipartBody.FORM);
        RequestBody reqInvoiceId = RequestBody.create(String.valueOf(invoiceId), MultipartBody.FORM);

        MultipartBody.Part body = null;

        if (!TextUtils.isEmpty(path)) {
            final File file = new File(path);
            final RequestBody reqFile = RequestBody.create(file, MultipartBody.FORM);
            body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        }

        return leaseService.uploadInvoiceDocument(domainId, reqLeaseId, reqInvoiceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<GetLandlordMetaDataResponse> getLandlordMetadata() {

        return leaseService.getLandlordMetaData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The date strings are passed through as given, with no parsing or validation here.
     */
    public Single<GetLandlordMetaRevenueResponse> getLandlordRevenue(final String startDate, final String endDate) {
        return leaseService.getLandlordRevenue(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The flag is sent as an integer. For example, occupied = true sends 1 and false sends 0.
     */
    public Single<GetLandlordUnitsResponse> getLandlordUnits(final boolean occupied, final int pageNumber) {
        final int val = occupied ? 1 : 0;
        return leaseService.getLandlordUnits(val, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The invoice type and page number reach the service unchanged. The landlord invoice and
     * payment lookups below pass their arguments through the same way.
     */
    public Single<GetLandlordDuesResponse> getLandlordDues(final int invoiceType, final int pageNumber) {
        return leaseService.getLandlordDues(invoiceType, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<InvoicesResponse> getLandlordInvoices(final int invoiceStatus, final int pageNumber) {
        return leaseService.getLandlordInvoices(invoiceStatus, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's check-payment endpoint, which is separate from the one
     * getLandlordPayments calls with the same arguments.
     */
    public Single<GetLandlordPaymentsResponse> getLandlordCheckPayments(final int invoiceStatus,
                                                                        final int pageNumber) {

        return leaseService.getLandlordCheckPayments(invoiceStatus, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<GetLandlordPaymentsResponse> getLandlordPayments(final int invoiceStatus,
                                                                        final int pageNumber) {

        return leaseService.getLandlordPayments(invoiceStatus, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
