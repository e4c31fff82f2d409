/*
 * Builds, checks and opens the local Room database through the delegate returned by
 * createOpenDelegate. On a new database file it creates the five tables and records the schema
 * hash. On an existing file it checks each table against the columns the entities declare. onOpen
 * then starts the invalidation tracker. The create, drop, validate, tracker and clear steps each
 * list the same five table names, so a table added to one must be added to all of them. Each of
 * the four DAO getters builds its implementation at most once per database instance and shares one
 * lock on this.
 */
package mobi.ixtevan.raylibrary.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao_Impl;
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao;
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao_Impl;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao_Impl;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao_Impl;

/**
 * Room's implementation of AppDatabase (version 8): the tables of the Leases, LeaseInvoices,
 * VisitManagement, notifications and recents entities, and one lazily built DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until leaseDao() first runs. It is volatile so a thread that reads it on the unlocked
  // fast path sees a DAO that was fully built inside the synchronized block.
  private volatile LeaseDao _leaseDao;

  // The same lazy, volatile pattern as _leaseDao. It is set once under the lock on this and then
  // read without locking.
  private volatile NotificationsDao _notificationsDao;

  private volatile RecentsDao _recentsDao;

  private volatile VisitManagementDao _visitManagementDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 8. The same hash is passed as both the identity hash and the legacy hash. On
    // open, Room compares the hash stored in room_master_table with this one, and a mismatch at
    // the same version stops the open with an integrity error.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(8, "70c78bdf6b871ff88e9078de7e463f8c", "70c78bdf6b871ff88e9078de7e463f8c") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS lets this statement run against a file that already has the table. Each
        // NOT NULL here must agree with the notNull flag of the same column in onValidateSchema,
        // or the next open fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Leases` (`id` INTEGER NOT NULL, `domainId` INTEGER NOT NULL, `title` TEXT, `startTime` TEXT, `endTime` TEXT, `unitId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `termsConditions` TEXT, `lesseeId` INTEGER NOT NULL, `lesseeCanInvite` INTEGER NOT NULL, `lesseeInviteLimit` INTEGER NOT NULL, `signedOn` TEXT, `lesseeSignature` TEXT, `invoicesCount` INTEGER NOT NULL, `unit` TEXT, `lessee` TEXT, `leaseDocuments` TEXT, `attachments` TEXT, `downPayment` TEXT, `securityDeposit` TEXT, `isSignable` INTEGER NOT NULL, `membership` TEXT, PRIMARY KEY(`id`))");
        // The primary key is the pair (leaseId, invoiceStatus), so one lease can have one row per
        // invoice status. The order here matches the key positions 1 and 2 used in
        // onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LeaseInvoices` (`leaseId` INTEGER NOT NULL, `invoiceStatus` INTEGER NOT NULL, `invoices` TEXT, PRIMARY KEY(`leaseId`, `invoiceStatus`))");
        // Unlike Leases, startTime and endTime are INTEGER and domainId is TEXT here. Copying a
        // column definition from the other table would make validation fail.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `VisitManagement` (`id` INTEGER NOT NULL, `domainId` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `hostId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `comments` TEXT, `code` TEXT, `qrCodeUrl` TEXT, `purpose` TEXT, `visitors` TEXT, `vehicles` TEXT, `canCancel` INTEGER NOT NULL, `canResubmit` INTEGER NOT NULL, `isHistory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // featureId has no NOT NULL, so it accepts null while the other INTEGER columns cannot.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `featureId` INTEGER, `featureName` TEXT, `notificationType` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `params` TEXT, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recents` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `featureId` INTEGER, `title` TEXT, `description` TEXT, `time` TEXT, `status` TEXT, `statusColor` TEXT, `hasNotification` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema hash that Room reads back on later opens to detect a schema change
        // without a version change.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row. Running createAllTables again
        // overwrites that row instead of adding a second one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70c78bdf6b871ff88e9078de7e463f8c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the five entity tables are dropped. room_master_table stays and is overwritten by
        // createAllTables when the tables are built again.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Leases`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LeaseInvoices`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `VisitManagement`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recents`");
      }

      // Nothing else needs to run after the tables are first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on this connection so that queries observing the five tables are
        // told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any Migration step. createInvalidationTracker declares no FTS shadow tables,
        // so this only matters if an FTS entity is added.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing needs to run after the migration steps. Room then runs onValidateSchema, so every
      // step must leave the tables exactly as createAllTables would build them.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      /**
       * Compares each table as the database holds it with the columns the entities declare; the
       * first table that differs makes the open fail with both descriptions.
       */
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The Column arguments are name, type affinity, not-null, primary-key position and default
        // value. Position 0 means the column is not part of the key. Here only id has position 1.
        // The capacity of 22 equals the number of columns.
        final Map<String, TableInfo.Column> _columnsLeases = new HashMap<String, TableInfo.Column>(22);
        _columnsLeases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("domainId", new TableInfo.Column("domainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("termsConditions", new TableInfo.Column("termsConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("lesseeId", new TableInfo.Column("lesseeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("lesseeCanInvite", new TableInfo.Column("lesseeCanInvite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("lesseeInviteLimit", new TableInfo.Column("lesseeInviteLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("signedOn", new TableInfo.Column("signedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("lesseeSignature", new TableInfo.Column("lesseeSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("invoicesCount", new TableInfo.Column("invoicesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("lessee", new TableInfo.Column("lessee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("leaseDocuments", new TableInfo.Column("leaseDocuments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("downPayment", new TableInfo.Column("downPayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("securityDeposit", new TableInfo.Column("securityDeposit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("isSignable", new TableInfo.Column("isSignable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeases.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys and no indices. Adding an
        // index to the entity without adding it here would make the two descriptions differ.
        final Set<TableInfo.ForeignKey> _foreignKeysLeases = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLeases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeases = new TableInfo("Leases", _columnsLeases, _foreignKeysLeases, _indicesLeases);
        // Reads the table as it actually exists in the database file, for comparison with the
        // expected description built above.
        final TableInfo _existingLeases = TableInfo.Companion.read(connection, "Leases");
        // Any difference in a column's type, nullability or key position, or a column found on
        // only one side, makes the two descriptions unequal.
        if (!_infoLeases.equals(_existingLeases)) {
          // Returning here means the tables after Leases are not checked. The message holds both
          // descriptions so the differing column can be seen.
          return new RoomOpenDelegate.ValidationResult(false, "Leases(Leases).\n"
              + " Expected:\n" + _infoLeases + "\n"
              + " Found:\n" + _existingLeases);
        }
        // Two key columns: leaseId at position 1 and invoiceStatus at position 2, in the same
        // order as PRIMARY KEY(leaseId, invoiceStatus) in createAllTables.
        final Map<String, TableInfo.Column> _columnsLeaseInvoices = new HashMap<String, TableInfo.Column>(3);
        _columnsLeaseInvoices.put("leaseId", new TableInfo.Column("leaseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaseInvoices.put("invoiceStatus", new TableInfo.Column("invoiceStatus", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaseInvoices.put("invoices", new TableInfo.Column("invoices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLeaseInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLeaseInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaseInvoices = new TableInfo("LeaseInvoices", _columnsLeaseInvoices, _foreignKeysLeaseInvoices, _indicesLeaseInvoices);
        final TableInfo _existingLeaseInvoices = TableInfo.Companion.read(connection, "LeaseInvoices");
        if (!_infoLeaseInvoices.equals(_existingLeaseInvoices)) {
          return new RoomOpenDelegate.ValidationResult(false, "LeaseInvoices(LeaseInvoices).\n"
              + " Expected:\n" + _infoLeaseInvoices + "\n"
              + " Found:\n" + _existingLeaseInvoices);
        }
        // domainId is expected as nullable TEXT and startTime and endTime as NOT NULL INTEGER.
        // This differs from the same column names in Leases.
        final Map<String, TableInfo.Column> _columnsVisitManagement = new HashMap<String, TableInfo.Column>(16);
        _columnsVisitManagement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("domainId", new TableInfo.Column("domainId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("hostId", new TableInfo.Column("hostId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("qrCodeUrl", new TableInfo.Column("qrCodeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("visitors", new TableInfo.Column("visitors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("canCancel", new TableInfo.Column("canCancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("canResubmit", new TableInfo.Column("canResubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManagement.put("isHistory", new TableInfo.Column("isHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVisitManagement = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVisitManagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitManagement = new TableInfo("VisitManagement", _columnsVisitManagement, _foreignKeysVisitManagement, _indicesVisitManagement);
        final TableInfo _existingVisitManagement = TableInfo.Companion.read(connection, "VisitManagement");
        if (!_infoVisitManagement.equals(_existingVisitManagement)) {
          return new RoomOpenDelegate.ValidationResult(false, "VisitManagement(VisitManagement).\n"
              + " Expected:\n" + _infoVisitManagement + "\n"
              + " Found:\n" + _existingVisitManagement);
        }
        // featureId is the only nullable INTEGER column in notifications. createdAt and isRead
        // must be NOT NULL.
        final Map<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("featureId", new TableInfo.Column("featureId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("featureName", new TableInfo.Column("featureName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.Companion.read(connection, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "notifications(notifications).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
        }
        // recents has 10 columns. featureId is again a nullable INTEGER, and every TEXT column
        // allows null.
        final Map<String, TableInfo.Column> _columnsRecents = new HashMap<String, TableInfo.Column>(10);
        _columnsRecents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("featureId", new TableInfo.Column("featureId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("statusColor", new TableInfo.Column("statusColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecents.put("hasNotification", new TableInfo.Column("hasNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecents = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecents = new TableInfo("recents", _columnsRecents, _foreignKeysRecents, _indicesRecents);
        final TableInfo _existingRecents = TableInfo.Companion.read(connection, "recents");
        if (!_infoRecents.equals(_existingRecents)) {
          return new RoomOpenDelegate.ValidationResult(false, "recents(recents).\n"
              + " Expected:\n" + _infoRecents + "\n"
              + " Found:\n" + _existingRecents);
        }
        // Reached only when all five tables matched. The message is null because no mismatch was
        // found.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS table maps to a shadow table and no database view depends on
    // these tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly the five tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Leases", "LeaseInvoices", "VisitManagement", "notifications", "recents");
  }

  @Override
  public void clearAllTables() {
    // The first argument is false, which matches the empty foreign-key sets in onValidateSchema,
    // so deleting the tables in any order is allowed.
    super.performClear(false, "Leases", "LeaseInvoices", "VisitManagement", "notifications", "recents");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Gives one entry per DAO, with the converter classes each DAO implementation reports. Room
    // matches these against the converters supplied when the database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LeaseDao.class, LeaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentsDao.class, RecentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitManagementDao.class, VisitManagementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LeaseDao leaseDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_leaseDao != null) {
      return _leaseDao;
    } else {
      // All four getters lock on the same database object, so building one DAO briefly blocks the
      // first call to any other getter.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock. Without this check two instances could be created.
        if(_leaseDao == null) {
          // The DAO receives this database and runs its queries through it.
          _leaseDao = new LeaseDao_Impl(this);
        }
        return _leaseDao;
      }
    }
  }

  // Same double-checked build as leaseDao(), storing its result in _notificationsDao.
  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Same double-checked build as leaseDao(), storing its result in _recentsDao.
  @Override
  public RecentsDao recentsDao() {
    if (_recentsDao != null) {
      return _recentsDao;
    } else {
      synchronized(this) {
        if(_recentsDao == null) {
          _recentsDao = new RecentsDao_Impl(this);
        }
        return _recentsDao;
      }
    }
  }

  // Same double-checked build as leaseDao(), storing its result in _visitManagementDao.
  @Override
  public VisitManagementDao visitManagementDao() {
    if (_visitManagementDao != null) {
      return _visitManagementDao;
    } else {
      synchronized(this) {
        if(_visitManagementDao == null) {
          _visitManagementDao = new VisitManagementDao_Impl(this);
        }
        return _visitManagementDao;
      }
    }
  }
}
