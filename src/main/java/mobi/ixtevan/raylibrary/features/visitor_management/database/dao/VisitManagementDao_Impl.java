/*
 * Implements the visit DAO against a RoomDatabase. Writes go through one insert-or-replace
 * statement that binds sixteen visit fields. Reads turn each cursor row back into a Visit. Status,
 * comments and lists pass through the converter instances held as fields, and booleans are stored
 * as 1 or 0, so the bind order, the column list and the read code must stay in step. Writes are
 * deferred Completables that run in a transaction, and reads are Flowables that re-run their query
 * when Room reports a change to the VISITMANAGEMENT table.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitStatus;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.database.converter.DataConverter;
import mobi.ixtevan.raylibrary.features.visitor_management.database.converter.VisitManagementDataConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitManagementDao_Impl implements VisitManagementDao {
  // Every statement and transaction in this class runs against this database.
  private final RoomDatabase db;

  // Holds the single INSERT OR REPLACE statement that both write methods use, so the conflict rule
  // is defined only in createQuery.
  private final EntityInsertionAdapter<Visit> __insertionAdapterOfVisit;

  // Both converters are created here rather than supplied from outside, which is why
  // getRequiredConverters returns an empty list.
  private final VisitManagementDataConverter __visitManagementDataConverter = new VisitManagementDataConverter();

  private final DataConverter __dataConverter = new DataConverter();

  public VisitManagementDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfVisit = new EntityInsertionAdapter<Visit>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: id is 1 and isHistory
        // is 16. Adding or moving a column means renumbering every bind call after it.
        return "INSERT OR REPLACE INTO `VisitManagement` (`id`,`domainId`,`startTime`,`endTime`,`hostId`,`status`,`checkedIn`,`comments`,`code`,`qrCodeUrl`,`purpose`,`visitors`,`vehicles`,`canCancel`,`canResubmit`,`isHistory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Visit value) {
        stmt.bindLong(1, value.getId());
        if (value.getDomainId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDomainId());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getHostId());
        // Never null here, because the converter binds a missing status as the PENDING value.
        stmt.bindLong(6, __visitManagementDataConverter.fromVisitManagementStatus(value.getStatus()));
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false, and the readers treat any non-zero
        // value as true.
        _tmp = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final String _tmp_1;
        // Comments pass through the shared DataConverter, and a null result from it becomes a NULL
        // column.
        _tmp_1 = __dataConverter.fromStringList(value.getComments());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCode());
        }
        if (value.getQrCodeUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getQrCodeUrl());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPurpose());
        }
        final String _tmp_2;
        // Visitors and vehicles are stored as JSON text, and a null list yields a NULL column.
        _tmp_2 = __visitManagementDataConverter.fromVisitorsList(value.getVisitors());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __visitManagementDataConverter.fromVehicleList(value.getVehicles());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.canCancel() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.canResubmit() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isHistory() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
      }
    };
  }

  @Override
  public Completable updateVisit(final Visit visit) {
    // Nothing runs until the Completable is subscribed; the insert then runs on the subscribing
    // thread inside its own transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Because the adapter uses INSERT OR REPLACE, updating a visit that is not stored yet
          // adds it.
          __insertionAdapterOfVisit.insert(visit);
          // Marking success before endTransaction is what commits the write. If insert throws,
          // this step is skipped, the finally block ends the transaction without committing, and
          // the exception reaches the Completable as an error.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertVisits(final Iterable<Visit> visitList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All visits share one transaction, so a failure on any row leaves none of them written.
        db.beginTransaction();
        try {
          // The adapter walks the iterable once. An empty iterable commits an empty transaction
          // and completes normally.
          __insertionAdapterOfVisit.insert(visitList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<Visit> getVisit(final int visitId) {
    // Built once per call to getVisit and reused each time the Flowable re-runs its query.
    final String _sql = "SELECT * FROM VISITMANAGEMENT where id =? LIMIT 1";
    // Taken from Room's statement pool with one argument slot, and returned to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visitId);
    // The table name array tells Room which table's changes trigger a new query and emission. The
    // false argument means the query does not run inside a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"VISITMANAGEMENT"}, new Callable<Visit>() {
      @Override
      public Visit call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the column order returned by
          // SELECT * does not matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUrl");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfVisitors = CursorUtil.getColumnIndexOrThrow(_cursor, "visitors");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfCanResubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canResubmit");
          final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
          final Visit _result;
          // LIMIT 1 leaves at most one row. When no visit has the given id, the callable returns
          // null instead of building a Visit.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDomainId;
            if (_cursor.isNull(_cursorIndexOfDomainId)) {
              _tmpDomainId = null;
            } else {
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpHostId;
            _tmpHostId = _cursor.getInt(_cursorIndexOfHostId);
            final VisitStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // The stored int goes back through the same converter class that wrote it, which keeps
            // the two directions paired.
            _tmpStatus = __visitManagementDataConverter.toVisitManagementStatus(_tmp);
            final boolean _tmpCheckedIn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCheckedIn);
            // Any non-zero value reads as true: a stored 1 gives true and 0 gives false.
            _tmpCheckedIn = _tmp_1 != 0;
            final ArrayList<String> _tmpComments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfComments);
            }
            // A NULL column is passed to the converter as null rather than skipped, so the
            // converter decides what list results.
            _tmpComments = __dataConverter.toStringList(_tmp_2);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
              _tmpQrCodeUrl = null;
            } else {
              _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
            }
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            final ArrayList<Visitor> _tmpVisitors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVisitors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVisitors);
            }
            // Visitors and vehicles are parsed from JSON back into lists, and a NULL column gives
            // a null list.
            _tmpVisitors = __visitManagementDataConverter.toVisitorList(_tmp_3);
            final ArrayList<Vehicle> _tmpVehicles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVehicles);
            }
            _tmpVehicles = __visitManagementDataConverter.toVehicleList(_tmp_4);
            final boolean _tmpCanCancel;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanCancel);
            _tmpCanCancel = _tmp_5 != 0;
            final boolean _tmpCanResubmit;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanResubmit);
            _tmpCanResubmit = _tmp_6 != 0;
            final boolean _tmpIsHistory;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHistory);
            _tmpIsHistory = _tmp_7 != 0;
            // The argument order must match the Visit constructor exactly. Swapping adjacent
            // fields of the same type, such as the three trailing booleans, would still compile
            // but would store the wrong flags.
            _result = new Visit(_tmpId,_tmpDomainId,_tmpStartTime,_tmpEndTime,_tmpHostId,_tmpStatus,_tmpCheckedIn,_tmpComments,_tmpCode,_tmpQrCodeUrl,_tmpPurpose,_tmpVisitors,_tmpVehicles,_tmpCanCancel,_tmpCanResubmit,_tmpIsHistory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when reading a column or parsing JSON
          // throws.
          _cursor.close();
        }
      }

      // The statement is kept for the life of the callable because the Flowable may re-run it many
      // times. It goes back to the pool only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Visit>> getVisits(final int domainId, final boolean isHistory) {
    // Bound in order: domainId goes to the first placeholder and isHistory to the second.
    final String _sql = "SELECT * FROM VISITMANAGEMENT where domainId =? AND isHistory =? ORDER BY status,startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, domainId);
    _argIndex = 2;
    final int _tmp;
    // isHistory is compared as 1 or 0 to match how bind stores booleans.
    _tmp = isHistory ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Like getVisit, this Flowable re-queries whenever Room reports that the VISITMANAGEMENT table
    // changed.
    return RxRoom.createFlowable(db, false, new String[]{"VISITMANAGEMENT"}, new Callable<List<Visit>>() {
      @Override
      public List<Visit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeUrl");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfVisitors = CursorUtil.getColumnIndexOrThrow(_cursor, "visitors");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfCanCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCancel");
          final int _cursorIndexOfCanResubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canResubmit");
          final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
          // Presized to the row count. When no visit matches, the loop never runs and an empty
          // list is returned, not null.
          final List<Visit> _result = new ArrayList<Visit>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row remains.
          while(_cursor.moveToNext()) {
            final Visit _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDomainId;
            if (_cursor.isNull(_cursorIndexOfDomainId)) {
              _tmpDomainId = null;
            } else {
              _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpHostId;
            _tmpHostId = _cursor.getInt(_cursorIndexOfHostId);
            final VisitStatus _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __visitManagementDataConverter.toVisitManagementStatus(_tmp_1);
            final boolean _tmpCheckedIn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCheckedIn);
            _tmpCheckedIn = _tmp_2 != 0;
            final ArrayList<String> _tmpComments;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __dataConverter.toStringList(_tmp_3);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpQrCodeUrl;
            if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
              _tmpQrCodeUrl = null;
            } else {
              _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
            }
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            final ArrayList<Visitor> _tmpVisitors;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVisitors)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVisitors);
            }
            _tmpVisitors = __visitManagementDataConverter.toVisitorList(_tmp_4);
            final ArrayList<Vehicle> _tmpVehicles;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVehicles);
            }
            _tmpVehicles = __visitManagementDataConverter.toVehicleList(_tmp_5);
            final boolean _tmpCanCancel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanCancel);
            _tmpCanCancel = _tmp_6 != 0;
            final boolean _tmpCanResubmit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanResubmit);
            _tmpCanResubmit = _tmp_7 != 0;
            final boolean _tmpIsHistory;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHistory);
            _tmpIsHistory = _tmp_8 != 0;
            // Built in the same field order as in getVisit, so both readers must change together
            // when a column is added.
            _item = new Visit(_tmpId,_tmpDomainId,_tmpStartTime,_tmpEndTime,_tmpHostId,_tmpStatus,_tmpCheckedIn,_tmpComments,_tmpCode,_tmpQrCodeUrl,_tmpPurpose,_tmpVisitors,_tmpVehicles,_tmpCanCancel,_tmpCanResubmit,_tmpIsHistory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only here, for the same reason as in getVisit: the statement must outlive every
      // re-run of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converters need to come from outside, since both converter instances are created in this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
