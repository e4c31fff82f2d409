/*
 * Stores notifications with INSERT OR REPLACE, so saving a notification whose id already exists
 * overwrites the whole row. The single update and the list update each run inside their own
 * transaction. getNotifications streams every row, newest first, and maps each cursor row back
 * into a Notification by column name.
 */
package mobi.ixtevan.raylibrary.features.notifications.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.features.notifications.model.Notification;

/**
 * Room's implementation of NotificationsDao over the notifications table. userNotification is
 * ignored by Room, so rows are read back through the id-only constructor and the setters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl extends NotificationsDao {
  // Database shared by the insertion adapter, the transactions and the observed query, which is
  // re-run when this database reports a change to the table.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both update methods; it binds one Notification per
  // row.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 below, so a new column has to be added
        // in both places. On an id conflict, REPLACE deletes the old row and inserts the new one.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`featureId`,`featureName`,`notificationType`,`title`,`message`,`params`,`createdAt`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
        // Nullable fields get an explicit bindNull, because bindLong and bindString cannot take
        // null. id, notificationType and createdAt are bound directly.
        if (value.getFeatureId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFeatureId());
        }
        if (value.getFeatureName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeatureName());
        }
        stmt.bindLong(4, value.getNotificationType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        if (value.getParams() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParams());
        }
        stmt.bindLong(8, value.getCreatedAt());
        // SQLite has no boolean type, so isRead is stored as 1 or 0.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void updateNotification(final Notification notification) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      // Without this call, endTransaction rolls back. An exception from insert skips this call, so
      // the write is undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All notifications go into one transaction: either every row is written or none is.
   */
  @Override
  public void updateNotifications(final List<Notification> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The Flowable re-runs the query whenever the notifications table changes.
   */
  @Override
  protected Flowable<List<Notification>> getNotifications() {
    // Sorted newest first. Rows with equal createdAt come back in no defined order.
    final String _sql = "SELECT * FROM notifications ORDER BY createdAt DESC";
    // Takes a statement with zero arguments from Room's pool. It must outlive every re-run of the
    // Callable, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes trigger a new query. The false flag means the query does
    // not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"notifications"}, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the order of SELECT * does not
          // matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
          final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "featureName");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Notification(_tmpId);
            final Integer _tmpFeatureId;
            // getInt cannot return null, so a NULL featureId is checked first. Otherwise it would
            // come back as a number instead of null.
            if (_cursor.isNull(_cursorIndexOfFeatureId)) {
              _tmpFeatureId = null;
            } else {
              _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
            }
            _item.setFeatureId(_tmpFeatureId);
            final String _tmpFeatureName;
            if (_cursor.isNull(_cursorIndexOfFeatureName)) {
              _tmpFeatureName = null;
            } else {
              _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            }
            _item.setFeatureName(_tmpFeatureName);
            final int _tmpNotificationType;
            // notificationType and createdAt are read without a null check, matching how they are
            // bound on insert.
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
            _item.setNotificationType(_tmpNotificationType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final String _tmpParams;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmpParams = null;
            } else {
              _tmpParams = _cursor.getString(_cursorIndexOfParams);
            }
            _item.setParams(_tmpParams);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero value reads as true: 1 gives true and 0 gives false.
            _tmpIsRead = _tmp != 0;
            _item.setRead(_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a primitive, a boxed number or a string, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
