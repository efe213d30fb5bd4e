/*
 * Stores shipping details on one order as a JSON string: the details are serialized, bound with
 * the order id to the DAO's shared statement and written in a transaction.
 */
package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.tracker.model.order.ShippingDetails

import java.util.concurrent.Callable

class SetPiercedShippingDetailsCallable(
    private val orderDao: OrderDao_Impl,
    private val details: ShippingDetails,
    private val orderId: String
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = orderDao.__preparedStmtOfSetPiercedShippingDetails.acquire()
        // The details are converted before the transaction opens, so the column receives the
        // adapter's JSON text, not an object.
        val _tmp: String = DatabaseConverters.shippingDetailsAdapter.toJson(details)
        _stmt.bindString(1, _tmp)
        // The order id takes the second placeholder, after the JSON in the first.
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
            // The statement is returned here even if serialization or the update fails.
            orderDao.__preparedStmtOfSetPiercedShippingDetails.release(_stmt)
        }
    }
}
