/*
 * Keeps the user's activity entries in the recents table and reads them back as streams that
 * update themselves. The two write methods run one shared insert adapter inside a transaction. The
 * delete reuses one compiled statement that is shared across calls. Both reads go through
 * queryRecents, which turns every cursor row back into a Recent and emits again whenever the table
 * changes. Each write and the delete first check that they are not running inside a suspending
 * transaction.
 */
package mobi.ixtevan.raylibrary.features.recents.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.features.recents.model.Recent;

/**
 * Room's implementation of RecentsDao over the recents table. Writes replace rows with the same
 * id. The latest recents are the four rows with the highest ids (RecentsRepository asks the server
 * for four); all recents come in the same newest-first order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentsDao_Impl extends RecentsDao {
  // Every write, query and change notification in this class runs against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecents;

  public RecentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert is compiled once and rebound for each entity. Bind positions must follow the
    // column order in the query, from 1 for id to 10 for hasNotification.
    this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recents` (`id`,`type`,`itemId`,`featureId`,`title`,`description`,`time`,`status`,`statusColor`,`hasNotification`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getItemId());
        // A null nullable field binds SQL NULL rather than a default value, so a null featureId
        // reads back as null and not as 0.
        if (value.getFeatureId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFeatureId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getStatusColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusColor());
        }
        // The Boolean is stored as 1 or 0. It is read back with != 0, so any nonzero stored value
        // comes back as true.
        final int _tmp = value.getHasNotification() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    // acquire returns this compiled statement when no other caller holds it, so each use must
    // release it again.
    this.__preparedStmtOfDeleteAllRecents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recents";
      }
    };
  }

  @Override
  public void updateRecents(final List<Recent> recents) {
    __db.assertNotSuspendingTransaction();
    // All rows of the list go in one transaction, so if one row fails none of the list is kept. An
    // empty list commits without changing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecent.insert(recents);
      __db.setTransactionSuccessful();
    } finally {
      // The transaction commits only if setTransactionSuccessful was reached; a throw from the
      // insert rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecent(final Recent recent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecent.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAllRecents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in the finally block, after the transaction ends, so the shared
      // slot is freed even when the delete throws.
      __preparedStmtOfDeleteAllRecents.release(_stmt);
    }
  }

  @Override
  protected Flowable<List<Recent>> getLatestRecents() {
    // Example: with ids 3, 7, 9, 12 and 15 stored, this emits rows 15, 12, 9 and 7.
    return queryRecents("SELECT * FROM recents ORDER BY id DESC LIMIT 4");
  }

  @Override
  protected Flowable<List<Recent>> getAllRecents() {
    return queryRecents("SELECT * FROM recents ORDER BY id DESC");
  }

  /**
   * The Flowable re-runs the query whenever the recents table changes.
   */
  private Flowable<List<Recent>> queryRecents(final String _sql) {
    // The query has no bind arguments, hence the 0. The pooled query object is released only in
    // finalize below, because the stream may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the recents table makes Room re-run the callable and emit a fresh list after each
    // change to that table. The false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"recents"}, new Callable<List<Recent>>() {
      @Override
      public List<Recent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch fails the
          // query instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfHasNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNotification");
          // An empty table gives an empty list, never null.
          final List<Recent> _result = new ArrayList<Recent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            // featureId is boxed so that a NULL column stays null instead of becoming 0.
            final Integer _tmpFeatureId;
            if (_cursor.isNull(_cursorIndexOfFeatureId)) {
              _tmpFeatureId = null;
            } else {
              _tmpFeatureId = _cursor.getInt(_cursorIndexOfFeatureId);
            }
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
            final String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            final String _tmpStatusColor = _cursor.isNull(_cursorIndexOfStatusColor) ? null : _cursor.getString(_cursorIndexOfStatusColor);
            final boolean _tmpHasNotification = _cursor.getInt(_cursorIndexOfHasNotification) != 0;
            _result.add(new Recent(_tmpId, _tmpType, _tmpItemId, _tmpFeatureId, _tmpTitle,
                _tmpDescription, _tmpTime, _tmpStatus, _tmpStatusColor, _tmpHasNotification));
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The query object is returned to the pool only once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed: every column is an int, a string or the hand-mapped boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
