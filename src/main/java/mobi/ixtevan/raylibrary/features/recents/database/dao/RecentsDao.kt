/*
 * Abstract data-access class for stored Recent items. Subclasses supply the raw queries and
 * writes. The open methods wrap the reads with distinctUntilChanged, so observers receive a list
 * only when it differs from the previous one, and they combine a delete with an insert into one
 * replace.
 */
package mobi.ixtevan.raylibrary.features.recents.database.dao

import io.reactivex.Flowable
import mobi.ixtevan.raylibrary.features.recents.model.Recent

abstract class RecentsDao {

    abstract fun updateRecents(recents: List<Recent>)

    protected abstract fun getLatestRecents(): Flowable<List<Recent>>

    protected abstract fun getAllRecents(): Flowable<List<Recent>>

    protected abstract fun deleteAllRecents()

    open fun getLatestRecentsDistinct(): Flowable<List<Recent>> = getLatestRecents().distinctUntilChanged()

    open fun getAllRecentsDistinct(): Flowable<List<Recent>> = getAllRecents().distinctUntilChanged()

    abstract fun updateRecent(recent: Recent)

    /**
     * deleteAllRecents runs first, so after updateRecents the store holds only the given list.
     */
    open fun insertAndDeleteOldRecentsInDb(recents: List<Recent>) {
        deleteAllRecents()
        updateRecents(recents)
    }
}
