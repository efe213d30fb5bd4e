/*
 * Reads and sets an order's rated flag in the local database, inside a non-cancellable context so
 * a started query finishes even if the caller is cancelled.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.database.db.AppDatabase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OrderRatedRepository @Inject constructor(
    val db: AppDatabase,
    val dispatchers: CoroutineDispatchProvider
) {
    suspend fun isOrderAlreadyRated(orderId: String): Boolean = withContext(NonCancellable) {
        // A missing order row or inner order yields false.
        db.orderDao().getOrder(orderId)?.order?.isRated ?: false
    }

    suspend fun handleOrderRatingSubmitted(orderId: String) = withContext(NonCancellable) {
        // Blank ids skip the write entirely.
        if (orderId.isNotBlank()) {
            db.orderDao().rateOrder(orderId)
        }
    }
}
