/*
 * Gives lease storage a public face over abstract queries and writes, which a subclass implements.
 * The public read methods wrap the lease, lease-list and invoice streams with
 * distinctUntilChanged. A stream therefore emits only when a value differs from the previous one,
 * judged by its equals method. The lease list is always scoped to the active domain.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseInvoices;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

public abstract class LeaseDao {

    /**
     * A repeated emission that is equal to the last one is dropped, so subscribers are not woken
     * again for unchanged data.
     */
    public Flowable<Lease> getLeaseDistinct(int leaseId) {
        return getLease(leaseId).distinctUntilChanged();
    }

    public Flowable<List<LeaseMinimal>> getLeasesDistinct() {
        // The active domain id is parsed as an int, so an id that is not numeric throws
        // NumberFormatException before any query runs.
        int domainId = Integer.parseInt(DomainManager.getActiveDomainId());
        return getLeases(domainId).distinctUntilChanged();
    }

    public Flowable<LeaseInvoices> getLeaseInvoicesDistinct(int leaseId, int status) {
        return getLeaseInvoices(leaseId, status).distinctUntilChanged();
    }

    /**
     * Inserts first and deletes second. An id present both in the new leases and in oldLeaseIds
     * therefore ends up deleted.
     */
    public void insertAndDeleteOldLeases(Iterable<Lease> leases, List<Integer> oldLeaseIds) {
        insertLeases(leases);
        deleteLeases(oldLeaseIds);
    }

    protected abstract Flowable<Lease> getLease(int leaseId);

    protected abstract Flowable<LeaseInvoices> getLeaseInvoices(int leaseId, int status);

    protected abstract void insertLeases(Iterable<Lease> leases);

    protected abstract void deleteLeases(List<Integer> leaseIdsToDelete);

    public abstract Completable updateLease(Lease lease);

    protected abstract Flowable<List<LeaseMinimal>> getLeases(int domainId);


    public abstract Completable insertOrUpdateLeaseInvoices(LeaseInvoices leaseInvoices);
}
