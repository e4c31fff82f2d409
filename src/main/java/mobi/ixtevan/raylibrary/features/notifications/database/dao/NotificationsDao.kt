/*
 * Room access to the stored notifications table. The newest-first query feeds a live stream, and
 * the inserts replace existing rows with the same id.
 */
package mobi.ixtevan.raylibrary.features.notifications.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

@Dao
abstract class NotificationsDao {
    /**
     * Room re-emits the whole list after every write to the table, so equal consecutive lists are
     * dropped here.
     */
    fun getNotificationsDistinct(): Flowable<List<Notification>> {
        return getNotifications().distinctUntilChanged()
    }

    @Query("SELECT * FROM notifications ORDER BY createdAt DESC")
    protected abstract fun getNotifications(): Flowable<List<Notification>>

    /**
     * A notification whose id already exists overwrites the stored row, so this call both inserts
     * and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotification(notification: Notification)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotifications(notifications: List<Notification>)
}
