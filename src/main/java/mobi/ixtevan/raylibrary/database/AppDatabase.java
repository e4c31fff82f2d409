/*
 * Abstract Room database that exposes one accessor per DAO (leases, notifications, recents and
 * visitor management); a concrete subclass supplies each accessor.
 */
package mobi.ixtevan.raylibrary.database;

import androidx.room.RoomDatabase;

import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract LeaseDao leaseDao();

    public abstract NotificationsDao notificationsDao();

    public abstract RecentsDao recentsDao();

    public abstract VisitManagementDao visitManagementDao();
}
