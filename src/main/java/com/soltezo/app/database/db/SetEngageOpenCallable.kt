/*
 * Sets an order's engage-open flag as a Callable: it binds the flag and the id to the DAO's shared
 * update statement and commits the update in a transaction.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class SetEngageOpenCallable(
    private val orderDao: OrderDao_Impl,
    private val isEngageOpen: Boolean,
    private val orderId: String
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfSetIsEngageOpenOnOrder.acquire()
        // SQLite has no boolean column type, so true binds 1 and false binds 0.
        _stmt.bindLong(1, (if (isEngageOpen) 1 else 0).toLong())
        // The binding order means the statement's first placeholder takes the flag and its second
        // takes the order id.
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
            // This release runs after the transaction ends, whether it succeeded or failed.
            orderDao.__preparedStmtOfSetIsEngageOpenOnOrder.release(_stmt)
        }
    }
}
