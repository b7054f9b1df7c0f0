/*
 * Room's implementation of ScanSessionDao, written as the annotation processor would write it (no
 * processor runs in this build). Columns go through the database's type converters: enums as their
 * names, instants as epoch milliseconds, maps and lists as JSON.
 */
package com.selberel.smile_scanning.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selberel.smile_scanning.data.local.InstantConverter;
import com.selberel.smile_scanning.data.local.ListTypeConverter;
import com.selberel.smile_scanning.data.local.MapTypeConverter;
import com.selberel.smile_scanning.data.local.ScanSessionIdentityEnumConverter;
import com.selberel.smile_scanning.data.local.ScanStatusEnumConverter;
import com.selberel.smile_scanning.data.local.entitites.ScanSessionEntity;
import com.selberel.smile_scanning.domain.ScanSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * saveSession writes one row inside a transaction, and the three queries share readSessions to map
 * rows. Every call blocks the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanSessionDao_Impl implements ScanSessionDao {
  private final RoomDatabase __db;

  // OR REPLACE overwrites the row that clashes on a unique constraint, so saving a session again
  // updates it instead of failing.
  private final EntityInsertionAdapter<ScanSessionEntity> __insertionAdapterOfScanSessionEntity;

  public ScanSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanSessionEntity = new EntityInsertionAdapter<ScanSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // These thirteen columns line up with the bind indices 1 to 13 below, and the two lists
        // must change together.
        return "INSERT OR REPLACE INTO `scan_sessions` (`id`,`directory`,`identity`,`identityType`,`retryDelay`,`captureTimings`,`createdAt`,`updatedAt`,`status`,`latitude`,`longitude`,`posesToCapture`,`framesPerPose`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ScanSessionEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDirectory());
        statement.bindString(3, entity.getIdentity());
        // The identity type is stored as the converter's string and turned back with
        // stringToStatusEnum in readSessions.
        statement.bindString(4, ScanSessionIdentityEnumConverter.INSTANCE.statusEnumToString(entity.getIdentityType()));
        statement.bindDouble(5, entity.getRetryDelay());
        // The timings map is stored as one JSON text and parsed back with jsonToMap on every read.
        statement.bindString(6, MapTypeConverter.mapToJson(entity.getCaptureTimings()));
        statement.bindLong(7, InstantConverter.INSTANCE.dateToInstant(entity.getCreatedAt()));
        statement.bindLong(8, InstantConverter.INSTANCE.dateToInstant(entity.getUpdatedAt()));
        statement.bindString(9, ScanStatusEnumConverter.INSTANCE.statusEnumToString(entity.getStatus()));
        // Coordinates are written as doubles but read back with getFloat in readSessions.
        statement.bindDouble(10, entity.getLatitude());
        statement.bindDouble(11, entity.getLongitude());
        // The poses list is stored as JSON text and parsed back with jsonToList.
        statement.bindString(12, ListTypeConverter.INSTANCE.listToJson(entity.getPosesToCapture()));
        // framesPerPose is the only nullable column here. A null is stored as SQL NULL, and any
        // other value is unboxed and bound as a long.
        if (entity.getFramesPerPose() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getFramesPerPose());
        }
      }
    };
  }

  @Override
  public void saveSession(final ScanSessionEntity session) {
    // This keeps the blocking write out of Room suspending transactions. Room also refuses it on
    // the main thread unless main-thread queries are allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success flag is never set, so endTransaction rolls the write
      // back.
      __insertionAdapterOfScanSessionEntity.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScanSessionEntity> sessions() {
    // There is no WHERE or ORDER BY, so every session is returned, in whatever order SQLite yields
    // them.
    final String _sql = "SELECT * FROM scan_sessions";
    // The zero here is the number of bind arguments, which matches the placeholder-free SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readSessions(_statement);
  }

  @Override
  public List<ScanSessionEntity> sessionsFilterStatus(final ScanSession.Status filter) {
    // This returns every session except those whose stored status equals the one given.
    final String _sql = "SELECT * FROM scan_sessions WHERE status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, ScanStatusEnumConverter.INSTANCE.statusEnumToString(filter));
    return readSessions(_statement);
  }

  @Override
  public ScanSessionEntity sessionById(final String sessionId) {
    // In SQLite, == is the same operator as =, so this is a plain equality match on id.
    final String _sql = "SELECT * FROM scan_sessions WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sessionId);
    final List<ScanSessionEntity> _rows = readSessions(_statement);
    // The result is null when no session has this id, and only the first row counts if the query
    // returns more than one.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // This method owns the statement it is given: it maps every row to a ScanSessionEntity, then
  // closes the cursor and releases the statement even if mapping throws.
  private List<ScanSessionEntity> readSessions(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before the loop, and any column missing from the
      // result throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "directory");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identityType");
      final int _cursorIndexOfRetryDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "retryDelay");
      final int _cursorIndexOfCaptureTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "captureTimings");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPosesToCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "posesToCapture");
      final int _cursorIndexOfFramesPerPose = CursorUtil.getColumnIndexOrThrow(_cursor, "framesPerPose");
      // The list is presized to the cursor's row count.
      final List<ScanSessionEntity> _result = new ArrayList<ScanSessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The column is checked with isNull first because getInt returns a primitive int and so
        // could never yield the null this field allows.
        final Integer _tmpFramesPerPose;
        if (_cursor.isNull(_cursorIndexOfFramesPerPose)) {
          _tmpFramesPerPose = null;
        } else {
          _tmpFramesPerPose = _cursor.getInt(_cursorIndexOfFramesPerPose);
        }
        // The arguments follow the constructor's order. The JSON and enum columns are parsed anew
        // for each row.
        _result.add(new ScanSessionEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfDirectory),
            _cursor.getString(_cursorIndexOfIdentity),
            ScanSessionIdentityEnumConverter.INSTANCE.stringToStatusEnum(_cursor.getString(_cursorIndexOfIdentityType)),
            _cursor.getFloat(_cursorIndexOfRetryDelay),
            MapTypeConverter.jsonToMap(_cursor.getString(_cursorIndexOfCaptureTimings)),
            InstantConverter.INSTANCE.longToInstant(_cursor.getLong(_cursorIndexOfCreatedAt)),
            InstantConverter.INSTANCE.longToInstant(_cursor.getLong(_cursorIndexOfUpdatedAt)),
            ScanStatusEnumConverter.INSTANCE.stringToStatusEnum(_cursor.getString(_cursorIndexOfStatus)),
            _cursor.getFloat(_cursorIndexOfLatitude),
            _cursor.getFloat(_cursorIndexOfLongitude),
            ListTypeConverter.INSTANCE.jsonToList(_cursor.getString(_cursorIndexOfPosesToCapture)),
            _tmpFramesPerPose));
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the statement is never
      // reused while the cursor is open.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This is empty because every converter is called directly as an object or static method, so
    // none has to be registered on the builder.
    return Collections.emptyList();
  }
}
