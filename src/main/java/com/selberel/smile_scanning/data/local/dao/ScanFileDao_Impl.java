/*
 * Room's implementation of ScanFileDao, written as the annotation processor would write it (no
 * processor runs in this build). Statuses are stored by name and instants as epoch milliseconds,
 * through the database's type converters.
 */
package com.selberel.smile_scanning.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selberel.smile_scanning.data.local.InstantConverter;
import com.selberel.smile_scanning.data.local.StatusEnumConverter;
import com.selberel.smile_scanning.data.local.entitites.ScanFileEntity;
import com.selberel.smile_scanning.domain.model.ScanFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here runs synchronously on the caller's thread. The two writes each wrap a single
 * statement in a transaction, and the five queries all go through readFiles for their row mapping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanFileDao_Impl implements ScanFileDao {
  // This is the database that both adapters compile their statements against and that every query
  // and transaction uses.
  private final RoomDatabase __db;

  // OR REPLACE deletes any row that clashes on a unique constraint and inserts the new one instead
  // of failing. Saving an entity whose key already exists therefore overwrites it.
  private final EntityInsertionAdapter<ScanFileEntity> __insertionAdapterOfScanFileEntity;

  private final EntityDeletionOrUpdateAdapter<ScanFileEntity> __deletionAdapterOfScanFileEntity;

  public ScanFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanFileEntity = new EntityInsertionAdapter<ScanFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indices 1 to 8 below, so adding a column means
        // changing both.
        return "INSERT OR REPLACE INTO `scanFiles` (`id`,`status`,`path`,`presignedURL`,`createdAt`,`updatedAt`,`retryDelay`,`sessionID`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ScanFileEntity entity) {
        // Id, status and path are bound with no null check, unlike presignedURL and sessionID,
        // which get bindNull.
        statement.bindString(1, entity.getId());
        // The queries that filter on status bind through this same converter, so their comparisons
        // match what was stored.
        statement.bindString(2, StatusEnumConverter.INSTANCE.statusEnumToString(entity.getStatus()));
        statement.bindString(3, entity.getPath());
        if (entity.getPresignedURL() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPresignedURL());
        }
        // Instants are read back with longToInstant in readFiles.
        statement.bindLong(5, InstantConverter.INSTANCE.dateToInstant(entity.getCreatedAt()));
        statement.bindLong(6, InstantConverter.INSTANCE.dateToInstant(entity.getUpdatedAt()));
        // This is stored as a REAL and read back with getFloat in readFiles.
        statement.bindDouble(7, entity.getRetryDelay());
        if (entity.getSessionID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSessionID());
        }
      }
    };
    // Deletion matches on id alone and ignores the entity's other fields. If no row has that id,
    // nothing is removed.
    this.__deletionAdapterOfScanFileEntity = new EntityDeletionOrUpdateAdapter<ScanFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `scanFiles` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ScanFileEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public void saveFile(final ScanFileEntity scan) {
    // This guards against calling a blocking write from inside a Room suspending transaction.
    // Room's beginTransaction also rejects the main thread unless the database allows main-thread
    // queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, the transaction is never marked successful, and endTransaction rolls it
      // back.
      __insertionAdapterOfScanFileEntity.insert(scan);
      __db.setTransactionSuccessful();
    } finally {
      // This runs even on failure, and it commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteScanFile(final ScanFileEntity scanFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded here.
      __deletionAdapterOfScanFileEntity.handle(scanFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScanFileEntity> scanFilesBySessionID(final String sessionID) {
    // The statement is taken from Room's shared pool and is returned by readFiles once the rows
    // are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanFiles WHERE sessionID = ?", 1);
    // In SQL, NULL = ? is never true, so files with a null sessionID never match any session.
    _statement.bindString(1, sessionID);
    return readFiles(_statement);
  }

  @Override
  public List<ScanFileEntity> scanFilesFilterNotStatus(final ScanFile.Status status) {
    // This returns every file whose stored status name differs from the one given.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanFiles WHERE status != ?", 1);
    _statement.bindString(1, StatusEnumConverter.INSTANCE.statusEnumToString(status));
    return readFiles(_statement);
  }

  @Override
  public ScanFileEntity scanFileByURL(final String url) {
    // Rows with a null presignedURL never match, whatever the argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanFiles WHERE presignedURL = ?", 1);
    _statement.bindString(1, url);
    final List<ScanFileEntity> _rows = readFiles(_statement);
    // If several rows share the URL, only the first row in the cursor's order is returned. If none
    // match, the result is null.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public ScanFileEntity scanFileById(final String scanFileID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanFiles WHERE id = ?", 1);
    _statement.bindString(1, scanFileID);
    final List<ScanFileEntity> _rows = readFiles(_statement);
    // The result is null when no row has this id, so callers must handle a missing file.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<ScanFileEntity> selectFilesByStatusAndSession(final ScanFile.Status status,
      final String sessionID) {
    // Both conditions must hold, so files with a null sessionID are excluded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanFiles WHERE status = ? AND sessionID = ?", 2);
    _statement.bindString(1, StatusEnumConverter.INSTANCE.statusEnumToString(status));
    _statement.bindString(2, sessionID);
    return readFiles(_statement);
  }

  // This method takes ownership of the statement: it runs it, maps each row to a ScanFileEntity
  // and always releases it, so callers must not reuse the statement afterwards.
  private List<ScanFileEntity> readFiles(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop. A result that lacks any of the eight
      // columns throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPresignedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "presignedURL");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfRetryDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "retryDelay");
      final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
      // The list is presized to the row count, so it does not grow while filling.
      final List<ScanFileEntity> _result = new ArrayList<ScanFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The arguments follow the entity constructor's order. Only the two nullable columns are
        // checked with isNull first.
        _result.add(new ScanFileEntity(
            _cursor.getString(_cursorIndexOfId),
            StatusEnumConverter.INSTANCE.stringToStatusEnum(_cursor.getString(_cursorIndexOfStatus)),
            _cursor.getString(_cursorIndexOfPath),
            _cursor.isNull(_cursorIndexOfPresignedURL) ? null : _cursor.getString(_cursorIndexOfPresignedURL),
            InstantConverter.INSTANCE.longToInstant(_cursor.getLong(_cursorIndexOfCreatedAt)),
            InstantConverter.INSTANCE.longToInstant(_cursor.getLong(_cursorIndexOfUpdatedAt)),
            _cursor.getFloat(_cursorIndexOfRetryDelay),
            _cursor.isNull(_cursorIndexOfSessionID) ? null : _cursor.getString(_cursorIndexOfSessionID)));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This is empty because the converters are referenced directly as objects, so none has to be
    // supplied to the database builder.
    return Collections.emptyList();
  }
}
