/*
 * Deletes one order by id as a Callable: it binds orderId to the DAO's shared delete statement,
 * runs it in a transaction, then releases the statement.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class DeleteOrderCallable(
    private val orderDao: OrderDao_Impl,
    private val orderId: String
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfDelete.acquire()
        // SQLite parameters start at 1, so orderId fills the statement's only placeholder.
        _stmt.bindString(1, orderId)
        try {
            orderDao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marking success is what lets endTransaction commit; without it the delete is
                // rolled back.
                orderDao.__db.setTransactionSuccessful()
            } finally {
                orderDao.__db.endTransaction()
            }
        } finally {
            orderDao.__preparedStmtOfDelete.release(_stmt)
        }
    }
}
