/*
 * Stores lease records and per-lease invoice lists in SQLite through Room and reads them back. On
 * write, each scalar field is bound to its column, and each nested object or list is turned into a
 * single string by one of two converters. On read, the same converters rebuild those objects from
 * the strings. Each write runs in its own transaction, while each read returns a Flowable that
 * re-runs its query whenever its table changes. insertAndDeleteOldLeases wraps the superclass's
 * own logic in one transaction, so any writes it makes commit or roll back together.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.ixtevan.raylibrary.database.converter.DataConverter;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.converter.LeaseManagementDataConverter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseInvoices;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lessee;

/**
 * Implements the abstract LeaseDao. The protected methods (insertLeases, deleteLeases and the
 * three queries) are meant to be reached through the superclass's public methods, while
 * updateLease and insertOrUpdateLeaseInvoices are called directly.
 */
@SuppressWarnings("unchecked")
public final class LeaseDao_Impl extends LeaseDao {
  /**
   * Every adapter, query and transaction in this class goes through this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Used by updateLease. With OR REPLACE, a row that hits a uniqueness conflict is deleted and the
   * new one written in its place. Every column is overwritten from the incoming Lease, and nothing
   * is merged with the stored row.
   */
  private final EntityInsertionAdapter<Lease> __insertionAdapterOfLease;

  /**
   * Used by insertLeases. With OR IGNORE, a conflicting incoming lease is skipped without error
   * and the stored row is left unchanged. Calling insertLeases therefore cannot refresh an
   * existing lease; updateLease is the write that can.
   */
  private final EntityInsertionAdapter<Lease> __insertionAdapterOfLease_1;

  /**
   * Used by insertOrUpdateLeaseInvoices. A conflicting LeaseInvoices row is replaced as a whole,
   * including its serialised invoice list.
   */
  private final EntityInsertionAdapter<LeaseInvoices> __insertionAdapterOfLeaseInvoices;

  /**
   * One instance is shared by both Lease adapters, the LeaseInvoices adapter and every read. Its
   * from* methods on write and its to* methods on read must be inverses, or a stored lease will
   * not come back equal.
   */
  private final LeaseManagementDataConverter __leaseManagementDataConverter = new LeaseManagementDataConverter();

  /**
   * Used only for the attachments column, in both directions.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Java runs field initialisers before this body, so both converter fields already exist when the
   * adapters are created. They are then in place for every later bind call.
   */
  public LeaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLease = new EntityInsertionAdapter<Lease>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices 1 to 22 used in bind below. Adding
        // or reordering a column means changing this list, both bind methods and the read in
        // getLease together.
        return "INSERT OR REPLACE INTO `Leases` (`id`,`domainId`,`title`,`startTime`,`endTime`,`unitId`,`status`,`termsConditions`,`lesseeId`,`lesseeCanInvite`,`lesseeInviteLimit`,`signedOn`,`lesseeSignature`,`invoicesCount`,`unit`,`lessee`,`leaseDocuments`,`attachments`,`downPayment`,`securityDeposit`,`isSignable`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lease value) {
        // The int-valued fields are bound with bindLong without a null check. Text and converted
        // fields are checked first, because Android's bindString rejects a null argument.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDomainId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        stmt.bindLong(6, value.getUnitId());
        stmt.bindLong(7, value.getStatus());
        if (value.getTermsConditions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsConditions());
        }
        stmt.bindLong(9, value.getLesseeId());
        stmt.bindLong(10, value.getLesseeCanInvite());
        stmt.bindLong(11, value.getLesseeInviteLimit());
        if (value.getSignedOn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSignedOn());
        }
        if (value.getLesseeSignature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLesseeSignature());
        }
        stmt.bindLong(14, value.getInvoicesCount());
        // The unit object is stored as one string. If the converter returns null, the column is
        // stored as NULL, and getLease hands that null back to toLeaseUnit.
        final String _tmp = __leaseManagementDataConverter.fromLeaseUnit(value.getUnit());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1 = __leaseManagementDataConverter.fromLessee(value.getLessee());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __leaseManagementDataConverter.fromLeaseDocumentList(value.getLeaseDocuments());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Attachments go through the general DataConverter rather than the lease converter, and
        // getLease reads them back with the same DataConverter.
        final String _tmp_3 = __dataConverter.fromAttachmentList(value.getAttachments());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // Down payment and security deposit share fromInvoice, and both columns are read back with
        // toInvoice as InvoiceNew objects.
        final String _tmp_4 = __leaseManagementDataConverter.fromInvoice(value.getDownPayment());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = __leaseManagementDataConverter.fromInvoice(value.getSecurityDeposit());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp_6 = value.isSignable() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        final String _tmp_7 = __leaseManagementDataConverter.fromLeaseMember(value.getMembership());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
      }
    };
    // This bind is identical to the one above. The adapters differ only in the conflict clause of
    // their SQL, so a binding change must be made in both.
    this.__insertionAdapterOfLease_1 = new EntityInsertionAdapter<Lease>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Leases` (`id`,`domainId`,`title`,`startTime`,`endTime`,`unitId`,`status`,`termsConditions`,`lesseeId`,`lesseeCanInvite`,`lesseeInviteLimit`,`signedOn`,`lesseeSignature`,`invoicesCount`,`unit`,`lessee`,`leaseDocuments`,`attachments`,`downPayment`,`securityDeposit`,`isSignable`,`membership`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lease value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDomainId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        stmt.bindLong(6, value.getUnitId());
        stmt.bindLong(7, value.getStatus());
        if (value.getTermsConditions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTermsConditions());
        }
        stmt.bindLong(9, value.getLesseeId());
        stmt.bindLong(10, value.getLesseeCanInvite());
        stmt.bindLong(11, value.getLesseeInviteLimit());
        if (value.getSignedOn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSignedOn());
        }
        if (value.getLesseeSignature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLesseeSignature());
        }
        stmt.bindLong(14, value.getInvoicesCount());
        final String _tmp = __leaseManagementDataConverter.fromLeaseUnit(value.getUnit());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1 = __leaseManagementDataConverter.fromLessee(value.getLessee());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __leaseManagementDataConverter.fromLeaseDocumentList(value.getLeaseDocuments());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3 = __dataConverter.fromAttachmentList(value.getAttachments());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4 = __leaseManagementDataConverter.fromInvoice(value.getDownPayment());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = __leaseManagementDataConverter.fromInvoice(value.getSecurityDeposit());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final int _tmp_6 = value.isSignable() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        final String _tmp_7 = __leaseManagementDataConverter.fromLeaseMember(value.getMembership());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
      }
    };
    // Binds leaseId and invoiceStatus, then the invoice list serialised to one string.
    // getLeaseInvoices reads a row back by that same pair of values.
    this.__insertionAdapterOfLeaseInvoices = new EntityInsertionAdapter<LeaseInvoices>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LeaseInvoices` (`leaseId`,`invoiceStatus`,`invoices`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaseInvoices value) {
        stmt.bindLong(1, value.getLeaseId());
        stmt.bindLong(2, value.getInvoiceStatus());
        // A null result from the converter is stored as SQL NULL, and getLeaseInvoices passes that
        // null to toInvoiceList.
        final String _tmp = __leaseManagementDataConverter.fromInvoicesList(value.getInvoices());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Completable updateLease(final Lease lease) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLease.insert(lease);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected void insertLeases(final Iterable<Lease> leases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All leases are inserted inside this one transaction. If any insert throws, none of them
      // commit. Conflicts do not throw, because of OR IGNORE.
      __insertionAdapterOfLease_1.insert(leases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertOrUpdateLeaseInvoices(final LeaseInvoices leaseInvoices) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLeaseInvoices.insert(leaseInvoices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAndDeleteOldLeases(final Iterable<Lease> leases, final List<Integer> leasesIds) {
    __db.beginTransaction();
    try {
      super.insertAndDeleteOldLeases(leases, leasesIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Flowable<Lease> getLease(final int leaseId) {
    final String _sql = "SELECT * FROM Leases where id =? LIMIT 1";
    // The statement is taken from Room's shared pool and bound once. The Flowable re-uses it with
    // the same leaseId on every re-query, and it goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, leaseId);
    return RxRoom.createFlowable(__db, false, new String[]{"Leases"}, new Callable<Lease>() {
      @Override
      public Lease call() throws Exception {
        // The false argument means the cursor is not copied, and null means no cancellation signal
        // is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is absent, so a table missing, for example, membership fails here rather than
          // returning a partial Lease.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTermsConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsConditions");
          final int _cursorIndexOfLesseeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeId");
          final int _cursorIndexOfLesseeCanInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeCanInvite");
          final int _cursorIndexOfLesseeInviteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeInviteLimit");
          final int _cursorIndexOfSignedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "signedOn");
          final int _cursorIndexOfLesseeSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "lesseeSignature");
          final int _cursorIndexOfInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesCount");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfLessee = CursorUtil.getColumnIndexOrThrow(_cursor, "lessee");
          final int _cursorIndexOfLeaseDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "leaseDocuments");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "downPayment");
          final int _cursorIndexOfSecurityDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "securityDeposit");
          final int _cursorIndexOfIsSignable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignable");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final Lease _result;
          // The LIMIT 1 plus moveToFirst read at most one row. An empty cursor gives a null
          // result, which the Maybe wrapper turns into no emission.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // These int columns are read with getInt and no null check, so a NULL stored there
            // comes back as 0 rather than null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDomainId;
            _tmpDomainId = _cursor.getInt(_cursorIndexOfDomainId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final int _tmpUnitId;
            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpTermsConditions;
            if (_cursor.isNull(_cursorIndexOfTermsConditions)) {
              _tmpTermsConditions = null;
            } else {
              _tmpTermsConditions = _cursor.getString(_cursorIndexOfTermsConditions);
            }
            final int _tmpLesseeId;
            _tmpLesseeId = _cursor.getInt(_cursorIndexOfLesseeId);
            final int _tmpLesseeCanInvite;
            _tmpLesseeCanInvite = _cursor.getInt(_cursorIndexOfLesseeCanInvite);
            final int _tmpLesseeInviteLimit;
            _tmpLesseeInviteLimit = _cursor.getInt(_cursorIndexOfLesseeInviteLimit);
            final String _tmpSignedOn;
            if (_cursor.isNull(_cursorIndexOfSignedOn)) {
              _tmpSignedOn = null;
            } else {
              _tmpSignedOn = _cursor.getString(_cursorIndexOfSignedOn);
            }
            final String _tmpLesseeSignature;
            if (_cursor.isNull(_cursorIndexOfLesseeSignature)) {
              _tmpLesseeSignature = null;
            } else {
              _tmpLesseeSignature = _cursor.getString(_cursorIndexOfLesseeSignature);
            }
            final int _tmpInvoicesCount;
            _tmpInvoicesCount = _cursor.getInt(_cursorIndexOfInvoicesCount);
            final LeaseUnit _tmpUnit;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUnit);
            }
            // The converter receives null when the column is NULL, and what it returns in that
            // case is up to the converter.
            _tmpUnit = __leaseManagementDataConverter.toLeaseUnit(_tmp);
            final Lessee _tmpLessee;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLessee)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLessee);
            }
            _tmpLessee = __leaseManagementDataConverter.toLessee(_tmp_1);
            final List<LeaseDocument> _tmpLeaseDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeaseDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLeaseDocuments);
            }
            _tmpLeaseDocuments = __leaseManagementDataConverter.toLeaseDocumentList(_tmp_2);
            final List<Attachment> _tmpAttachments;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = __dataConverter.toAttachmentList(_tmp_3);
            final InvoiceNew _tmpDownPayment;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDownPayment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDownPayment);
            }
            _tmpDownPayment = __leaseManagementDataConverter.toInvoice(_tmp_4);
            final InvoiceNew _tmpSecurityDeposit;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSecurityDeposit)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSecurityDeposit);
            }
            _tmpSecurityDeposit = __leaseManagementDataConverter.toInvoice(_tmp_5);
            final boolean _tmpIsSignable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSignable);
            // Any non-zero value reads as true: 1 gives true and 0 gives false, matching how bind
            // stores the flag.
            _tmpIsSignable = _tmp_6 != 0;
            final LeaseMember _tmpMembership;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMembership);
            }
            _tmpMembership = __leaseManagementDataConverter.toLeaseMember(_tmp_7);
            // The arguments are positional, so their order must match the parameter order of
            // Lease's 22-argument constructor.
            _result = new Lease(_tmpId,_tmpDomainId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpUnitId,_tmpStatus,_tmpTermsConditions,_tmpLesseeId,_tmpLesseeCanInvite,_tmpLesseeInviteLimit,_tmpSignedOn,_tmpLesseeSignature,_tmpInvoicesCount,_tmpUnit,_tmpLessee,_tmpLeaseDocuments,_tmpAttachments,_tmpDownPayment,_tmpSecurityDeposit,_tmpIsSignable,_tmpMembership);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter throws during the read.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is finalised. It therefore stays
      // held for as long as the Flowable and its callable are reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<List<LeaseMinimal>> getLeases(final int domainId) {
    final String _sql = "SELECT id, domainId, title FROM Leases where domainId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, domainId);
    return RxRoom.createFlowable(__db, false, new String[]{"Leases"}, new Callable<List<LeaseMinimal>>() {
      @Override
      public List<LeaseMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is pre-sized to the row count, so adding each row never has to grow the
          // array.
          final List<LeaseMinimal> _result = new ArrayList<LeaseMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeaseMinimal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Here domainId is read as a nullable Integer, so a NULL stays null. In getLease the
            // same column is read with getInt and would come back as 0.
            final Integer _tmpDomainId;
            if (_cursor.isNull(_cursorIndexOfDomainId)) {
              _tmpDomainId = null;
            } else {
              _tmpDomainId = _cursor.getInt(_cursorIndexOfDomainId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new LeaseMinimal(_tmpId,_tmpDomainId,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<LeaseInvoices> getLeaseInvoices(final int leaseId, final int invoiceStatus) {
    final String _sql = "SELECT * FROM LeaseInvoices where leaseId =? AND invoiceStatus =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, leaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, invoiceStatus);
    return RxRoom.createFlowable(__db, false, new String[]{"LeaseInvoices"}, new Callable<LeaseInvoices>() {
      @Override
      public LeaseInvoices call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLeaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaseId");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceStatus");
          final int _cursorIndexOfInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "invoices");
          final LeaseInvoices _result;
          if(_cursor.moveToFirst()) {
            final int _tmpLeaseId;
            _tmpLeaseId = _cursor.getInt(_cursorIndexOfLeaseId);
            final int _tmpInvoiceStatus;
            _tmpInvoiceStatus = _cursor.getInt(_cursorIndexOfInvoiceStatus);
            final List<Invoice> _tmpInvoices;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInvoices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInvoices);
            }
            // The stored string is rebuilt into a list of Invoice objects, the inverse of
            // fromInvoicesList in the adapter.
            _tmpInvoices = __leaseManagementDataConverter.toInvoiceList(_tmp);
            _result = new LeaseInvoices(_tmpLeaseId,_tmpInvoiceStatus,_tmpInvoices);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected void deleteLeases(final List<Integer> leasesIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Leases WHERE id IN(");
    final int _inputSize = leasesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call, because its placeholder count depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : leasesIds) {
      // A null id is bound as NULL. Since "id IN(NULL)" never matches, a null entry deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All binding is done before the transaction opens, and only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room calls this to learn which type converters must be supplied from outside. The list is
   * empty because both converters are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
