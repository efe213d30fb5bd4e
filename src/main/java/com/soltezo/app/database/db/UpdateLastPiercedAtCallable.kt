/*
 * Writes an order's last-pierced time as a Callable: the Date goes through the shared date
 * converter, and the result is bound with the order id and run in a transaction.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.api.repository.db.DateDatabaseConverter

import java.util.Date
import java.util.concurrent.Callable

class UpdateLastPiercedAtCallable(
    private val orderDao: OrderDao_Impl,
    private val piercedAt: Date,
    private val orderId: String
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfUpdateLastPiercedAt.acquire()
        // The converter's return type is a nullable Long, so the code must handle a null result.
        val _tmp: Long? = DateDatabaseConverter.fromDate(piercedAt)
        if (_tmp == null) {
            // A null converter result is stored as SQL NULL, not as a number.
            _stmt.bindNull(1)
        } else {
            _stmt.bindLong(1, _tmp)
        }
        // The id fills the second placeholder whichever branch bound the first.
        _stmt.bindString(2, orderId)
        try {
            orderDao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                orderDao.__db.setTransactionSuccessful()
            } finally {
                orderDao.__db.endTransaction()
            }
        } finally {
            // The statement is released whether or not the update committed.
            orderDao.__preparedStmtOfUpdateLastPiercedAt.release(_stmt)
        }
    }
}
