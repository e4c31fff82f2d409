/*
 * Declares the Room writes for stored visits, which return Completables, and the reads, which
 * return Flowables.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;

@Dao
public interface VisitManagementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertVisits(Iterable<Visit> visitList);

    /**
     * This is an insert with REPLACE, so a visit with no matching row is added rather than
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable updateVisit(Visit visit);

    /**
     * Status is compared as its stored int, so rows are grouped in numeric status order and then
     * by ascending startTime.
     */
    @Query("SELECT * FROM VISITMANAGEMENT where domainId =:domainId AND isHistory =:isHistory ORDER BY status,startTime ASC")
    Flowable<List<Visit>> getVisits(int domainId, boolean isHistory);

    @Query("SELECT * FROM VISITMANAGEMENT where id =:visitId LIMIT 1")
    Flowable<Visit> getVisit(int visitId);

}
