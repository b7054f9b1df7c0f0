/*
 * Keeps a list of charge records in the local Room database. insert writes a whole batch inside
 * one transaction. getPaymentHistory exposes a Flow that reads every row again, ordered by
 * dateCharge, whenever the table changes. Each record has three nullable text fields: they are
 * bound by position on write and looked up by column name on read.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentHistoryDao_Impl implements PaymentHistoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PaymentHistory> __insertionAdapterOfPaymentHistory;

  public PaymentHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPaymentHistory = new EntityInsertionAdapter<PaymentHistory>(__db) {
      @Override
      public String createQuery() {
        // Three columns and three placeholders, filled by position in bind. OR REPLACE overwrites
        // any row that clashes on a key instead of failing the batch.
        return "INSERT OR REPLACE INTO `PaymentHistory` (`dateCharge`,`label`,`amount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentHistory value) {
        // Each field is nullable and is checked before binding, so a null is written as SQL NULL.
        if (value.getDateCharge() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateCharge());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAmount());
        }
      }
    };
  }

  // The whole list goes through one adapter call inside one transaction. If any row throws,
  // setTransactionSuccessful is skipped and none of the batch is kept. An empty list commits
  // without writing anything.
  @Override
  public Object insert(final List<PaymentHistory> paymentHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfPaymentHistory.insert(paymentHistory);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<PaymentHistory>> getPaymentHistory() {
    // ASC puts rows whose dateCharge is NULL first, since SQLite sorts NULL below every other
    // value. The lowercase table name matches `PaymentHistory` in the insert because SQLite names
    // are case-insensitive.
    final String _sql = "SELECT * FROM paymentHistory ORDER BY dateCharge ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"paymentHistory"}, new Callable<List<PaymentHistory>>() {
      // Releases the pooled statement only when the callable is collected, because the Flow runs
      // it again after every change to the table.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PaymentHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDateCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCharge");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<PaymentHistory> _result = new ArrayList<PaymentHistory>(_cursor.getCount());
          // Rows are added in the order the cursor returns them, so the list keeps the dateCharge
          // ordering.
          while(_cursor.moveToNext()) {
            final PaymentHistory _item;
            final String _tmpDateCharge;
            if (_cursor.isNull(_cursorIndexOfDateCharge)) {
              _tmpDateCharge = null;
            } else {
              _tmpDateCharge = _cursor.getString(_cursorIndexOfDateCharge);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            _item = new PaymentHistory(_tmpDateCharge,_tmpLabel,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // No converters are needed because all three fields are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
