/*
 * Persists one User record in an SQLite table through Room and reads it back as a User object.
 * Writes go through insert, which binds the User's 39 properties to the placeholders of an INSERT
 * OR REPLACE statement and runs it in a transaction on Room's coroutine executor, suspending the
 * caller until it commits or rolls back. Reads use one cursor-to-User mapping in two forms:
 * observeUser wraps it in a Flow that runs again each time the User table is invalidated, and
 * getUser runs it once on the calling thread. Both readers build an object from the first row only
 * and give null when the table is empty. Booleans are stored as 0/1 integers, and every text
 * column maps SQL NULL to Java null in both directions.
 */
package com.selberel.data.model.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao against a single RoomDatabase instance. All three data methods share that
 * database, and insert also uses the prepared insertion adapter built in the constructor. The
 * writer and both readers name the same 39 columns, so a new or renamed User property has to be
 * changed in the INSERT text, in bind, in both sets of column lookups and in both constructor
 * calls together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database every method runs against. insert opens and ends transactions on it. getUser queries
  // it directly, and observeUser also registers the User table with it so that writes trigger a
  // new emission.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the bind logic for one User. insert reaches the table
  // only through this adapter, which prepares the statement from createQuery and calls bind for
  // each entity before executing it.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Only stores the database and builds the insertion adapter. No SQL runs here, and nothing is
  // read or written until one of the data methods is called.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter captures __db, so its statement is prepared against the same database
    // that insert opens its transaction on.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on the table's primary key or a unique constraint
        // is deleted and this one written in its place, so inserting the same user twice
        // overwrites instead of failing. The column list and the 39 placeholders are positional:
        // the sixteenth name, shippingAddressResidential, is the one that bind fills with
        // bindLong(16, ...), and moving a name without moving its bind index would store values in
        // the wrong columns.
        return "INSERT OR REPLACE INTO `User` (`emailAddress`,`firstName`,`lastName`,`dateOfBirth`,`phoneNumber`,`contactKey`,`uuid`,`shippingAddressFullName`,`shippingAddressStreet1`,`shippingAddressStreet2`,`shippingAddressLocality`,`shippingAddressSubLocality`,`shippingAddressPostalCode`,`shippingAddressCountry`,`shippingAddressTimeZone`,`shippingAddressResidential`,`shippingAddressRegionCode`,`shippingAddressRegionName`,`billingAddressFullName`,`billingAddressStreet1`,`billingAddressStreet2`,`billingAddressLocality`,`billingAddressSubLocality`,`billingAddressPostalCode`,`billingAddressCountry`,`billingAddressTimeZone`,`billingAddressResidential`,`billingAddressRegionCode`,`billingAddressRegionName`,`paymentMethodType`,`paymentMethodSecureIdentifier`,`countryId`,`locale`,`financeType`,`payments`,`shipping`,`progressPhotos`,`smileAccesories`,`updateVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the prepared statement for one User. SQLite parameter indices start at 1, so index n
      // here is the n-th column name in createQuery. Every String property is checked for null
      // first, because a null must be bound with bindNull rather than passed to bindString.
      // Boolean and int properties have no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A user with no email address stores SQL NULL in emailAddress. The readers turn that NULL
        // back into a null String, so null survives a save-and-load round trip.
        if (value.getEmailAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmailAddress());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        // dateOfBirth is bound as plain text, so whatever format the User holds is stored and
        // returned unchanged, with no date parsing in either direction.
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateOfBirth());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getContactKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactKey());
        }
        // uuid is an ordinary nullable text column here. Nothing in this statement forces it to be
        // present or unique; only the table's own constraints can do that.
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        // Indices 8 to 18 hold the shipping address block, and billing repeats the same layout at
        // 19 to 29. The offset between matching fields is 11, for example shipping street1 at 9
        // and billing street1 at 20.
        if (value.getShippingAddressFullName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShippingAddressFullName());
        }
        if (value.getShippingAddressStreet1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShippingAddressStreet1());
        }
        if (value.getShippingAddressStreet2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShippingAddressStreet2());
        }
        if (value.getShippingAddressLocality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShippingAddressLocality());
        }
        if (value.getShippingAddressSubLocality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShippingAddressSubLocality());
        }
        if (value.getShippingAddressPostalCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShippingAddressPostalCode());
        }
        if (value.getShippingAddressCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShippingAddressCountry());
        }
        if (value.getShippingAddressTimeZone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShippingAddressTimeZone());
        }
        // SQLite has no boolean type, so the flag is written as an integer: true becomes 1 and
        // false becomes 0. The readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getShippingAddressResidential() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getShippingAddressRegionCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShippingAddressRegionCode());
        }
        if (value.getShippingAddressRegionName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShippingAddressRegionName());
        }
        // The billing block starts here at index 19, immediately after the shipping region name at
        // 18.
        if (value.getBillingAddressFullName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillingAddressFullName());
        }
        if (value.getBillingAddressStreet1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBillingAddressStreet1());
        }
        if (value.getBillingAddressStreet2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBillingAddressStreet2());
        }
        if (value.getBillingAddressLocality() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillingAddressLocality());
        }
        if (value.getBillingAddressSubLocality() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBillingAddressSubLocality());
        }
        if (value.getBillingAddressPostalCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBillingAddressPostalCode());
        }
        if (value.getBillingAddressCountry() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBillingAddressCountry());
        }
        if (value.getBillingAddressTimeZone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBillingAddressTimeZone());
        }
        // Billing residential sits at index 27, the same position within the billing block that
        // shipping residential has at 16 within the shipping block.
        final int _tmp_1;
        _tmp_1 = value.getBillingAddressResidential() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        if (value.getBillingAddressRegionCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBillingAddressRegionCode());
        }
        if (value.getBillingAddressRegionName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBillingAddressRegionName());
        }
        // Indices 30 to 34 are standalone text columns, each bound null-or-string like the address
        // fields.
        if (value.getPaymentMethodType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPaymentMethodType());
        }
        if (value.getPaymentMethodSecureIdentifier() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPaymentMethodSecureIdentifier());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCountryId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocale());
        }
        if (value.getFinanceType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFinanceType());
        }
        // Indices 35 to 38 are four flags, each converted to 0 or 1 the same way as the
        // residential flags. For example, payments true with the other three false binds 1, 0, 0,
        // 0.
        final int _tmp_2;
        _tmp_2 = value.getPayments() ? 1 : 0;
        stmt.bindLong(35, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getShipping() ? 1 : 0;
        stmt.bindLong(36, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getProgressPhotos() ? 1 : 0;
        stmt.bindLong(37, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSmileAccesories() ? 1 : 0;
        stmt.bindLong(38, _tmp_5);
        // updateVersion, the last placeholder, is bound directly as a number with no null check.
        // The readers fetch it with getInt, so a saved value reads back as the same int.
        stmt.bindLong(39, value.getUpdateVersion());
      }
    };
  }

  // Suspending insert. The Continuation parameter and Object return are how a suspend function
  // looks from Java: the caller's coroutine is resumed with Unit once the transaction finishes, or
  // with the exception if the insert fails.
  @Override
  public Object insert(final User user, final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the callable as a transactional operation on Room's
    // background executor, so the calling coroutine is suspended rather than its thread blocked
    // while the write runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters: begin, insert, mark successful, then end in finally. If the adapter
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back, so a
        // half-written row is never committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          // Marking success must be the last step before returning. Any statement added after this
          // line that can throw would still leave the transaction committed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is always closed. Whether it
          // commits depends only on whether setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a cold Flow of the stored user. Each collection runs the query once and runs it again
  // whenever Room reports a change to the User table. An empty table yields a null result from the
  // callable.
  @Override
  public Flow<User> observeUser() {
    // There is no WHERE, ORDER BY or LIMIT. Every row is selected, and only the first one the
    // cursor returns is used, so with several rows which one is mapped is up to SQLite.
    final String _sql = "SELECT * FROM User";
    // The query takes no arguments, hence 0. The pooled statement object is acquired once for the
    // Flow's whole life and reused by every re-run of the callable, which is why it is released in
    // finalize instead of after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable is not wrapped in a transaction. The array names the tables to
    // watch: any write to User, including the inserts above, invalidates the query and makes the
    // Flow emit a freshly read User.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"User"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Opens a cursor over the whole result set, without copying it and without a cancellation
        // signal. The cursor is closed at the end of every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run instead of assumed from declaration
          // order, so SELECT * works whatever order the table stores its columns in. A missing
          // column makes getColumnIndexOrThrow throw, which fails this run.
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfContactKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contactKey");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfShippingAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressFullName");
          final int _cursorIndexOfShippingAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressStreet1");
          final int _cursorIndexOfShippingAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressStreet2");
          final int _cursorIndexOfShippingAddressLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressLocality");
          final int _cursorIndexOfShippingAddressSubLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressSubLocality");
          final int _cursorIndexOfShippingAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressPostalCode");
          final int _cursorIndexOfShippingAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressCountry");
          final int _cursorIndexOfShippingAddressTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressTimeZone");
          final int _cursorIndexOfShippingAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressResidential");
          final int _cursorIndexOfShippingAddressRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressRegionCode");
          final int _cursorIndexOfShippingAddressRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressRegionName");
          final int _cursorIndexOfBillingAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressFullName");
          final int _cursorIndexOfBillingAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressStreet1");
          final int _cursorIndexOfBillingAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressStreet2");
          final int _cursorIndexOfBillingAddressLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressLocality");
          final int _cursorIndexOfBillingAddressSubLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressSubLocality");
          final int _cursorIndexOfBillingAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressPostalCode");
          final int _cursorIndexOfBillingAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressCountry");
          final int _cursorIndexOfBillingAddressTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressTimeZone");
          final int _cursorIndexOfBillingAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressResidential");
          final int _cursorIndexOfBillingAddressRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressRegionCode");
          final int _cursorIndexOfBillingAddressRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressRegionName");
          final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodType");
          final int _cursorIndexOfPaymentMethodSecureIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodSecureIdentifier");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfFinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "financeType");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfShipping = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
          final int _cursorIndexOfProgressPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPhotos");
          final int _cursorIndexOfSmileAccesories = CursorUtil.getColumnIndexOrThrow(_cursor, "smileAccesories");
          final int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updateVersion");
          // Assigned exactly once on both branches below. It holds either a fully built User or
          // null.
          final User _result;
          // moveToFirst is false only when the table has no rows, which gives the null result at
          // 509. Any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEmailAddress;
            // Each text column is tested with isNull before getString, so a stored NULL becomes a
            // Java null instead of depending on how the cursor converts NULL to a string.
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
            final String _tmpShippingAddressFullName;
            if (_cursor.isNull(_cursorIndexOfShippingAddressFullName)) {
              _tmpShippingAddressFullName = null;
            } else {
              _tmpShippingAddressFullName = _cursor.getString(_cursorIndexOfShippingAddressFullName);
            }
            final String _tmpShippingAddressStreet1;
            if (_cursor.isNull(_cursorIndexOfShippingAddressStreet1)) {
              _tmpShippingAddressStreet1 = null;
            } else {
              _tmpShippingAddressStreet1 = _cursor.getString(_cursorIndexOfShippingAddressStreet1);
            }
            final String _tmpShippingAddressStreet2;
            if (_cursor.isNull(_cursorIndexOfShippingAddressStreet2)) {
              _tmpShippingAddressStreet2 = null;
            } else {
              _tmpShippingAddressStreet2 = _cursor.getString(_cursorIndexOfShippingAddressStreet2);
            }
            final String _tmpShippingAddressLocality;
            if (_cursor.isNull(_cursorIndexOfShippingAddressLocality)) {
              _tmpShippingAddressLocality = null;
            } else {
              _tmpShippingAddressLocality = _cursor.getString(_cursorIndexOfShippingAddressLocality);
            }
            final String _tmpShippingAddressSubLocality;
            if (_cursor.isNull(_cursorIndexOfShippingAddressSubLocality)) {
              _tmpShippingAddressSubLocality = null;
            } else {
              _tmpShippingAddressSubLocality = _cursor.getString(_cursorIndexOfShippingAddressSubLocality);
            }
            final String _tmpShippingAddressPostalCode;
            if (_cursor.isNull(_cursorIndexOfShippingAddressPostalCode)) {
              _tmpShippingAddressPostalCode = null;
            } else {
              _tmpShippingAddressPostalCode = _cursor.getString(_cursorIndexOfShippingAddressPostalCode);
            }
            final String _tmpShippingAddressCountry;
            if (_cursor.isNull(_cursorIndexOfShippingAddressCountry)) {
              _tmpShippingAddressCountry = null;
            } else {
              _tmpShippingAddressCountry = _cursor.getString(_cursorIndexOfShippingAddressCountry);
            }
            final String _tmpShippingAddressTimeZone;
            if (_cursor.isNull(_cursorIndexOfShippingAddressTimeZone)) {
              _tmpShippingAddressTimeZone = null;
            } else {
              _tmpShippingAddressTimeZone = _cursor.getString(_cursorIndexOfShippingAddressTimeZone);
            }
            // Residential flags are decoded as not-equal-to-zero, so a stored 1 gives true, a
            // stored 0 gives false, and any other nonzero integer such as 2 also gives true.
            final boolean _tmpShippingAddressResidential;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShippingAddressResidential);
            _tmpShippingAddressResidential = _tmp != 0;
            final String _tmpShippingAddressRegionCode;
            if (_cursor.isNull(_cursorIndexOfShippingAddressRegionCode)) {
              _tmpShippingAddressRegionCode = null;
            } else {
              _tmpShippingAddressRegionCode = _cursor.getString(_cursorIndexOfShippingAddressRegionCode);
            }
            final String _tmpShippingAddressRegionName;
            if (_cursor.isNull(_cursorIndexOfShippingAddressRegionName)) {
              _tmpShippingAddressRegionName = null;
            } else {
              _tmpShippingAddressRegionName = _cursor.getString(_cursorIndexOfShippingAddressRegionName);
            }
            final String _tmpBillingAddressFullName;
            if (_cursor.isNull(_cursorIndexOfBillingAddressFullName)) {
              _tmpBillingAddressFullName = null;
            } else {
              _tmpBillingAddressFullName = _cursor.getString(_cursorIndexOfBillingAddressFullName);
            }
            final String _tmpBillingAddressStreet1;
            if (_cursor.isNull(_cursorIndexOfBillingAddressStreet1)) {
              _tmpBillingAddressStreet1 = null;
            } else {
              _tmpBillingAddressStreet1 = _cursor.getString(_cursorIndexOfBillingAddressStreet1);
            }
            final String _tmpBillingAddressStreet2;
            if (_cursor.isNull(_cursorIndexOfBillingAddressStreet2)) {
              _tmpBillingAddressStreet2 = null;
            } else {
              _tmpBillingAddressStreet2 = _cursor.getString(_cursorIndexOfBillingAddressStreet2);
            }
            final String _tmpBillingAddressLocality;
            if (_cursor.isNull(_cursorIndexOfBillingAddressLocality)) {
              _tmpBillingAddressLocality = null;
            } else {
              _tmpBillingAddressLocality = _cursor.getString(_cursorIndexOfBillingAddressLocality);
            }
            final String _tmpBillingAddressSubLocality;
            if (_cursor.isNull(_cursorIndexOfBillingAddressSubLocality)) {
              _tmpBillingAddressSubLocality = null;
            } else {
              _tmpBillingAddressSubLocality = _cursor.getString(_cursorIndexOfBillingAddressSubLocality);
            }
            final String _tmpBillingAddressPostalCode;
            if (_cursor.isNull(_cursorIndexOfBillingAddressPostalCode)) {
              _tmpBillingAddressPostalCode = null;
            } else {
              _tmpBillingAddressPostalCode = _cursor.getString(_cursorIndexOfBillingAddressPostalCode);
            }
            final String _tmpBillingAddressCountry;
            if (_cursor.isNull(_cursorIndexOfBillingAddressCountry)) {
              _tmpBillingAddressCountry = null;
            } else {
              _tmpBillingAddressCountry = _cursor.getString(_cursorIndexOfBillingAddressCountry);
            }
            final String _tmpBillingAddressTimeZone;
            if (_cursor.isNull(_cursorIndexOfBillingAddressTimeZone)) {
              _tmpBillingAddressTimeZone = null;
            } else {
              _tmpBillingAddressTimeZone = _cursor.getString(_cursorIndexOfBillingAddressTimeZone);
            }
            final boolean _tmpBillingAddressResidential;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBillingAddressResidential);
            _tmpBillingAddressResidential = _tmp_1 != 0;
            final String _tmpBillingAddressRegionCode;
            if (_cursor.isNull(_cursorIndexOfBillingAddressRegionCode)) {
              _tmpBillingAddressRegionCode = null;
            } else {
              _tmpBillingAddressRegionCode = _cursor.getString(_cursorIndexOfBillingAddressRegionCode);
            }
            final String _tmpBillingAddressRegionName;
            if (_cursor.isNull(_cursorIndexOfBillingAddressRegionName)) {
              _tmpBillingAddressRegionName = null;
            } else {
              _tmpBillingAddressRegionName = _cursor.getString(_cursorIndexOfBillingAddressRegionName);
            }
            final String _tmpPaymentMethodType;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
              _tmpPaymentMethodType = null;
            } else {
              _tmpPaymentMethodType = _cursor.getString(_cursorIndexOfPaymentMethodType);
            }
            final String _tmpPaymentMethodSecureIdentifier;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodSecureIdentifier)) {
              _tmpPaymentMethodSecureIdentifier = null;
            } else {
              _tmpPaymentMethodSecureIdentifier = _cursor.getString(_cursorIndexOfPaymentMethodSecureIdentifier);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpFinanceType;
            if (_cursor.isNull(_cursorIndexOfFinanceType)) {
              _tmpFinanceType = null;
            } else {
              _tmpFinanceType = _cursor.getString(_cursorIndexOfFinanceType);
            }
            // The four flags written at indices 35 to 38 come back through the same nonzero test,
            // in the same order.
            final boolean _tmpPayments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPayments);
            _tmpPayments = _tmp_2 != 0;
            final boolean _tmpShipping;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShipping);
            _tmpShipping = _tmp_3 != 0;
            final boolean _tmpProgressPhotos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfProgressPhotos);
            _tmpProgressPhotos = _tmp_4 != 0;
            final boolean _tmpSmileAccesories;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSmileAccesories);
            _tmpSmileAccesories = _tmp_5 != 0;
            // updateVersion is read as a primitive int with no null branch, matching the direct
            // bindLong on the write side.
            final int _tmpUpdateVersion;
            _tmpUpdateVersion = _cursor.getInt(_cursorIndexOfUpdateVersion);
            // The 39 arguments are positional and must follow the User constructor's parameter
            // order. Two neighbouring String arguments swapped here would still compile but would
            // silently swap fields such as street1 and street2.
            _result = new User(_tmpEmailAddress,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpPhoneNumber,_tmpContactKey,_tmpUuid,_tmpShippingAddressFullName,_tmpShippingAddressStreet1,_tmpShippingAddressStreet2,_tmpShippingAddressLocality,_tmpShippingAddressSubLocality,_tmpShippingAddressPostalCode,_tmpShippingAddressCountry,_tmpShippingAddressTimeZone,_tmpShippingAddressResidential,_tmpShippingAddressRegionCode,_tmpShippingAddressRegionName,_tmpBillingAddressFullName,_tmpBillingAddressStreet1,_tmpBillingAddressStreet2,_tmpBillingAddressLocality,_tmpBillingAddressSubLocality,_tmpBillingAddressPostalCode,_tmpBillingAddressCountry,_tmpBillingAddressTimeZone,_tmpBillingAddressResidential,_tmpBillingAddressRegionCode,_tmpBillingAddressRegionName,_tmpPaymentMethodType,_tmpPaymentMethodSecureIdentifier,_tmpCountryId,_tmpLocale,_tmpFinanceType,_tmpPayments,_tmpShipping,_tmpProgressPhotos,_tmpSmileAccesories,_tmpUpdateVersion);
          } else {
            // Empty table: null is returned from the callable and emitted by the Flow.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws while mapping. The
          // query statement stays alive for the next invalidation.
          _cursor.close();
        }
      }

      // Gives the pooled query back when the callable object is garbage collected, which happens
      // only after the Flow and everything holding it are gone. This is the only place the
      // statement acquired at 242 is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of observeUser that runs the same SELECT once on the calling thread. It
  // returns the User built from the first row, or null if the table is empty.
  @Override
  public User getUser() {
    // Same unfiltered query as the Flow reader, so the same rule applies: only the first row
    // returned is mapped.
    final String _sql = "SELECT * FROM User";
    // Unlike the Flow version, this statement is used for a single query and is released in the
    // finally block at 797.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here when the current thread is inside a suspending transaction. This stops a
    // blocking read from running on a thread that a coroutine transaction has in use.
    __db.assertNotSuspendingTransaction();
    // Queried directly on the calling thread. On a main-thread call, Room applies its usual
    // main-thread check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based column lookup as in observeUser. Both readers need the same 39 names, so a
      // renamed column must be changed in both places.
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfContactKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contactKey");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfShippingAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressFullName");
      final int _cursorIndexOfShippingAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressStreet1");
      final int _cursorIndexOfShippingAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressStreet2");
      final int _cursorIndexOfShippingAddressLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressLocality");
      final int _cursorIndexOfShippingAddressSubLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressSubLocality");
      final int _cursorIndexOfShippingAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressPostalCode");
      final int _cursorIndexOfShippingAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressCountry");
      final int _cursorIndexOfShippingAddressTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressTimeZone");
      final int _cursorIndexOfShippingAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressResidential");
      final int _cursorIndexOfShippingAddressRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressRegionCode");
      final int _cursorIndexOfShippingAddressRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddressRegionName");
      final int _cursorIndexOfBillingAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressFullName");
      final int _cursorIndexOfBillingAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressStreet1");
      final int _cursorIndexOfBillingAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressStreet2");
      final int _cursorIndexOfBillingAddressLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressLocality");
      final int _cursorIndexOfBillingAddressSubLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressSubLocality");
      final int _cursorIndexOfBillingAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressPostalCode");
      final int _cursorIndexOfBillingAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressCountry");
      final int _cursorIndexOfBillingAddressTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressTimeZone");
      final int _cursorIndexOfBillingAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressResidential");
      final int _cursorIndexOfBillingAddressRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressRegionCode");
      final int _cursorIndexOfBillingAddressRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressRegionName");
      final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodType");
      final int _cursorIndexOfPaymentMethodSecureIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodSecureIdentifier");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfFinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "financeType");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfShipping = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
      final int _cursorIndexOfProgressPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPhotos");
      final int _cursorIndexOfSmileAccesories = CursorUtil.getColumnIndexOrThrow(_cursor, "smileAccesories");
      final int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updateVersion");
      // Holds the built User or null. It is returned after the finally block has closed the cursor
      // and released the statement.
      final User _result;
      // An empty table makes moveToFirst false, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpEmailAddress;
        // NULL text reads back as null here just as in the Flow mapping, so both readers give
        // equal User objects for the same row.
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
        final String _tmpShippingAddressFullName;
        if (_cursor.isNull(_cursorIndexOfShippingAddressFullName)) {
          _tmpShippingAddressFullName = null;
        } else {
          _tmpShippingAddressFullName = _cursor.getString(_cursorIndexOfShippingAddressFullName);
        }
        final String _tmpShippingAddressStreet1;
        if (_cursor.isNull(_cursorIndexOfShippingAddressStreet1)) {
          _tmpShippingAddressStreet1 = null;
        } else {
          _tmpShippingAddressStreet1 = _cursor.getString(_cursorIndexOfShippingAddressStreet1);
        }
        final String _tmpShippingAddressStreet2;
        if (_cursor.isNull(_cursorIndexOfShippingAddressStreet2)) {
          _tmpShippingAddressStreet2 = null;
        } else {
          _tmpShippingAddressStreet2 = _cursor.getString(_cursorIndexOfShippingAddressStreet2);
        }
        final String _tmpShippingAddressLocality;
        if (_cursor.isNull(_cursorIndexOfShippingAddressLocality)) {
          _tmpShippingAddressLocality = null;
        } else {
          _tmpShippingAddressLocality = _cursor.getString(_cursorIndexOfShippingAddressLocality);
        }
        final String _tmpShippingAddressSubLocality;
        if (_cursor.isNull(_cursorIndexOfShippingAddressSubLocality)) {
          _tmpShippingAddressSubLocality = null;
        } else {
          _tmpShippingAddressSubLocality = _cursor.getString(_cursorIndexOfShippingAddressSubLocality);
        }
        final String _tmpShippingAddressPostalCode;
        if (_cursor.isNull(_cursorIndexOfShippingAddressPostalCode)) {
          _tmpShippingAddressPostalCode = null;
        } else {
          _tmpShippingAddressPostalCode = _cursor.getString(_cursorIndexOfShippingAddressPostalCode);
        }
        final String _tmpShippingAddressCountry;
        if (_cursor.isNull(_cursorIndexOfShippingAddressCountry)) {
          _tmpShippingAddressCountry = null;
        } else {
          _tmpShippingAddressCountry = _cursor.getString(_cursorIndexOfShippingAddressCountry);
        }
        final String _tmpShippingAddressTimeZone;
        if (_cursor.isNull(_cursorIndexOfShippingAddressTimeZone)) {
          _tmpShippingAddressTimeZone = null;
        } else {
          _tmpShippingAddressTimeZone = _cursor.getString(_cursorIndexOfShippingAddressTimeZone);
        }
        // Same nonzero decoding as the Flow reader. A row written by insert with true reads back
        // as true.
        final boolean _tmpShippingAddressResidential;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShippingAddressResidential);
        _tmpShippingAddressResidential = _tmp != 0;
        final String _tmpShippingAddressRegionCode;
        if (_cursor.isNull(_cursorIndexOfShippingAddressRegionCode)) {
          _tmpShippingAddressRegionCode = null;
        } else {
          _tmpShippingAddressRegionCode = _cursor.getString(_cursorIndexOfShippingAddressRegionCode);
        }
        final String _tmpShippingAddressRegionName;
        if (_cursor.isNull(_cursorIndexOfShippingAddressRegionName)) {
          _tmpShippingAddressRegionName = null;
        } else {
          _tmpShippingAddressRegionName = _cursor.getString(_cursorIndexOfShippingAddressRegionName);
        }
        final String _tmpBillingAddressFullName;
        if (_cursor.isNull(_cursorIndexOfBillingAddressFullName)) {
          _tmpBillingAddressFullName = null;
        } else {
          _tmpBillingAddressFullName = _cursor.getString(_cursorIndexOfBillingAddressFullName);
        }
        final String _tmpBillingAddressStreet1;
        if (_cursor.isNull(_cursorIndexOfBillingAddressStreet1)) {
          _tmpBillingAddressStreet1 = null;
        } else {
          _tmpBillingAddressStreet1 = _cursor.getString(_cursorIndexOfBillingAddressStreet1);
        }
        final String _tmpBillingAddressStreet2;
        if (_cursor.isNull(_cursorIndexOfBillingAddressStreet2)) {
          _tmpBillingAddressStreet2 = null;
        } else {
          _tmpBillingAddressStreet2 = _cursor.getString(_cursorIndexOfBillingAddressStreet2);
        }
        final String _tmpBillingAddressLocality;
        if (_cursor.isNull(_cursorIndexOfBillingAddressLocality)) {
          _tmpBillingAddressLocality = null;
        } else {
          _tmpBillingAddressLocality = _cursor.getString(_cursorIndexOfBillingAddressLocality);
        }
        final String _tmpBillingAddressSubLocality;
        if (_cursor.isNull(_cursorIndexOfBillingAddressSubLocality)) {
          _tmpBillingAddressSubLocality = null;
        } else {
          _tmpBillingAddressSubLocality = _cursor.getString(_cursorIndexOfBillingAddressSubLocality);
        }
        final String _tmpBillingAddressPostalCode;
        if (_cursor.isNull(_cursorIndexOfBillingAddressPostalCode)) {
          _tmpBillingAddressPostalCode = null;
        } else {
          _tmpBillingAddressPostalCode = _cursor.getString(_cursorIndexOfBillingAddressPostalCode);
        }
        final String _tmpBillingAddressCountry;
        if (_cursor.isNull(_cursorIndexOfBillingAddressCountry)) {
          _tmpBillingAddressCountry = null;
        } else {
          _tmpBillingAddressCountry = _cursor.getString(_cursorIndexOfBillingAddressCountry);
        }
        final String _tmpBillingAddressTimeZone;
        if (_cursor.isNull(_cursorIndexOfBillingAddressTimeZone)) {
          _tmpBillingAddressTimeZone = null;
        } else {
          _tmpBillingAddressTimeZone = _cursor.getString(_cursorIndexOfBillingAddressTimeZone);
        }
        // Billing residential is decoded independently of shipping residential, so the two flags
        // can differ.
        final boolean _tmpBillingAddressResidential;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBillingAddressResidential);
        _tmpBillingAddressResidential = _tmp_1 != 0;
        final String _tmpBillingAddressRegionCode;
        if (_cursor.isNull(_cursorIndexOfBillingAddressRegionCode)) {
          _tmpBillingAddressRegionCode = null;
        } else {
          _tmpBillingAddressRegionCode = _cursor.getString(_cursorIndexOfBillingAddressRegionCode);
        }
        final String _tmpBillingAddressRegionName;
        if (_cursor.isNull(_cursorIndexOfBillingAddressRegionName)) {
          _tmpBillingAddressRegionName = null;
        } else {
          _tmpBillingAddressRegionName = _cursor.getString(_cursorIndexOfBillingAddressRegionName);
        }
        final String _tmpPaymentMethodType;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
          _tmpPaymentMethodType = null;
        } else {
          _tmpPaymentMethodType = _cursor.getString(_cursorIndexOfPaymentMethodType);
        }
        final String _tmpPaymentMethodSecureIdentifier;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodSecureIdentifier)) {
          _tmpPaymentMethodSecureIdentifier = null;
        } else {
          _tmpPaymentMethodSecureIdentifier = _cursor.getString(_cursorIndexOfPaymentMethodSecureIdentifier);
        }
        final String _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        }
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        final String _tmpFinanceType;
        if (_cursor.isNull(_cursorIndexOfFinanceType)) {
          _tmpFinanceType = null;
        } else {
          _tmpFinanceType = _cursor.getString(_cursorIndexOfFinanceType);
        }
        // Payments, shipping, progress-photo and accessory flags are decoded in the order they
        // were bound at 35 to 38.
        final boolean _tmpPayments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPayments);
        _tmpPayments = _tmp_2 != 0;
        final boolean _tmpShipping;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShipping);
        _tmpShipping = _tmp_3 != 0;
        final boolean _tmpProgressPhotos;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfProgressPhotos);
        _tmpProgressPhotos = _tmp_4 != 0;
        final boolean _tmpSmileAccesories;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSmileAccesories);
        _tmpSmileAccesories = _tmp_5 != 0;
        // No conversion beyond getInt, so the int given to insert comes back unchanged.
        final int _tmpUpdateVersion;
        _tmpUpdateVersion = _cursor.getInt(_cursorIndexOfUpdateVersion);
        // Argument order is the same as at 507. The two mappings must be kept identical or the two
        // readers will return different objects for the same row.
        _result = new User(_tmpEmailAddress,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpPhoneNumber,_tmpContactKey,_tmpUuid,_tmpShippingAddressFullName,_tmpShippingAddressStreet1,_tmpShippingAddressStreet2,_tmpShippingAddressLocality,_tmpShippingAddressSubLocality,_tmpShippingAddressPostalCode,_tmpShippingAddressCountry,_tmpShippingAddressTimeZone,_tmpShippingAddressResidential,_tmpShippingAddressRegionCode,_tmpShippingAddressRegionName,_tmpBillingAddressFullName,_tmpBillingAddressStreet1,_tmpBillingAddressStreet2,_tmpBillingAddressLocality,_tmpBillingAddressSubLocality,_tmpBillingAddressPostalCode,_tmpBillingAddressCountry,_tmpBillingAddressTimeZone,_tmpBillingAddressResidential,_tmpBillingAddressRegionCode,_tmpBillingAddressRegionName,_tmpPaymentMethodType,_tmpPaymentMethodSecureIdentifier,_tmpCountryId,_tmpLocale,_tmpFinanceType,_tmpPayments,_tmpShipping,_tmpProgressPhotos,_tmpSmileAccesories,_tmpUpdateVersion);
      } else {
        // No rows means null, with no exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement means the statement goes back to the
      // pool only after nothing is reading its results. Both steps run whether the mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO depends on. The list is empty because every column is plain
  // text or an integer handled inline by bind and the readers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
