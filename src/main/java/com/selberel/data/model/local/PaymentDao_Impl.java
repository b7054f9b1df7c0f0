/*
 * Stores and reads a payment record in the local Room database. The constructor builds one
 * insertion adapter that maps a Payment's 27 properties onto the positional parameters of an
 * INSERT OR REPLACE statement. insert runs that adapter inside a write transaction from a
 * suspending call. getPayment returns a Flow that queries the table again and rebuilds a Payment
 * from the cursor each time the table changes. Writing and reading must agree on the same columns
 * and on the same encodings for booleans and nullable values.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDao_Impl implements PaymentDao {
  // Database shared by the adapter and both queries; every statement and transaction in this class
  // runs against it.
  private final RoomDatabase db;

  // Created once in the constructor and reused for every call to insert.
  private final EntityInsertionAdapter<Payment> __insertionAdapterOfPayment;

  // Only stores the database and defines the adapter; nothing is read or written until insert or
  // getPayment is called.
  public PaymentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPayment = new EntityInsertionAdapter<Payment>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are listed in the same order, 27 of each, and bind fills them
        // by position, so adding, removing or reordering a column means changing this list and
        // every index in bind together. OR REPLACE makes a row that clashes with an existing key
        // overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `Payment` (`id`,`hfd_id`,`productCategory`,`productKindName`,`orderPlaced`,`description`,`amountPaid`,`paymentMethodType`,`paymentMethodSecureIdentifier`,`initialAmt`,`recurringAmount`,`totalAmount`,`totalInstallments`,`currentInstallment`,`dateNextCharge`,`paidAmount`,`amountPastDue`,`hasAmountPastDue`,`progressPercentage`,`sourceDisplay`,`currencyId`,`remainingAmount`,`url`,`paymentUrl`,`isError`,`statusCode`,`updateVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Payment value) {
        // Parameter positions start at 1, not 0. Non-null properties such as id are bound
        // directly, while each nullable String below is checked first so that a missing value is
        // stored as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getHfd_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHfd_id());
        }
        if (value.getProductCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCategory());
        }
        if (value.getProductKindName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductKindName());
        }
        if (value.getOrderPlaced() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderPlaced());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getAmountPaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAmountPaid());
        }
        if (value.getPaymentMethodType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentMethodType());
        }
        if (value.getPaymentMethodSecureIdentifier() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentMethodSecureIdentifier());
        }
        if (value.getInitialAmt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInitialAmt());
        }
        if (value.getRecurringAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecurringAmount());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalAmount());
        }
        // Both installment counts are plain ints in the entity, so this path never writes NULL
        // into these columns.
        stmt.bindLong(13, value.getTotalInstallments());
        stmt.bindLong(14, value.getCurrentInstallment());
        if (value.getDateNextCharge() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateNextCharge());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaidAmount());
        }
        if (value.getAmountPastDue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAmountPastDue());
        }
        // The nullable Boolean is kept three-valued: true becomes 1, false becomes 0 and null
        // stays NULL, which getPayment reads back as null rather than false.
        final Integer _tmp;
        if (value.getHasAmountPastDue() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasAmountPastDue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // The Float is widened to a double for storage and narrowed back with getFloat on read, so
        // the value returns unchanged.
        if (value.getProgressPercentage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getProgressPercentage());
        }
        if (value.getSourceDisplay() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSourceDisplay());
        }
        if (value.getCurrencyId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencyId());
        }
        if (value.getRemainingAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemainingAmount());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUrl());
        }
        if (value.getPaymentUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaymentUrl());
        }
        // Unlike hasAmountPastDue, isError is a non-null boolean, so it is always written as 1 or
        // 0, never NULL.
        stmt.bindLong(25, value.isError() ? 1L : 0L);
        stmt.bindLong(26, value.getStatusCode());
        // Last of the 27 parameters; its index must stay equal to the placeholder count in
        // createQuery.
        stmt.bindLong(27, value.getUpdateVersion());
      }
    };
  }

  // Suspends the caller while CoroutinesRoom.execute runs the callable off the caller's thread,
  // with true asking Room to treat it as a transaction. The returned Object is the Kotlin suspend
  // result, either Unit or the suspension marker, and not the inserted row.
  @Override
  public Object insert(final Payment payment, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before the adapter writes, and setTransactionSuccessful comes
        // only after the write. If insert throws, that mark is skipped and endTransaction in
        // finally rolls the row back.
        db.beginTransaction();
        try {
          __insertionAdapterOfPayment.insert(payment);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path and closes the transaction whether the insert succeeded or threw; a
          // thrown exception still propagates out of call.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a Flow rather than a value. Collecting it runs the query, and Room runs it again
  // whenever the payment table is written, emitting a fresh Payment, or null, each time.
  @Override
  public Flow<Payment> getPayment() {
    // LIMIT 1 means at most one row is mapped. SQLite table names are case-insensitive, so payment
    // here and `Payment` in the insert name the same table.
    final String _sql = "SELECT * FROM payment LIMIT 1";
    // The 0 is the number of bind arguments. The statement comes from Room's pool and is held for
    // as long as the callable below lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction; the table array tells Room which writes
    // should trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, new String[] {"payment"}, new Callable<Payment>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Payment call() throws Exception {
        // false leaves the cursor uncopied, and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up by column name once per run, before any row is read, so a column
          // missing from the result throws here instead of yielding a wrong field, and the column
          // order of SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHfdId = CursorUtil.getColumnIndexOrThrow(_cursor, "hfd_id");
          final int _cursorIndexOfProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategory");
          final int _cursorIndexOfProductKindName = CursorUtil.getColumnIndexOrThrow(_cursor, "productKindName");
          final int _cursorIndexOfOrderPlaced = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPlaced");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaid");
          final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodType");
          final int _cursorIndexOfPaymentMethodSecureIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodSecureIdentifier");
          final int _cursorIndexOfInitialAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmt");
          final int _cursorIndexOfRecurringAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringAmount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfTotalInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "totalInstallments");
          final int _cursorIndexOfCurrentInstallment = CursorUtil.getColumnIndexOrThrow(_cursor, "currentInstallment");
          final int _cursorIndexOfDateNextCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNextCharge");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfAmountPastDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPastDue");
          final int _cursorIndexOfHasAmountPastDue = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAmountPastDue");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
          final int _cursorIndexOfSourceDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDisplay");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingAmount");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updateVersion");
          final Payment _result;
          // moveToFirst is false on an empty result, which sends control to the null branch
          // instead of building a Payment.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id, the installment counts, isError, statusCode and updateVersion are non-null in
            // the entity and are read directly. Every nullable column is checked with isNull
            // first, so a NULL maps to null rather than a default value.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpHfd_id;
            if (_cursor.isNull(_cursorIndexOfHfdId)) {
              _tmpHfd_id = null;
            } else {
              _tmpHfd_id = _cursor.getString(_cursorIndexOfHfdId);
            }
            final String _tmpProductCategory;
            if (_cursor.isNull(_cursorIndexOfProductCategory)) {
              _tmpProductCategory = null;
            } else {
              _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
            }
            final String _tmpProductKindName;
            if (_cursor.isNull(_cursorIndexOfProductKindName)) {
              _tmpProductKindName = null;
            } else {
              _tmpProductKindName = _cursor.getString(_cursorIndexOfProductKindName);
            }
            final String _tmpOrderPlaced;
            if (_cursor.isNull(_cursorIndexOfOrderPlaced)) {
              _tmpOrderPlaced = null;
            } else {
              _tmpOrderPlaced = _cursor.getString(_cursorIndexOfOrderPlaced);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAmountPaid;
            if (_cursor.isNull(_cursorIndexOfAmountPaid)) {
              _tmpAmountPaid = null;
            } else {
              _tmpAmountPaid = _cursor.getString(_cursorIndexOfAmountPaid);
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
            final String _tmpInitialAmt;
            if (_cursor.isNull(_cursorIndexOfInitialAmt)) {
              _tmpInitialAmt = null;
            } else {
              _tmpInitialAmt = _cursor.getString(_cursorIndexOfInitialAmt);
            }
            final String _tmpRecurringAmount;
            if (_cursor.isNull(_cursorIndexOfRecurringAmount)) {
              _tmpRecurringAmount = null;
            } else {
              _tmpRecurringAmount = _cursor.getString(_cursorIndexOfRecurringAmount);
            }
            final String _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            }
            final int _tmpTotalInstallments;
            _tmpTotalInstallments = _cursor.getInt(_cursorIndexOfTotalInstallments);
            final int _tmpCurrentInstallment;
            _tmpCurrentInstallment = _cursor.getInt(_cursorIndexOfCurrentInstallment);
            final String _tmpDateNextCharge;
            if (_cursor.isNull(_cursorIndexOfDateNextCharge)) {
              _tmpDateNextCharge = null;
            } else {
              _tmpDateNextCharge = _cursor.getString(_cursorIndexOfDateNextCharge);
            }
            final String _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
            }
            final String _tmpAmountPastDue;
            if (_cursor.isNull(_cursorIndexOfAmountPastDue)) {
              _tmpAmountPastDue = null;
            } else {
              _tmpAmountPastDue = _cursor.getString(_cursorIndexOfAmountPastDue);
            }
            // Reverses the encoding used in bind: NULL gives null, 0 gives false and any other
            // integer, for example 2, gives true.
            final Boolean _tmpHasAmountPastDue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasAmountPastDue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasAmountPastDue);
            }
            if(_tmp == null) {
              _tmpHasAmountPastDue = null;
            } else {
              _tmpHasAmountPastDue = _tmp != 0;
            }
            final Float _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              // Read as a float to match the Float property, narrowing the double that bind
              // stored.
              _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
            }
            final String _tmpSourceDisplay;
            if (_cursor.isNull(_cursorIndexOfSourceDisplay)) {
              _tmpSourceDisplay = null;
            } else {
              _tmpSourceDisplay = _cursor.getString(_cursorIndexOfSourceDisplay);
            }
            final String _tmpCurrencyId;
            if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
              _tmpCurrencyId = null;
            } else {
              _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
            }
            final String _tmpRemainingAmount;
            if (_cursor.isNull(_cursorIndexOfRemainingAmount)) {
              _tmpRemainingAmount = null;
            } else {
              _tmpRemainingAmount = _cursor.getString(_cursorIndexOfRemainingAmount);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPaymentUrl;
            if (_cursor.isNull(_cursorIndexOfPaymentUrl)) {
              _tmpPaymentUrl = null;
            } else {
              _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
            }
            final boolean _tmpIsError;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsError);
            // Any nonzero stored value counts as true, matching the 1 or 0 that bind writes.
            _tmpIsError = _tmp_1 != 0;
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            final int _tmpUpdateVersion;
            _tmpUpdateVersion = _cursor.getInt(_cursorIndexOfUpdateVersion);
            // The arguments are positional, so they must line up with the parameter order of
            // Payment's constructor; a reordered constructor needs this call changed to match.
            _result = new Payment(_tmpId,_tmpHfd_id,_tmpProductCategory,_tmpProductKindName,_tmpOrderPlaced,_tmpDescription,_tmpAmountPaid,_tmpPaymentMethodType,_tmpPaymentMethodSecureIdentifier,_tmpInitialAmt,_tmpRecurringAmount,_tmpTotalAmount,_tmpTotalInstallments,_tmpCurrentInstallment,_tmpDateNextCharge,_tmpPaidAmount,_tmpAmountPastDue,_tmpHasAmountPastDue,_tmpProgressPercentage,_tmpSourceDisplay,_tmpCurrencyId,_tmpRemainingAmount,_tmpUrl,_tmpPaymentUrl,_tmpIsError,_tmpStatusCode,_tmpUpdateVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on every path, including a failed column lookup, so each emission releases its
          // cursor.
          _cursor.close();
        }
      }
    });
  }

  // Empty because every property maps directly to a plain SQLite type, so this DAO needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
