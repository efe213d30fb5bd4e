/*
 * Records whether the piercer has signed out for one order: the flag and the order id are bound to
 * the DAO's shared statement, which runs in a transaction.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class SetHasSignedOutPiercerCallable(
    private val orderDao: OrderDao_Impl,
    private val hasSignedOutPiercer: Boolean,
    private val orderId: String
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfSetHasSignedOutPiercer.acquire()
        // The flag is stored as an integer, 1 for true and 0 for false.
        _stmt.bindLong(1, (if (hasSignedOutPiercer) 1 else 0).toLong())
        _stmt.bindString(2, orderId)
        try {
            orderDao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Only after this call does endTransaction commit the update; if
                // executeUpdateDelete throws first, the change is rolled back.
                orderDao.__db.setTransactionSuccessful()
            } finally {
                orderDao.__db.endTransaction()
            }
        } finally {
            orderDao.__preparedStmtOfSetHasSignedOutPiercer.release(_stmt)
        }
    }
}
