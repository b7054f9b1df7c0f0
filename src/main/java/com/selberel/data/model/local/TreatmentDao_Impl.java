/*
 * Stores and observes treatment cases and their aligners in a Room database. Two suspend-style
 * insert methods write either one Cases row or a list of Aligners rows, using INSERT OR REPLACE
 * inside a transaction. Two Flow queries read from the cases table. getCase maps only the first
 * row to a Cases object. getCaseAligners first collects every row's prescriptionCaseId, fills
 * matching Aligners lists through __fetchRelationshipAligners, then pairs the first case with its
 * list. The column lists in the INSERT strings, the bind indices and the constructor argument
 * order must all stay in step; every method shares the one __db for transactions, cursors and
 * table invalidation.
 */
package com.selberel.data.model.local;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TreatmentDao on a single RoomDatabase. It builds its two insertion adapters once, in
 * the constructor, and reuses them for every write. Each query method returns a Flow whose
 * Callable reads the database again whenever a watched table changes.
 */
@SuppressWarnings("unchecked")
public final class TreatmentDao_Impl implements TreatmentDao {
  /**
   * Database handle behind every transaction, query, cursor and Flow here. It must be the database
   * whose tables the SQL strings name, or the column lookups and inserts fail at run time.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for Cases and the mapping of a Cases object's 35
   * properties onto its placeholders. It is kept as a field so the same adapter, and its
   * statement, serves every call to insert(Cases).
   */
  private final EntityInsertionAdapter<Cases> __insertionAdapterOfCases;

  /**
   * Same role as the Cases adapter, for Aligners rows with six columns.
   */
  private final EntityInsertionAdapter<Aligners> __insertionAdapterOfAligners;

  /**
   * Only wires both adapters to the given database. No SQL runs here; the statements are prepared
   * when an adapter is first used to insert.
   */
  public TreatmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the bind logic, while the base class
    // handles acquiring and executing the statement.
    this.__insertionAdapterOfCases = new EntityInsertionAdapter<Cases>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row whose key conflicts with an existing row replaces that row
        // instead of failing the insert. Storing a case that is already present therefore
        // overwrites it. The 35 backticked columns map in order to bind indices 1 to 35 below.
        return "INSERT OR REPLACE INTO `Cases` (`id`,`treatment3DPlanUrl`,`contactKey`,`uuid`,`statusCode`,`caseStatusReason`,`caseStatus`,`caseStatusAppStatus`,`patientCaseId`,`patientFirstName`,`patientLastName`,`patientDateOfBirth`,`prescriptionTotalDays`,`prescriptionAlignerType`,`prescriptionCaseId`,`prescriptionMcc`,`prescriptionRemainingTreatmentPeriod`,`prescriptionCurrentAlignerNumber`,`prescriptionProgress`,`prescriptionStartDate`,`prescriptionEndDate`,`remainingAlignersCount`,`totalTraysCount`,`daysToChangeTray`,`supervisor`,`shipmentTrackingBarItemsShipmentStatus`,`shipmentTrackingBarItemsCurrentProgress`,`shipmentExpectedDelivery`,`shipmentTrackingCode`,`shipmentTrackingLogId`,`shipmentTrackingLogDescription`,`shipmentTrackingLogUpdateDateTime`,`shipmentTrackingLogLocation`,`shipmentTrackingURL`,`updateVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cases value) {
        // Indices are 1-based and follow the column list, so index 1 is id. Primitive getters such
        // as this one are bound directly. Every nullable getter is tested first, so a null becomes
        // SQL NULL and never reaches bindString or an unboxing bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getTreatment3DPlanUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTreatment3DPlanUrl());
        }
        if (value.getContactKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactKey());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getStatusCode());
        if (value.getCaseStatusReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaseStatusReason());
        }
        if (value.getCaseStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaseStatus());
        }
        if (value.getCaseStatusAppStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaseStatusAppStatus());
        }
        stmt.bindLong(9, value.getPatientCaseId());
        if (value.getPatientFirstName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPatientFirstName());
        }
        if (value.getPatientLastName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPatientLastName());
        }
        if (value.getPatientDateOfBirth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPatientDateOfBirth());
        }
        // Boxed Integer values like this one are unboxed for bindLong only in the else branch,
        // after the null test has passed.
        if (value.getPrescriptionTotalDays() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPrescriptionTotalDays());
        }
        if (value.getPrescriptionAlignerType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrescriptionAlignerType());
        }
        stmt.bindLong(15, value.getPrescriptionCaseId());
        // prescriptionMcc is a nullable Boolean, which SQLite cannot store natively, so it is
        // stored as an integer. True becomes 1, false becomes 0 and null stays NULL, keeping three
        // distinct states. Both read paths reverse this and treat any non-zero value as true.
        final Integer _tmp;
        if (value.getPrescriptionMcc() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPrescriptionMcc() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getPrescriptionRemainingTreatmentPeriod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPrescriptionRemainingTreatmentPeriod());
        }
        if (value.getPrescriptionCurrentAlignerNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPrescriptionCurrentAlignerNumber());
        }
        // prescriptionProgress is the only floating-point column, so it is bound with bindDouble;
        // a null Double still becomes NULL.
        if (value.getPrescriptionProgress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getPrescriptionProgress());
        }
        if (value.getPrescriptionStartDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrescriptionStartDate());
        }
        if (value.getPrescriptionEndDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPrescriptionEndDate());
        }
        if (value.getRemainingAlignersCount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getRemainingAlignersCount());
        }
        if (value.getTotalTraysCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getTotalTraysCount());
        }
        if (value.getDaysToChangeTray() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDaysToChangeTray());
        }
        if (value.getSupervisor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSupervisor());
        }
        if (value.getShipmentTrackingBarItemsShipmentStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShipmentTrackingBarItemsShipmentStatus());
        }
        // shipmentTrackingBarItemsCurrentProgress is a primitive, like shipmentTrackingLogId at
        // index 30, so this adapter always writes a number there and never NULL.
        stmt.bindLong(27, value.getShipmentTrackingBarItemsCurrentProgress());
        if (value.getShipmentExpectedDelivery() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShipmentExpectedDelivery());
        }
        if (value.getShipmentTrackingCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShipmentTrackingCode());
        }
        stmt.bindLong(30, value.getShipmentTrackingLogId());
        if (value.getShipmentTrackingLogDescription() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShipmentTrackingLogDescription());
        }
        if (value.getShipmentTrackingLogUpdateDateTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShipmentTrackingLogUpdateDateTime());
        }
        if (value.getShipmentTrackingLogLocation() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShipmentTrackingLogLocation());
        }
        if (value.getShipmentTrackingURL() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShipmentTrackingURL());
        }
        // updateVersion fills the last placeholder, index 35. Adding a column means extending the
        // column list, the placeholder list, these bind indices and the constructor calls in both
        // readers together.
        stmt.bindLong(35, value.getUpdateVersion());
      }
    };
    // Adapter for the Aligners table. When a list is inserted, it binds and executes its statement
    // once per element.
    this.__insertionAdapterOfAligners = new EntityInsertionAdapter<Aligners>(__db) {
      @Override
      public String createQuery() {
        // Six columns and six placeholders. caseId, at index 1, is the value getCaseAligners later
        // matches against a case's prescriptionCaseId to attach aligners to that case.
        return "INSERT OR REPLACE INTO `Aligners` (`caseId`,`order`,`descriptor`,`wearPeriod`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Aligners value) {
        // caseId, order and wearPeriod are primitives and always bound. descriptor, startDate and
        // endDate may be null and then become SQL NULL.
        stmt.bindLong(1, value.getCaseId());
        stmt.bindLong(2, value.getOrder());
        if (value.getDescriptor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescriptor());
        }
        stmt.bindLong(4, value.getWearPeriod());
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
      }
    };
  }

  /**
   * Writes one case and suspends the caller until the write finishes. The Continuation parameter
   * and Object return follow Kotlin's suspend calling convention, and the eventual value is Unit.
   */
  @Override
  public Object insert(final Cases cases, Continuation<? super Unit> $completion) {
    // The true argument marks this work as transactional, so CoroutinesRoom runs it on the
    // database's transaction dispatcher. If a transaction is already open, the Callable runs
    // directly instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and end make the write atomic. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
        // change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCases.insert(cases);
          // Must come after the insert and before endTransaction; without it, the finally block
          // would roll back even a write that succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts all given aligners in one transaction: either every row is written, or none are if any
   * bind or insert fails. An empty list runs an empty transaction and still completes with Unit.
   */
  @Override
  public Object insert(final List<Aligners> aligners, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes one statement per element, in list order. With OR
          // REPLACE, a later element that conflicts with an earlier one in the same list replaces
          // it.
          __insertionAdapterOfAligners.insert(aligners);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the first cases row as a Cases object, or null when the table is
   * empty. It emits again each time a write through this database invalidates the cases table.
   */
  @Override
  public Flow<Cases> getCase() {
    // There is no WHERE or ORDER BY clause. The table may hold several rows, but only the row the
    // cursor yields first is mapped, and which row that is depends on SQLite's scan order.
    final String _sql = "SELECT * FROM cases";
    // Takes zero bind arguments. The query object comes from Room's pool and is handed back only
    // in finalize below, so it lives as long as the Callable that reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The table array lists what re-triggers
    // the Callable, here only cases, so Aligners writes do not cause an emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cases"}, new Callable<Cases>() {
      @Override
      public Cases call() throws Exception {
        // Opens a fresh cursor on every emission. The false flag leaves the cursor uncopied, and
        // the finally block closes it whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on every emission. getColumnIndexOrThrow throws
          // IllegalArgumentException when a column is absent, so a schema mismatch surfaces as an
          // error in the Flow instead of as wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTreatment3DPlanUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment3DPlanUrl");
          final int _cursorIndexOfContactKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contactKey");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfCaseStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatusReason");
          final int _cursorIndexOfCaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatus");
          final int _cursorIndexOfCaseStatusAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatusAppStatus");
          final int _cursorIndexOfPatientCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCaseId");
          final int _cursorIndexOfPatientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientFirstName");
          final int _cursorIndexOfPatientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientLastName");
          final int _cursorIndexOfPatientDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDateOfBirth");
          final int _cursorIndexOfPrescriptionTotalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTotalDays");
          final int _cursorIndexOfPrescriptionAlignerType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionAlignerType");
          final int _cursorIndexOfPrescriptionCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionCaseId");
          final int _cursorIndexOfPrescriptionMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionMcc");
          final int _cursorIndexOfPrescriptionRemainingTreatmentPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionRemainingTreatmentPeriod");
          final int _cursorIndexOfPrescriptionCurrentAlignerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionCurrentAlignerNumber");
          final int _cursorIndexOfPrescriptionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionProgress");
          final int _cursorIndexOfPrescriptionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionStartDate");
          final int _cursorIndexOfPrescriptionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionEndDate");
          final int _cursorIndexOfRemainingAlignersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingAlignersCount");
          final int _cursorIndexOfTotalTraysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraysCount");
          final int _cursorIndexOfDaysToChangeTray = CursorUtil.getColumnIndexOrThrow(_cursor, "daysToChangeTray");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfShipmentTrackingBarItemsShipmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingBarItemsShipmentStatus");
          final int _cursorIndexOfShipmentTrackingBarItemsCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingBarItemsCurrentProgress");
          final int _cursorIndexOfShipmentExpectedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentExpectedDelivery");
          final int _cursorIndexOfShipmentTrackingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingCode");
          final int _cursorIndexOfShipmentTrackingLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogId");
          final int _cursorIndexOfShipmentTrackingLogDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogDescription");
          final int _cursorIndexOfShipmentTrackingLogUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogUpdateDateTime");
          final int _cursorIndexOfShipmentTrackingLogLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogLocation");
          final int _cursorIndexOfShipmentTrackingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingURL");
          final int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updateVersion");
          final Cases _result;
          // moveToFirst returns false for an empty table, which produces the null result below.
          // Otherwise only this first row is read, and any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Columns read without an isNull test feed primitive int constructor arguments: id,
            // statusCode, patientCaseId, prescriptionCaseId,
            // shipmentTrackingBarItemsCurrentProgress, shipmentTrackingLogId and updateVersion.
            // Every other column keeps NULL as a Java null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTreatment3DPlanUrl;
            if (_cursor.isNull(_cursorIndexOfTreatment3DPlanUrl)) {
              _tmpTreatment3DPlanUrl = null;
            } else {
              _tmpTreatment3DPlanUrl = _cursor.getString(_cursorIndexOfTreatment3DPlanUrl);
            }
            final String _tmpContactKey;
            if (_cursor.isNull(_cursorIndexOfContactKey)) {
              _tmpContactKey = null;
            } else {
              _tmpContactKey = _cursor.getString(_cursorIndexOfContactKey);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            final String _tmpCaseStatusReason;
            if (_cursor.isNull(_cursorIndexOfCaseStatusReason)) {
              _tmpCaseStatusReason = null;
            } else {
              _tmpCaseStatusReason = _cursor.getString(_cursorIndexOfCaseStatusReason);
            }
            final String _tmpCaseStatus;
            if (_cursor.isNull(_cursorIndexOfCaseStatus)) {
              _tmpCaseStatus = null;
            } else {
              _tmpCaseStatus = _cursor.getString(_cursorIndexOfCaseStatus);
            }
            final String _tmpCaseStatusAppStatus;
            if (_cursor.isNull(_cursorIndexOfCaseStatusAppStatus)) {
              _tmpCaseStatusAppStatus = null;
            } else {
              _tmpCaseStatusAppStatus = _cursor.getString(_cursorIndexOfCaseStatusAppStatus);
            }
            final int _tmpPatientCaseId;
            _tmpPatientCaseId = _cursor.getInt(_cursorIndexOfPatientCaseId);
            final String _tmpPatientFirstName;
            if (_cursor.isNull(_cursorIndexOfPatientFirstName)) {
              _tmpPatientFirstName = null;
            } else {
              _tmpPatientFirstName = _cursor.getString(_cursorIndexOfPatientFirstName);
            }
            final String _tmpPatientLastName;
            if (_cursor.isNull(_cursorIndexOfPatientLastName)) {
              _tmpPatientLastName = null;
            } else {
              _tmpPatientLastName = _cursor.getString(_cursorIndexOfPatientLastName);
            }
            final String _tmpPatientDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfPatientDateOfBirth)) {
              _tmpPatientDateOfBirth = null;
            } else {
              _tmpPatientDateOfBirth = _cursor.getString(_cursorIndexOfPatientDateOfBirth);
            }
            final Integer _tmpPrescriptionTotalDays;
            if (_cursor.isNull(_cursorIndexOfPrescriptionTotalDays)) {
              _tmpPrescriptionTotalDays = null;
            } else {
              _tmpPrescriptionTotalDays = _cursor.getInt(_cursorIndexOfPrescriptionTotalDays);
            }
            final String _tmpPrescriptionAlignerType;
            if (_cursor.isNull(_cursorIndexOfPrescriptionAlignerType)) {
              _tmpPrescriptionAlignerType = null;
            } else {
              _tmpPrescriptionAlignerType = _cursor.getString(_cursorIndexOfPrescriptionAlignerType);
            }
            final int _tmpPrescriptionCaseId;
            _tmpPrescriptionCaseId = _cursor.getInt(_cursorIndexOfPrescriptionCaseId);
            final Boolean _tmpPrescriptionMcc;
            // Reverses the 1/0/NULL encoding used when binding. NULL gives a null Boolean, 0 gives
            // false, and any other integer, for example 1 or 2, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPrescriptionMcc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPrescriptionMcc);
            }
            if (_tmp == null) {
              _tmpPrescriptionMcc = null;
            } else {
              _tmpPrescriptionMcc = _tmp != 0;
            }
            final Integer _tmpPrescriptionRemainingTreatmentPeriod;
            if (_cursor.isNull(_cursorIndexOfPrescriptionRemainingTreatmentPeriod)) {
              _tmpPrescriptionRemainingTreatmentPeriod = null;
            } else {
              _tmpPrescriptionRemainingTreatmentPeriod = _cursor.getInt(_cursorIndexOfPrescriptionRemainingTreatmentPeriod);
            }
            final Integer _tmpPrescriptionCurrentAlignerNumber;
            if (_cursor.isNull(_cursorIndexOfPrescriptionCurrentAlignerNumber)) {
              _tmpPrescriptionCurrentAlignerNumber = null;
            } else {
              _tmpPrescriptionCurrentAlignerNumber = _cursor.getInt(_cursorIndexOfPrescriptionCurrentAlignerNumber);
            }
            final Double _tmpPrescriptionProgress;
            if (_cursor.isNull(_cursorIndexOfPrescriptionProgress)) {
              _tmpPrescriptionProgress = null;
            } else {
              _tmpPrescriptionProgress = _cursor.getDouble(_cursorIndexOfPrescriptionProgress);
            }
            final String _tmpPrescriptionStartDate;
            if (_cursor.isNull(_cursorIndexOfPrescriptionStartDate)) {
              _tmpPrescriptionStartDate = null;
            } else {
              _tmpPrescriptionStartDate = _cursor.getString(_cursorIndexOfPrescriptionStartDate);
            }
            final String _tmpPrescriptionEndDate;
            if (_cursor.isNull(_cursorIndexOfPrescriptionEndDate)) {
              _tmpPrescriptionEndDate = null;
            } else {
              _tmpPrescriptionEndDate = _cursor.getString(_cursorIndexOfPrescriptionEndDate);
            }
            final Integer _tmpRemainingAlignersCount;
            if (_cursor.isNull(_cursorIndexOfRemainingAlignersCount)) {
              _tmpRemainingAlignersCount = null;
            } else {
              _tmpRemainingAlignersCount = _cursor.getInt(_cursorIndexOfRemainingAlignersCount);
            }
            final Integer _tmpTotalTraysCount;
            if (_cursor.isNull(_cursorIndexOfTotalTraysCount)) {
              _tmpTotalTraysCount = null;
            } else {
              _tmpTotalTraysCount = _cursor.getInt(_cursorIndexOfTotalTraysCount);
            }
            final Integer _tmpDaysToChangeTray;
            if (_cursor.isNull(_cursorIndexOfDaysToChangeTray)) {
              _tmpDaysToChangeTray = null;
            } else {
              _tmpDaysToChangeTray = _cursor.getInt(_cursorIndexOfDaysToChangeTray);
            }
            final String _tmpSupervisor;
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
            }
            final String _tmpShipmentTrackingBarItemsShipmentStatus;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingBarItemsShipmentStatus)) {
              _tmpShipmentTrackingBarItemsShipmentStatus = null;
            } else {
              _tmpShipmentTrackingBarItemsShipmentStatus = _cursor.getString(_cursorIndexOfShipmentTrackingBarItemsShipmentStatus);
            }
            final int _tmpShipmentTrackingBarItemsCurrentProgress;
            _tmpShipmentTrackingBarItemsCurrentProgress = _cursor.getInt(_cursorIndexOfShipmentTrackingBarItemsCurrentProgress);
            final String _tmpShipmentExpectedDelivery;
            if (_cursor.isNull(_cursorIndexOfShipmentExpectedDelivery)) {
              _tmpShipmentExpectedDelivery = null;
            } else {
              _tmpShipmentExpectedDelivery = _cursor.getString(_cursorIndexOfShipmentExpectedDelivery);
            }
            final String _tmpShipmentTrackingCode;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingCode)) {
              _tmpShipmentTrackingCode = null;
            } else {
              _tmpShipmentTrackingCode = _cursor.getString(_cursorIndexOfShipmentTrackingCode);
            }
            final int _tmpShipmentTrackingLogId;
            _tmpShipmentTrackingLogId = _cursor.getInt(_cursorIndexOfShipmentTrackingLogId);
            final String _tmpShipmentTrackingLogDescription;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogDescription)) {
              _tmpShipmentTrackingLogDescription = null;
            } else {
              _tmpShipmentTrackingLogDescription = _cursor.getString(_cursorIndexOfShipmentTrackingLogDescription);
            }
            final String _tmpShipmentTrackingLogUpdateDateTime;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogUpdateDateTime)) {
              _tmpShipmentTrackingLogUpdateDateTime = null;
            } else {
              _tmpShipmentTrackingLogUpdateDateTime = _cursor.getString(_cursorIndexOfShipmentTrackingLogUpdateDateTime);
            }
            final String _tmpShipmentTrackingLogLocation;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogLocation)) {
              _tmpShipmentTrackingLogLocation = null;
            } else {
              _tmpShipmentTrackingLogLocation = _cursor.getString(_cursorIndexOfShipmentTrackingLogLocation);
            }
            final String _tmpShipmentTrackingURL;
            if (_cursor.isNull(_cursorIndexOfShipmentTrackingURL)) {
              _tmpShipmentTrackingURL = null;
            } else {
              _tmpShipmentTrackingURL = _cursor.getString(_cursorIndexOfShipmentTrackingURL);
            }
            final int _tmpUpdateVersion;
            _tmpUpdateVersion = _cursor.getInt(_cursorIndexOfUpdateVersion);
            // The argument order must match both the Cases constructor and the insert adapter's
            // column order. Swapping two arguments of the same type, such as two Strings, would
            // compile but place values under the wrong property.
            _result = new Cases(_tmpId,_tmpTreatment3DPlanUrl,_tmpContactKey,_tmpUuid,_tmpStatusCode,_tmpCaseStatusReason,_tmpCaseStatus,_tmpCaseStatusAppStatus,_tmpPatientCaseId,_tmpPatientFirstName,_tmpPatientLastName,_tmpPatientDateOfBirth,_tmpPrescriptionTotalDays,_tmpPrescriptionAlignerType,_tmpPrescriptionCaseId,_tmpPrescriptionMcc,_tmpPrescriptionRemainingTreatmentPeriod,_tmpPrescriptionCurrentAlignerNumber,_tmpPrescriptionProgress,_tmpPrescriptionStartDate,_tmpPrescriptionEndDate,_tmpRemainingAlignersCount,_tmpTotalTraysCount,_tmpDaysToChangeTray,_tmpSupervisor,_tmpShipmentTrackingBarItemsShipmentStatus,_tmpShipmentTrackingBarItemsCurrentProgress,_tmpShipmentExpectedDelivery,_tmpShipmentTrackingCode,_tmpShipmentTrackingLogId,_tmpShipmentTrackingLogDescription,_tmpShipmentTrackingLogUpdateDateTime,_tmpShipmentTrackingLogLocation,_tmpShipmentTrackingURL,_tmpUpdateVersion);
          } else {
            // Null is emitted into the Flow when no case is stored, so collectors must handle the
            // absence of a case.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a column lookup or a read throws
          // partway through the row.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the anonymous Callable is finalized, after
      // nothing references it any more. Releasing it after each emission would break the next
      // rerun, which reuses the same object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first case together with the Aligners rows whose caseId equals that case's
   * prescriptionCaseId. It emits again whenever either the Aligners or the cases table changes,
   * and emits null when cases is empty.
   */
  @Override
  public Flow<CaseAligners> getCaseAligners() {
    final String _sql = "SELECT * FROM cases";
    // Same unfiltered query as getCase. This query object is also kept until finalize, because
    // every rerun of the Callable uses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true wraps each rerun in a transaction, so the cases read and the Aligners read see one
    // state. Both tables are watched because a change to either one alters the combined result.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Aligners","cases"}, new Callable<CaseAligners>() {
      @Override
      public CaseAligners call() throws Exception {
        // The transaction spans the cases cursor, the relationship fetch and the mapping. It is
        // marked successful only after the result is built, and ended in the outer finally.
        __db.beginTransaction();
        try {
          // Keyed by each case row's prescriptionCaseId. Each value is a list that
          // __fetchRelationshipAligners fills in place, so a key with no matching Aligners rows
          // ends with an empty list rather than null.
          final LongSparseArray<ArrayList<Aligners>> _collectionAlignerList = new LongSparseArray<ArrayList<Aligners>>();
          // Unlike getCase, this passes true for DBUtil's copy flag. The cursor is walked twice
          // here: first to gather keys, then to map the first row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTreatment3DPlanUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment3DPlanUrl");
            final int _cursorIndexOfContactKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contactKey");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
            final int _cursorIndexOfCaseStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatusReason");
            final int _cursorIndexOfCaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatus");
            final int _cursorIndexOfCaseStatusAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "caseStatusAppStatus");
            final int _cursorIndexOfPatientCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCaseId");
            final int _cursorIndexOfPatientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientFirstName");
            final int _cursorIndexOfPatientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientLastName");
            final int _cursorIndexOfPatientDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDateOfBirth");
            final int _cursorIndexOfPrescriptionTotalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTotalDays");
            final int _cursorIndexOfPrescriptionAlignerType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionAlignerType");
            final int _cursorIndexOfPrescriptionCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionCaseId");
            final int _cursorIndexOfPrescriptionMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionMcc");
            final int _cursorIndexOfPrescriptionRemainingTreatmentPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionRemainingTreatmentPeriod");
            final int _cursorIndexOfPrescriptionCurrentAlignerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionCurrentAlignerNumber");
            final int _cursorIndexOfPrescriptionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionProgress");
            final int _cursorIndexOfPrescriptionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionStartDate");
            final int _cursorIndexOfPrescriptionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionEndDate");
            final int _cursorIndexOfRemainingAlignersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingAlignersCount");
            final int _cursorIndexOfTotalTraysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraysCount");
            final int _cursorIndexOfDaysToChangeTray = CursorUtil.getColumnIndexOrThrow(_cursor, "daysToChangeTray");
            final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
            final int _cursorIndexOfShipmentTrackingBarItemsShipmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingBarItemsShipmentStatus");
            final int _cursorIndexOfShipmentTrackingBarItemsCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingBarItemsCurrentProgress");
            final int _cursorIndexOfShipmentExpectedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentExpectedDelivery");
            final int _cursorIndexOfShipmentTrackingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingCode");
            final int _cursorIndexOfShipmentTrackingLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogId");
            final int _cursorIndexOfShipmentTrackingLogDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogDescription");
            final int _cursorIndexOfShipmentTrackingLogUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogUpdateDateTime");
            final int _cursorIndexOfShipmentTrackingLogLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingLogLocation");
            final int _cursorIndexOfShipmentTrackingURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentTrackingURL");
            final int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updateVersion");
            // First pass over every cases row, not just the first. Each distinct
            // prescriptionCaseId gets one empty list, and duplicates reuse the list already
            // stored. Example: rows with keys 7, 7 and 9 leave two entries, 7 and 9.
            while (_cursor.moveToNext()) {
              // The key is read as a long from prescriptionCaseId, not from id; that is the column
              // this relation joins to Aligners.caseId.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfPrescriptionCaseId);
              ArrayList<Aligners> _tmpAlignersCollection = _collectionAlignerList.get(_tmpKey);
              if (_tmpAlignersCollection == null) {
                _tmpAlignersCollection = new ArrayList<Aligners>();
                _collectionAlignerList.put(_tmpKey, _tmpAlignersCollection);
              }
            }
            // Puts the cursor back before its first row after the key pass, the same position a
            // fresh cursor starts from, before the mapping pass begins.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with its matching Aligners rows before any Cases object
            // is built, so the list attached below is already complete.
            __fetchRelationshipAligners(_collectionAlignerList);
            final CaseAligners _result;
            if (_cursor.moveToFirst()) {
              final Cases _tmpCases;
              // A Cases object is built only if at least one column in the row is non-NULL. A row
              // where every column is NULL yields a null Cases, yet still produces a CaseAligners
              // carrying the aligner list.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTreatment3DPlanUrl) && _cursor.isNull(_cursorIndexOfContactKey) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfCaseStatusReason) && _cursor.isNull(_cursorIndexOfCaseStatus) && _cursor.isNull(_cursorIndexOfCaseStatusAppStatus) && _cursor.isNull(_cursorIndexOfPatientCaseId) && _cursor.isNull(_cursorIndexOfPatientFirstName) && _cursor.isNull(_cursorIndexOfPatientLastName) && _cursor.isNull(_cursorIndexOfPatientDateOfBirth) && _cursor.isNull(_cursorIndexOfPrescriptionTotalDays) && _cursor.isNull(_cursorIndexOfPrescriptionAlignerType) && _cursor.isNull(_cursorIndexOfPrescriptionCaseId) && _cursor.isNull(_cursorIndexOfPrescriptionMcc) && _cursor.isNull(_cursorIndexOfPrescriptionRemainingTreatmentPeriod) && _cursor.isNull(_cursorIndexOfPrescriptionCurrentAlignerNumber) && _cursor.isNull(_cursorIndexOfPrescriptionProgress) && _cursor.isNull(_cursorIndexOfPrescriptionStartDate) && _cursor.isNull(_cursorIndexOfPrescriptionEndDate) && _cursor.isNull(_cursorIndexOfRemainingAlignersCount) && _cursor.isNull(_cursorIndexOfTotalTraysCount) && _cursor.isNull(_cursorIndexOfDaysToChangeTray) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfShipmentTrackingBarItemsShipmentStatus) && _cursor.isNull(_cursorIndexOfShipmentTrackingBarItemsCurrentProgress) && _cursor.isNull(_cursorIndexOfShipmentExpectedDelivery) && _cursor.isNull(_cursorIndexOfShipmentTrackingCode) && _cursor.isNull(_cursorIndexOfShipmentTrackingLogId) && _cursor.isNull(_cursorIndexOfShipmentTrackingLogDescription) && _cursor.isNull(_cursorIndexOfShipmentTrackingLogUpdateDateTime) && _cursor.isNull(_cursorIndexOfShipmentTrackingLogLocation) && _cursor.isNull(_cursorIndexOfShipmentTrackingURL) && _cursor.isNull(_cursorIndexOfUpdateVersion))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTreatment3DPlanUrl;
                if (_cursor.isNull(_cursorIndexOfTreatment3DPlanUrl)) {
                  _tmpTreatment3DPlanUrl = null;
                } else {
                  _tmpTreatment3DPlanUrl = _cursor.getString(_cursorIndexOfTreatment3DPlanUrl);
                }
                final String _tmpContactKey;
                if (_cursor.isNull(_cursorIndexOfContactKey)) {
                  _tmpContactKey = null;
                } else {
                  _tmpContactKey = _cursor.getString(_cursorIndexOfContactKey);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpStatusCode;
                _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
                final String _tmpCaseStatusReason;
                if (_cursor.isNull(_cursorIndexOfCaseStatusReason)) {
                  _tmpCaseStatusReason = null;
                } else {
                  _tmpCaseStatusReason = _cursor.getString(_cursorIndexOfCaseStatusReason);
                }
                final String _tmpCaseStatus;
                if (_cursor.isNull(_cursorIndexOfCaseStatus)) {
                  _tmpCaseStatus = null;
                } else {
                  _tmpCaseStatus = _cursor.getString(_cursorIndexOfCaseStatus);
                }
                final String _tmpCaseStatusAppStatus;
                if (_cursor.isNull(_cursorIndexOfCaseStatusAppStatus)) {
                  _tmpCaseStatusAppStatus = null;
                } else {
                  _tmpCaseStatusAppStatus = _cursor.getString(_cursorIndexOfCaseStatusAppStatus);
                }
                final int _tmpPatientCaseId;
                _tmpPatientCaseId = _cursor.getInt(_cursorIndexOfPatientCaseId);
                final String _tmpPatientFirstName;
                if (_cursor.isNull(_cursorIndexOfPatientFirstName)) {
                  _tmpPatientFirstName = null;
                } else {
                  _tmpPatientFirstName = _cursor.getString(_cursorIndexOfPatientFirstName);
                }
                final String _tmpPatientLastName;
                if (_cursor.isNull(_cursorIndexOfPatientLastName)) {
                  _tmpPatientLastName = null;
                } else {
                  _tmpPatientLastName = _cursor.getString(_cursorIndexOfPatientLastName);
                }
                final String _tmpPatientDateOfBirth;
                if (_cursor.isNull(_cursorIndexOfPatientDateOfBirth)) {
                  _tmpPatientDateOfBirth = null;
                } else {
                  _tmpPatientDateOfBirth = _cursor.getString(_cursorIndexOfPatientDateOfBirth);
                }
                final Integer _tmpPrescriptionTotalDays;
                if (_cursor.isNull(_cursorIndexOfPrescriptionTotalDays)) {
                  _tmpPrescriptionTotalDays = null;
                } else {
                  _tmpPrescriptionTotalDays = _cursor.getInt(_cursorIndexOfPrescriptionTotalDays);
                }
                final String _tmpPrescriptionAlignerType;
                if (_cursor.isNull(_cursorIndexOfPrescriptionAlignerType)) {
                  _tmpPrescriptionAlignerType = null;
                } else {
                  _tmpPrescriptionAlignerType = _cursor.getString(_cursorIndexOfPrescriptionAlignerType);
                }
                final int _tmpPrescriptionCaseId;
                _tmpPrescriptionCaseId = _cursor.getInt(_cursorIndexOfPrescriptionCaseId);
                final Boolean _tmpPrescriptionMcc;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPrescriptionMcc)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfPrescriptionMcc);
                }
                if (_tmp == null) {
                  _tmpPrescriptionMcc = null;
                } else {
                  _tmpPrescriptionMcc = _tmp != 0;
                }
                final Integer _tmpPrescriptionRemainingTreatmentPeriod;
                if (_cursor.isNull(_cursorIndexOfPrescriptionRemainingTreatmentPeriod)) {
                  _tmpPrescriptionRemainingTreatmentPeriod = null;
                } else {
                  _tmpPrescriptionRemainingTreatmentPeriod = _cursor.getInt(_cursorIndexOfPrescriptionRemainingTreatmentPeriod);
                }
                final Integer _tmpPrescriptionCurrentAlignerNumber;
                if (_cursor.isNull(_cursorIndexOfPrescriptionCurrentAlignerNumber)) {
                  _tmpPrescriptionCurrentAlignerNumber = null;
                } else {
                  _tmpPrescriptionCurrentAlignerNumber = _cursor.getInt(_cursorIndexOfPrescriptionCurrentAlignerNumber);
                }
                final Double _tmpPrescriptionProgress;
                if (_cursor.isNull(_cursorIndexOfPrescriptionProgress)) {
                  _tmpPrescriptionProgress = null;
                } else {
                  _tmpPrescriptionProgress = _cursor.getDouble(_cursorIndexOfPrescriptionProgress);
                }
                final String _tmpPrescriptionStartDate;
                if (_cursor.isNull(_cursorIndexOfPrescriptionStartDate)) {
                  _tmpPrescriptionStartDate = null;
                } else {
                  _tmpPrescriptionStartDate = _cursor.getString(_cursorIndexOfPrescriptionStartDate);
                }
                final String _tmpPrescriptionEndDate;
                if (_cursor.isNull(_cursorIndexOfPrescriptionEndDate)) {
                  _tmpPrescriptionEndDate = null;
                } else {
                  _tmpPrescriptionEndDate = _cursor.getString(_cursorIndexOfPrescriptionEndDate);
                }
                final Integer _tmpRemainingAlignersCount;
                if (_cursor.isNull(_cursorIndexOfRemainingAlignersCount)) {
                  _tmpRemainingAlignersCount = null;
                } else {
                  _tmpRemainingAlignersCount = _cursor.getInt(_cursorIndexOfRemainingAlignersCount);
                }
                final Integer _tmpTotalTraysCount;
                if (_cursor.isNull(_cursorIndexOfTotalTraysCount)) {
                  _tmpTotalTraysCount = null;
                } else {
                  _tmpTotalTraysCount = _cursor.getInt(_cursorIndexOfTotalTraysCount);
                }
                final Integer _tmpDaysToChangeTray;
                if (_cursor.isNull(_cursorIndexOfDaysToChangeTray)) {
                  _tmpDaysToChangeTray = null;
                } else {
                  _tmpDaysToChangeTray = _cursor.getInt(_cursorIndexOfDaysToChangeTray);
                }
                final String _tmpSupervisor;
                if (_cursor.isNull(_cursorIndexOfSupervisor)) {
                  _tmpSupervisor = null;
                } else {
                  _tmpSupervisor = _cursor.getString(_cursorIndexOfSupervisor);
                }
                final String _tmpShipmentTrackingBarItemsShipmentStatus;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingBarItemsShipmentStatus)) {
                  _tmpShipmentTrackingBarItemsShipmentStatus = null;
                } else {
                  _tmpShipmentTrackingBarItemsShipmentStatus = _cursor.getString(_cursorIndexOfShipmentTrackingBarItemsShipmentStatus);
                }
                final int _tmpShipmentTrackingBarItemsCurrentProgress;
                _tmpShipmentTrackingBarItemsCurrentProgress = _cursor.getInt(_cursorIndexOfShipmentTrackingBarItemsCurrentProgress);
                final String _tmpShipmentExpectedDelivery;
                if (_cursor.isNull(_cursorIndexOfShipmentExpectedDelivery)) {
                  _tmpShipmentExpectedDelivery = null;
                } else {
                  _tmpShipmentExpectedDelivery = _cursor.getString(_cursorIndexOfShipmentExpectedDelivery);
                }
                final String _tmpShipmentTrackingCode;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingCode)) {
                  _tmpShipmentTrackingCode = null;
                } else {
                  _tmpShipmentTrackingCode = _cursor.getString(_cursorIndexOfShipmentTrackingCode);
                }
                final int _tmpShipmentTrackingLogId;
                _tmpShipmentTrackingLogId = _cursor.getInt(_cursorIndexOfShipmentTrackingLogId);
                final String _tmpShipmentTrackingLogDescription;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogDescription)) {
                  _tmpShipmentTrackingLogDescription = null;
                } else {
                  _tmpShipmentTrackingLogDescription = _cursor.getString(_cursorIndexOfShipmentTrackingLogDescription);
                }
                final String _tmpShipmentTrackingLogUpdateDateTime;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogUpdateDateTime)) {
                  _tmpShipmentTrackingLogUpdateDateTime = null;
                } else {
                  _tmpShipmentTrackingLogUpdateDateTime = _cursor.getString(_cursorIndexOfShipmentTrackingLogUpdateDateTime);
                }
                final String _tmpShipmentTrackingLogLocation;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingLogLocation)) {
                  _tmpShipmentTrackingLogLocation = null;
                } else {
                  _tmpShipmentTrackingLogLocation = _cursor.getString(_cursorIndexOfShipmentTrackingLogLocation);
                }
                final String _tmpShipmentTrackingURL;
                if (_cursor.isNull(_cursorIndexOfShipmentTrackingURL)) {
                  _tmpShipmentTrackingURL = null;
                } else {
                  _tmpShipmentTrackingURL = _cursor.getString(_cursorIndexOfShipmentTrackingURL);
                }
                final int _tmpUpdateVersion;
                _tmpUpdateVersion = _cursor.getInt(_cursorIndexOfUpdateVersion);
                _tmpCases = new Cases(_tmpId,_tmpTreatment3DPlanUrl,_tmpContactKey,_tmpUuid,_tmpStatusCode,_tmpCaseStatusReason,_tmpCaseStatus,_tmpCaseStatusAppStatus,_tmpPatientCaseId,_tmpPatientFirstName,_tmpPatientLastName,_tmpPatientDateOfBirth,_tmpPrescriptionTotalDays,_tmpPrescriptionAlignerType,_tmpPrescriptionCaseId,_tmpPrescriptionMcc,_tmpPrescriptionRemainingTreatmentPeriod,_tmpPrescriptionCurrentAlignerNumber,_tmpPrescriptionProgress,_tmpPrescriptionStartDate,_tmpPrescriptionEndDate,_tmpRemainingAlignersCount,_tmpTotalTraysCount,_tmpDaysToChangeTray,_tmpSupervisor,_tmpShipmentTrackingBarItemsShipmentStatus,_tmpShipmentTrackingBarItemsCurrentProgress,_tmpShipmentExpectedDelivery,_tmpShipmentTrackingCode,_tmpShipmentTrackingLogId,_tmpShipmentTrackingLogDescription,_tmpShipmentTrackingLogUpdateDateTime,_tmpShipmentTrackingLogLocation,_tmpShipmentTrackingURL,_tmpUpdateVersion);
              } else {
                _tmpCases = null;
              }
              // Reads the same prescriptionCaseId key as the first pass, to find this case's list
              // in the map.
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPrescriptionCaseId);
              ArrayList<Aligners> _tmpAlignerListCollection = _collectionAlignerList.get(_tmpKey_1);
              // Falls back to a new empty list when the map holds no entry, so CaseAligners never
              // receives a null list. Because the first pass stored a key for every row, the first
              // row's key is always present.
              if (_tmpAlignerListCollection == null) {
                _tmpAlignerListCollection = new ArrayList<Aligners>();
              }
              // Pairs one case with every aligner loaded for its key. Aligners for other cases
              // rows were also fetched in the first pass but are not part of the result.
              _result = new CaseAligners(_tmpCases,_tmpAlignerListCollection);
            } else {
              _result = null;
            }
            // Marks the transaction successful only after mapping completes. An exception before
            // this point leaves it unmarked, and endTransaction ends it without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs after the inner finally has closed the cursor, so the cursor never outlives the
          // transaction it was opened in.
          __db.endTransaction();
        }
      }

      // As in getCase, the pooled query object returns to the pool only when this Callable is
      // finalized, because every rerun of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the Aligners rows for every key in _map and appends each row to the list stored under
   * its caseId. The lists are changed in place, so the caller reads results from the map it passed
   * in. An empty map sends no query.
   */
  private void __fetchRelationshipAligners(final LongSparseArray<ArrayList<Aligners>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A map larger than Room's bind-parameter limit is split into chunks of at most that size,
      // and each chunk is fetched by a recursive call. With a limit of 999 and 2100 keys, the loop
      // sends chunks of 999 and 999, then the remaining 102.
      LongSparseArray<ArrayList<Aligners>> _tmpInnerMap = new LongSparseArray<ArrayList<Aligners>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunks hold the same ArrayList objects as _map, so filling a chunk fills the caller's
        // lists, and nothing needs copying back afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the limit, it is fetched and replaced by a fresh map, and the
        // counter resets so the next key starts a new chunk.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAligners(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Aligners>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here, so no empty query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipAligners(_tmpInnerMap);
      }
      // Returns so the oversized map itself never reaches the single-query path below.
      return;
    }
    // Builds a single IN list with one placeholder per key; for three keys the SQL ends with IN
    // (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `caseId`,`order`,`descriptor`,`wearPeriod`,`startDate`,`endDate` FROM `Aligners` WHERE `caseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others. This count also sizes the query object taken from
    // the pool.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's ascending key order, since LongSparseArray keeps its keys sorted;
    // index 1 holds the smallest key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own. When called from getCaseAligners, it runs inside that
    // method's open transaction and sees the same data.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up caseId without throwing. If the column is absent, the method returns and leaves
      // every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "caseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices depend on the explicit column order in the SELECT built above;
      // reordering that column list means changing these constants too.
      final int _cursorIndexOfCaseId = 0;
      final int _cursorIndexOfOrder = 1;
      final int _cursorIndexOfDescriptor = 2;
      final int _cursorIndexOfWearPeriod = 3;
      final int _cursorIndexOfStartDate = 4;
      final int _cursorIndexOfEndDate = 5;
      // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY, and
      // each row is appended to its key's list in that order.
      while(_cursor.moveToNext()) {
        // Looks up the list for this row's caseId through the named key column. A row whose key
        // has no list in _map is skipped by the null check below.
        final ArrayList<Aligners> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final int _tmpCaseId;
          _tmpCaseId = _cursor.getInt(_cursorIndexOfCaseId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpDescriptor;
          if (_cursor.isNull(_cursorIndexOfDescriptor)) {
            _tmpDescriptor = null;
          } else {
            _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
          }
          final int _tmpWearPeriod;
          _tmpWearPeriod = _cursor.getInt(_cursorIndexOfWearPeriod);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          // Creates one Aligners object per row and appends it to the shared list, so the caller
          // sees it without any return value.
          _tmpRelation.add(new Aligners(_tmpCaseId,_tmpOrder,_tmpDescriptor,_tmpWearPeriod,_tmpStartDate,_tmpEndDate));
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return taken when caseId is missing.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters. Every column maps directly to an int, long,
   * double or string, and the Boolean is stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
