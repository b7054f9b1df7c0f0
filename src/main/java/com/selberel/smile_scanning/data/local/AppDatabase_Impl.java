/*
 * The concrete Room database for the scanner's two tables, scan_sessions and scanFiles, written as
 * Room's annotation processor would write it (no processor runs in this build). It creates the
 * tables, checks an existing file against the same layout, tracks writes for observers, empties the
 * tables on request and hands out one DAO instance per type.
 */
package com.selberel.smile_scanning.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selberel.smile_scanning.data.local.dao.ScanFileDao;
import com.selberel.smile_scanning.data.local.dao.ScanFileDao_Impl;
import com.selberel.smile_scanning.data.local.dao.ScanSessionDao;
import com.selberel.smile_scanning.data.local.dao.ScanSessionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase with the open helper, invalidation tracker and DAO accessors it needs. The
 * table layout appears twice, as SQL in createAllTables and as TableInfo in onValidateSchema, and
 * the two copies must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked check in scanSessionDao sees the instance only after another thread
  // has fully assigned it inside the synchronized block.
  private volatile ScanSessionDao _scanSessionDao;

  // Same role for scanFileDao; both accessors lock on this database object.
  private volatile ScanFileDao _scanFileDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 5 is the schema version of AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a new file; IF NOT EXISTS keeps a partly created file from failing the statements.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column but framesPerPose is NOT NULL, and id is the sole primary key, matching the
        // primary key position 1 that onValidateSchema expects for id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_sessions` (`id` TEXT NOT NULL, `directory` TEXT NOT NULL, `identity` TEXT NOT NULL, `identityType` TEXT NOT NULL, `retryDelay` REAL NOT NULL, `captureTimings` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `posesToCapture` TEXT NOT NULL, `framesPerPose` INTEGER, PRIMARY KEY(`id`))");
        // sessionID is nullable and has no REFERENCES clause, so SQLite does not tie it to a
        // scan_sessions row; the validation below likewise expects no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanFiles` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `path` TEXT NOT NULL, `presignedURL` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `retryDelay` REAL NOT NULL, `sessionID` TEXT, PRIMARY KEY(`id`))");
        // Speeds lookups of files by session; the name, column and order must match the index
        // expected in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scanFiles_sessionID` ON `scanFiles` (`sessionID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper with this
        // delegate; on later opens RoomOpenHelper compares the two to tell whether the file holds
        // this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1a3e5f7b9d2c4e6a8b0d1f3e5a7c9b2')");
      }

      // Drops only the two entity tables, then tells each registered callback about the
      // destructive migration once both are gone.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `scan_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `scanFiles`");
        // mCallbacks is null when the builder registered no callbacks, hence the check before each
        // loop.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Forwards to every registered callback; RoomOpenHelper calls it after createAllTables on a
      // new file.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Assigned before the tracker is initialized and before callbacks run, so both already see
        // the opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes the sync triggers of full-text tables before any migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Each table's expected layout is compared with what TableInfo.read finds in the file; the
      // first mismatch returns false with both layouts in the message, and the open then fails
      // with that text.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Capacity 13, one entry per scan_sessions column.
        final HashMap<String, TableInfo.Column> _columnsScanSessions = new HashMap<String, TableInfo.Column>(13);
        // Arguments are name, SQL type, not-null flag, primary key position (1 for id, 0 for the
        // rest), default value and origin; framesPerPose further down is INTEGER with not-null
        // false, the one nullable column of this table.
        _columnsScanSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("directory", new TableInfo.Column("directory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("identity", new TableInfo.Column("identity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("identityType", new TableInfo.Column("identityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("retryDelay", new TableInfo.Column("retryDelay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("captureTimings", new TableInfo.Column("captureTimings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("posesToCapture", new TableInfo.Column("posesToCapture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("framesPerPose", new TableInfo.Column("framesPerPose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanSessions = new TableInfo("scan_sessions", _columnsScanSessions, _foreignKeysScanSessions, _indicesScanSessions);
        final TableInfo _existingScanSessions = TableInfo.read(_db, "scan_sessions");
        // TableInfo.equals compares columns, foreign keys and indices, so an added column or a
        // changed nullability in the file makes this fail.
        if (!_infoScanSessions.equals(_existingScanSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_sessions(com.selberel.smile_scanning.data.local.entitites.ScanSessionEntity).\n"
                  + " Expected:\n" + _infoScanSessions + "\n"
                  + " Found:\n" + _existingScanSessions);
        }
        // Capacity 8 matches the eight scanFiles columns.
        final HashMap<String, TableInfo.Column> _columnsScanFiles = new HashMap<String, TableInfo.Column>(8);
        _columnsScanFiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("presignedURL", new TableInfo.Column("presignedURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("retryDelay", new TableInfo.Column("retryDelay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanFiles.put("sessionID", new TableInfo.Column("sessionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanFiles = new HashSet<TableInfo.Index>(1);
        // Non-unique, on sessionID ascending, as created by the CREATE INDEX statement in
        // createAllTables.
        _indicesScanFiles.add(new TableInfo.Index("index_scanFiles_sessionID", false, Arrays.asList("sessionID"), Arrays.asList("ASC")));
        final TableInfo _infoScanFiles = new TableInfo("scanFiles", _columnsScanFiles, _foreignKeysScanFiles, _indicesScanFiles);
        final TableInfo _existingScanFiles = TableInfo.read(_db, "scanFiles");
        if (!_infoScanFiles.equals(_existingScanFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "scanFiles(com.selberel.smile_scanning.data.local.entitites.ScanFileEntity).\n"
                  + " Expected:\n" + _infoScanFiles + "\n"
                  + " Found:\n" + _existingScanFiles);
        }
        // Both tables match, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1a3e5f7b9d2c4e6a8b0d1f3e5a7c9b2", "5e0d8f2a7c4b1e9d3a6f0c2b8e5d1a7f");
    // The file name comes from the builder's configuration; the callback above is what creates,
    // migrates and validates that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory picks the SQLite implementation; this class only supplies the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers both tables for observation, with empty shadow and view maps since the schema has
    // no full-text tables or views; a write to scan_sessions or scanFiles notifies observers of
    // that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_sessions","scanFiles");
  }

  // Room refuses to run this on the main thread. Rows of both tables go in one transaction;
  // afterwards the WAL is checkpointed and the file is vacuumed to give the space back.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scan_sessions`");
      _db.execSQL("DELETE FROM `scanFiles`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint also happens when a delete throws; FULL copies the
      // whole WAL into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, per DAO, the type converter classes it needs, so Room can check they were supplied to
  // the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScanSessionDao.class, ScanSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanFileDao.class, ScanFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: no auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room adds no auto-migrations of its own.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates one ScanSessionDao_Impl per database and returns it on every later call.
  @Override
  public ScanSessionDao scanSessionDao() {
    // Fast path without locking once the DAO exists.
    if (_scanSessionDao != null) {
      return _scanSessionDao;
    } else {
      synchronized(this) {
        // Second check inside the lock, so two threads that both saw null still create one
        // instance.
        if(_scanSessionDao == null) {
          _scanSessionDao = new ScanSessionDao_Impl(this);
        }
        return _scanSessionDao;
      }
    }
  }

  // Same double-checked creation for ScanFileDao_Impl, with its own field but the same lock.
  @Override
  public ScanFileDao scanFileDao() {
    if (_scanFileDao != null) {
      return _scanFileDao;
    } else {
      synchronized(this) {
        if(_scanFileDao == null) {
          _scanFileDao = new ScanFileDao_Impl(this);
        }
        return _scanFileDao;
      }
    }
  }
}
