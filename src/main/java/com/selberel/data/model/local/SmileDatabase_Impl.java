/*
 * Supplies the concrete Room database for five tables. It creates the tables, checks that an
 * existing file matches the expected layout, tracks writes for observers, empties the tables on
 * request and hands out one DAO instance per type. createOpenHelper wraps a RoomOpenHelper
 * delegate in a SupportSQLiteOpenHelper. The delegate's createAllTables, onValidateSchema and
 * dropAllTables all describe the same tables and columns and must be kept in step. The open
 * callback stores the database handle and starts the invalidation tracker from
 * createInvalidationTracker, which watches the same five table names. Each DAO getter builds its
 * implementation lazily with this database as owner, so all DAOs share its connection and
 * transaction state.
 */
package com.selberel.data.model.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmileDatabase_Impl extends SmileDatabase {
  // Cached DAO instances, each created at most once by its getter. They are volatile, like the
  // three fields below, so the unlocked first read in a getter sees a fully built object published
  // by another thread.
  private volatile UserDao _userDao;

  private volatile TreatmentDao _treatmentDao;

  private volatile PaymentDao _paymentDao;

  private volatile PaymentHistoryDao _paymentHistoryDao;

  // Called by the base class while the database is initialised. The returned helper routes create,
  // upgrade and open events through the RoomOpenHelper callback built here, and opens the file
  // only when a database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 9 is the schema version; on open, RoomOpenHelper compares it with the file's stored version
    // to choose between creating tables, migrating or just validating. The first string after the
    // delegate is the identity value that createAllTables writes into room_master_table. The
    // helper checks the stored value against these strings, so a file made for a different layout
    // fails to open instead of being read wrongly.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only when the file has no schema yet, or after dropAllTables. IF NOT EXISTS lets
      // every statement be rerun without error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // User is keyed by emailAddress alone, so two rows with the same address cannot coexist.
        // Every column is NOT NULL, so the DAO must supply a value for all 39 columns, including
        // the shipping and billing address parts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`emailAddress` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `contactKey` TEXT NOT NULL, `uuid` TEXT NOT NULL, `shippingAddressFullName` TEXT NOT NULL, `shippingAddressStreet1` TEXT NOT NULL, `shippingAddressStreet2` TEXT NOT NULL, `shippingAddressLocality` TEXT NOT NULL, `shippingAddressSubLocality` TEXT NOT NULL, `shippingAddressPostalCode` TEXT NOT NULL, `shippingAddressCountry` TEXT NOT NULL, `shippingAddressTimeZone` TEXT NOT NULL, `shippingAddressResidential` INTEGER NOT NULL, `shippingAddressRegionCode` TEXT NOT NULL, `shippingAddressRegionName` TEXT NOT NULL, `billingAddressFullName` TEXT NOT NULL, `billingAddressStreet1` TEXT NOT NULL, `billingAddressStreet2` TEXT NOT NULL, `billingAddressLocality` TEXT NOT NULL, `billingAddressSubLocality` TEXT NOT NULL, `billingAddressPostalCode` TEXT NOT NULL, `billingAddressCountry` TEXT NOT NULL, `billingAddressTimeZone` TEXT NOT NULL, `billingAddressResidential` INTEGER NOT NULL, `billingAddressRegionCode` TEXT NOT NULL, `billingAddressRegionName` TEXT NOT NULL, `paymentMethodType` TEXT NOT NULL, `paymentMethodSecureIdentifier` TEXT NOT NULL, `countryId` TEXT NOT NULL, `locale` TEXT NOT NULL, `financeType` TEXT NOT NULL, `payments` INTEGER NOT NULL, `shipping` INTEGER NOT NULL, `progressPhotos` INTEGER NOT NULL, `smileAccesories` INTEGER NOT NULL, `updateVersion` INTEGER NOT NULL, PRIMARY KEY(`emailAddress`))");
        // Cases is keyed by id. Unlike User, several columns are nullable: treatment3DPlanUrl,
        // uuid, most prescription fields and the tray counts. onValidateSchema marks exactly those
        // columns with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cases` (`id` INTEGER NOT NULL, `treatment3DPlanUrl` TEXT, `contactKey` TEXT NOT NULL, `uuid` TEXT, `statusCode` INTEGER NOT NULL, `caseStatusReason` TEXT NOT NULL, `caseStatus` TEXT NOT NULL, `caseStatusAppStatus` TEXT NOT NULL, `patientCaseId` INTEGER NOT NULL, `patientFirstName` TEXT NOT NULL, `patientLastName` TEXT NOT NULL, `patientDateOfBirth` TEXT NOT NULL, `prescriptionTotalDays` INTEGER, `prescriptionAlignerType` TEXT NOT NULL, `prescriptionCaseId` INTEGER NOT NULL, `prescriptionMcc` INTEGER, `prescriptionRemainingTreatmentPeriod` INTEGER, `prescriptionCurrentAlignerNumber` INTEGER, `prescriptionProgress` REAL, `prescriptionStartDate` TEXT, `prescriptionEndDate` TEXT, `remainingAlignersCount` INTEGER, `totalTraysCount` INTEGER, `daysToChangeTray` INTEGER, `supervisor` TEXT NOT NULL, `shipmentTrackingBarItemsShipmentStatus` TEXT NOT NULL, `shipmentTrackingBarItemsCurrentProgress` INTEGER NOT NULL, `shipmentExpectedDelivery` TEXT NOT NULL, `shipmentTrackingCode` TEXT NOT NULL, `shipmentTrackingLogId` INTEGER NOT NULL, `shipmentTrackingLogDescription` TEXT NOT NULL, `shipmentTrackingLogUpdateDateTime` TEXT NOT NULL, `shipmentTrackingLogLocation` TEXT NOT NULL, `shipmentTrackingURL` TEXT NOT NULL, `updateVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Aligners has a composite key, so one case can own many aligner rows as long as order
        // differs within it. For example, (caseId 7, order 1) and (7, 2) coexist, but a second (7,
        // 1) does not. The backticks around order are required because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Aligners` (`caseId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `descriptor` TEXT NOT NULL, `wearPeriod` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`caseId`, `order`))");
        // Money amounts are declared TEXT rather than REAL, so they are stored as the strings
        // written. Only hasAmountPastDue and progressPercentage may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payment` (`id` INTEGER NOT NULL, `hfd_id` TEXT NOT NULL, `productCategory` TEXT NOT NULL, `productKindName` TEXT NOT NULL, `orderPlaced` TEXT NOT NULL, `description` TEXT NOT NULL, `amountPaid` TEXT NOT NULL, `paymentMethodType` TEXT NOT NULL, `paymentMethodSecureIdentifier` TEXT NOT NULL, `initialAmt` TEXT NOT NULL, `recurringAmount` TEXT NOT NULL, `totalAmount` TEXT NOT NULL, `totalInstallments` INTEGER NOT NULL, `currentInstallment` INTEGER NOT NULL, `dateNextCharge` TEXT NOT NULL, `paidAmount` TEXT NOT NULL, `amountPastDue` TEXT NOT NULL, `hasAmountPastDue` INTEGER, `progressPercentage` REAL, `sourceDisplay` TEXT NOT NULL, `currencyId` TEXT NOT NULL, `remainingAmount` TEXT NOT NULL, `url` TEXT NOT NULL, `paymentUrl` TEXT NOT NULL, `isError` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `updateVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the dateCharge text, so two charges with an identical dateCharge string cannot
        // both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentHistory` (`dateCharge` TEXT NOT NULL, `label` TEXT NOT NULL, `amount` TEXT NOT NULL, PRIMARY KEY(`dateCharge`))");
        // Room's bookkeeping table holds the identity string that is checked on each later open.
        // INSERT OR REPLACE on a fixed id keeps a single row, so rerunning creation overwrites
        // that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f22d47b5837d9a51b77d17d7cdd8d2a')");
      }

      // Used for destructive migration when no migration path reaches version 9. room_master_table
      // is not dropped; its row is overwritten by the INSERT OR REPLACE when the tables are
      // created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a file with only some of the tables does not make this
        // fail.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Cases`");
        _db.execSQL("DROP TABLE IF EXISTS `Aligners`");
        _db.execSQL("DROP TABLE IF EXISTS `Payment`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentHistory`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // that the data was discarded, and this happens only after all five drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, so callbacks see the empty tables
      // and can seed them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation, migration or validation has completed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class, so later queries and transactions on this
        // instance use it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection, before any callback runs, so later
        // writes to the watched tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes any triggers that keep FTS tables in sync, so
      // migrations can alter tables without them. None of the tables created here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrating; the schema check that follows a migration is done by
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and compares it with what is in the file.
      // Tables are checked in the order User, Cases, Aligners, Payment, PaymentHistory, and the
      // first mismatch returns a failed result without checking the rest. It runs after migrations
      // and when opening an existing file. A migration that leaves a column with the wrong type,
      // nullability or key position therefore makes the open fail.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 39 equals the number of User columns. Each Column takes the name, the
        // declared type, a not-null flag, the position in the primary key (0 means not a key
        // column) and a default value. The default is null throughout because no column has a
        // DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(39);
        // Key position 1 matches PRIMARY KEY(emailAddress) in createAllTables.
        _columnsUser.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("contactKey", new TableInfo.Column("contactKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressFullName", new TableInfo.Column("shippingAddressFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressStreet1", new TableInfo.Column("shippingAddressStreet1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressStreet2", new TableInfo.Column("shippingAddressStreet2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressLocality", new TableInfo.Column("shippingAddressLocality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressSubLocality", new TableInfo.Column("shippingAddressSubLocality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressPostalCode", new TableInfo.Column("shippingAddressPostalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressCountry", new TableInfo.Column("shippingAddressCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressTimeZone", new TableInfo.Column("shippingAddressTimeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The type string must match the type declared in createAllTables exactly. Changing
        // INTEGER to another type in only one of the two places makes validation fail.
        _columnsUser.put("shippingAddressResidential", new TableInfo.Column("shippingAddressResidential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressRegionCode", new TableInfo.Column("shippingAddressRegionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shippingAddressRegionName", new TableInfo.Column("shippingAddressRegionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressFullName", new TableInfo.Column("billingAddressFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressStreet1", new TableInfo.Column("billingAddressStreet1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressStreet2", new TableInfo.Column("billingAddressStreet2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressLocality", new TableInfo.Column("billingAddressLocality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressSubLocality", new TableInfo.Column("billingAddressSubLocality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressPostalCode", new TableInfo.Column("billingAddressPostalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressCountry", new TableInfo.Column("billingAddressCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressTimeZone", new TableInfo.Column("billingAddressTimeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressResidential", new TableInfo.Column("billingAddressResidential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressRegionCode", new TableInfo.Column("billingAddressRegionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("billingAddressRegionName", new TableInfo.Column("billingAddressRegionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("paymentMethodType", new TableInfo.Column("paymentMethodType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("paymentMethodSecureIdentifier", new TableInfo.Column("paymentMethodSecureIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("financeType", new TableInfo.Column("financeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("payments", new TableInfo.Column("payments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shipping", new TableInfo.Column("shipping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("progressPhotos", new TableInfo.Column("progressPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("smileAccesories", new TableInfo.Column("smileAccesories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("updateVersion", new TableInfo.Column("updateVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets are empty because no table declares foreign keys or indices. TableInfo equality
        // compares these sets too, so adding either in createAllTables means adding it here as
        // well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live file's column, primary-key, foreign-key and index metadata for the table.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // If the table is missing from the file, the description read back has no columns and this
        // comparison fails.
        if (! _infoUser.equals(_existingUser)) {
          // The message names the table and its entity class, then prints the expected and the
          // found description, so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "User(com.selberel.data.model.local.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 35 equals the Cases column count.
        final HashMap<String, TableInfo.Column> _columnsCases = new HashMap<String, TableInfo.Column>(35);
        _columnsCases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the missing NOT NULL on treatment3DPlanUrl. The same pairing holds
        // for uuid and the other nullable Cases columns below.
        _columnsCases.put("treatment3DPlanUrl", new TableInfo.Column("treatment3DPlanUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("contactKey", new TableInfo.Column("contactKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("caseStatusReason", new TableInfo.Column("caseStatusReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("caseStatus", new TableInfo.Column("caseStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("caseStatusAppStatus", new TableInfo.Column("caseStatusAppStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("patientCaseId", new TableInfo.Column("patientCaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("patientFirstName", new TableInfo.Column("patientFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("patientLastName", new TableInfo.Column("patientLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("patientDateOfBirth", new TableInfo.Column("patientDateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionTotalDays", new TableInfo.Column("prescriptionTotalDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionAlignerType", new TableInfo.Column("prescriptionAlignerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionCaseId", new TableInfo.Column("prescriptionCaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionMcc", new TableInfo.Column("prescriptionMcc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionRemainingTreatmentPeriod", new TableInfo.Column("prescriptionRemainingTreatmentPeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionCurrentAlignerNumber", new TableInfo.Column("prescriptionCurrentAlignerNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // prescriptionProgress is the only REAL column in Cases, and it is nullable.
        _columnsCases.put("prescriptionProgress", new TableInfo.Column("prescriptionProgress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionStartDate", new TableInfo.Column("prescriptionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("prescriptionEndDate", new TableInfo.Column("prescriptionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("remainingAlignersCount", new TableInfo.Column("remainingAlignersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("totalTraysCount", new TableInfo.Column("totalTraysCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("daysToChangeTray", new TableInfo.Column("daysToChangeTray", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("supervisor", new TableInfo.Column("supervisor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingBarItemsShipmentStatus", new TableInfo.Column("shipmentTrackingBarItemsShipmentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingBarItemsCurrentProgress", new TableInfo.Column("shipmentTrackingBarItemsCurrentProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentExpectedDelivery", new TableInfo.Column("shipmentExpectedDelivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingCode", new TableInfo.Column("shipmentTrackingCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingLogId", new TableInfo.Column("shipmentTrackingLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingLogDescription", new TableInfo.Column("shipmentTrackingLogDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingLogUpdateDateTime", new TableInfo.Column("shipmentTrackingLogUpdateDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingLogLocation", new TableInfo.Column("shipmentTrackingLogLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("shipmentTrackingURL", new TableInfo.Column("shipmentTrackingURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCases.put("updateVersion", new TableInfo.Column("updateVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCases = new TableInfo("Cases", _columnsCases, _foreignKeysCases, _indicesCases);
        final TableInfo _existingCases = TableInfo.read(_db, "Cases");
        if (! _infoCases.equals(_existingCases)) {
          return new RoomOpenHelper.ValidationResult(false, "Cases(com.selberel.data.model.local.Cases).\n"
                  + " Expected:\n" + _infoCases + "\n"
                  + " Found:\n" + _existingCases);
        }
        // Capacity 6 equals the Aligners column count.
        final HashMap<String, TableInfo.Column> _columnsAligners = new HashMap<String, TableInfo.Column>(6);
        _columnsAligners.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2, after caseId at 1, encodes the column order of PRIMARY KEY(caseId,
        // order). Swapping the two positions would fail validation even though the columns are the
        // same.
        _columnsAligners.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAligners.put("descriptor", new TableInfo.Column("descriptor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAligners.put("wearPeriod", new TableInfo.Column("wearPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAligners.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAligners.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAligners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAligners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAligners = new TableInfo("Aligners", _columnsAligners, _foreignKeysAligners, _indicesAligners);
        final TableInfo _existingAligners = TableInfo.read(_db, "Aligners");
        if (! _infoAligners.equals(_existingAligners)) {
          return new RoomOpenHelper.ValidationResult(false, "Aligners(com.selberel.data.model.local.Aligners).\n"
                  + " Expected:\n" + _infoAligners + "\n"
                  + " Found:\n" + _existingAligners);
        }
        // Capacity 27 equals the Payment column count.
        final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(27);
        _columnsPayment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("hfd_id", new TableInfo.Column("hfd_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("productCategory", new TableInfo.Column("productCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("productKindName", new TableInfo.Column("productKindName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("orderPlaced", new TableInfo.Column("orderPlaced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("amountPaid", new TableInfo.Column("amountPaid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("paymentMethodType", new TableInfo.Column("paymentMethodType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("paymentMethodSecureIdentifier", new TableInfo.Column("paymentMethodSecureIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("initialAmt", new TableInfo.Column("initialAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("recurringAmount", new TableInfo.Column("recurringAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("totalInstallments", new TableInfo.Column("totalInstallments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("currentInstallment", new TableInfo.Column("currentInstallment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("dateNextCharge", new TableInfo.Column("dateNextCharge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("amountPastDue", new TableInfo.Column("amountPastDue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hasAmountPastDue is a nullable INTEGER, unlike isError and statusCode, which are NOT
        // NULL.
        _columnsPayment.put("hasAmountPastDue", new TableInfo.Column("hasAmountPastDue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("sourceDisplay", new TableInfo.Column("sourceDisplay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("currencyId", new TableInfo.Column("currencyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("remainingAmount", new TableInfo.Column("remainingAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("isError", new TableInfo.Column("isError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayment.put("updateVersion", new TableInfo.Column("updateVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayment = new TableInfo("Payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final TableInfo _existingPayment = TableInfo.read(_db, "Payment");
        if (! _infoPayment.equals(_existingPayment)) {
          return new RoomOpenHelper.ValidationResult(false, "Payment(com.selberel.data.model.local.Payment).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        // Capacity 3 equals the PaymentHistory column count.
        final HashMap<String, TableInfo.Column> _columnsPaymentHistory = new HashMap<String, TableInfo.Column>(3);
        // dateCharge is the single key column, matching PRIMARY KEY(dateCharge).
        _columnsPaymentHistory.put("dateCharge", new TableInfo.Column("dateCharge", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentHistory.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentHistory.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentHistory = new TableInfo("PaymentHistory", _columnsPaymentHistory, _foreignKeysPaymentHistory, _indicesPaymentHistory);
        final TableInfo _existingPaymentHistory = TableInfo.read(_db, "PaymentHistory");
        if (! _infoPaymentHistory.equals(_existingPaymentHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentHistory(com.selberel.data.model.local.PaymentHistory).\n"
                  + " Expected:\n" + _infoPaymentHistory + "\n"
                  + " Found:\n" + _existingPaymentHistory);
        }
        // Reached only when all five tables match. On success the message is null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f22d47b5837d9a51b77d17d7cdd8d2a", "d00c71601d49109c374fcfaa7efe6e43");
    // A null configuration.name gives an in-memory database with the platform helper. Passing
    // _openCallback makes the factory's helper call back into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the database configuration decides the concrete SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of query results are notified when a write touches any of the five table names
  // listed here. The list must name every table the queries read from.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. A view would need
    // its base tables listed in viewTables, so that observers of the view are notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Cases","Aligners","Payment","PaymentHistory");
  }

  // Removes every row from all five tables but keeps the tables and the room_master_table row, so
  // the schema stays valid for the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM below
    // can block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can first run creation,
    // migration or validation.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through this instance rather than _db, so the database's own
      // transaction handling, including the invalidation tracker, takes part.
      super.beginTransaction();
      // DELETE without WHERE empties the table. The order of the five deletes does not matter
      // because there are no foreign keys between them.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Cases`");
      _db.execSQL("DELETE FROM `Aligners`");
      _db.execSQL("DELETE FROM `Payment`");
      _db.execSQL("DELETE FROM `PaymentHistory`");
      // Success is marked only after all five deletes. If any of them throws, endTransaction in
      // the finally block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves committed WAL content into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one. Otherwise VACUUM rebuilds the file to give back the space freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The base
  // class checks this map against the converters supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TreatmentDao.class, TreatmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentHistoryDao.class, PaymentHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are used, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so the list is always empty and autoMigrationSpecs goes
  // unused. Any version change to 9 must come from migrations given to the builder, or from
  // destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The fast path returns the cached DAO without locking. On a miss,
  // the null check is repeated while holding this database's monitor, so two threads racing here
  // still build only one UserDao_Impl.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // The return is inside the lock, so the caller gets the instance written or seen under it.
        return _userDao;
      }
    }
  }

  // Same double-checked creation as userDao, guarding _treatmentDao with the same monitor.
  @Override
  public TreatmentDao treatmentDao() {
    if (_treatmentDao != null) {
      return _treatmentDao;
    } else {
      synchronized(this) {
        if(_treatmentDao == null) {
          _treatmentDao = new TreatmentDao_Impl(this);
        }
        return _treatmentDao;
      }
    }
  }

  // Same double-checked creation as userDao, guarding _paymentDao. All four getters share one
  // monitor, so creating one DAO briefly blocks the first creation of the others.
  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  // Same double-checked creation as userDao, guarding _paymentHistoryDao.
  @Override
  public PaymentHistoryDao paymentHistoryDao() {
    if (_paymentHistoryDao != null) {
      return _paymentHistoryDao;
    } else {
      synchronized(this) {
        if(_paymentHistoryDao == null) {
          _paymentHistoryDao = new PaymentHistoryDao_Impl(this);
        }
        return _paymentHistoryDao;
      }
    }
  }
}
