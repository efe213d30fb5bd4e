/*
 * Implements the payment sheet's intent-creation callback as a singleton. Each request logs a
 * debug line and returns a failure result carrying a message-less exception, so no intent is
 * created from the chosen payment method.
 */
package com.soltezo.app.ui

import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import timber.log.Timber

object MainActivityCreateIntentCallback : CreateIntentCallback {
    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean,
    ): CreateIntentResult {
        Timber.d("intent callback")
        return CreateIntentResult.Failure(Exception())
    }
}
