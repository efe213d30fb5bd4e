/*
 * Clears the whole order table as a Callable: it borrows the DAO's shared delete-all statement,
 * runs it inside a transaction, and always hands the statement back.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

class DeleteAllOrdersCallable(
    private val orderDao: OrderDao_Impl
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfDeleteAll.acquire()
        try {
            orderDao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                orderDao.__db.setTransactionSuccessful()
            } finally {
                orderDao.__db.endTransaction()
            }
        } finally {
            orderDao.__preparedStmtOfDeleteAll.release(_stmt)
        }
    }
}
