/*
 * Holds a no-argument function chosen by classId. With 0 it sets FLAG_SECURE on the MainActivity
 * window, which blocks screenshots and display on non-secure screens. With any other id it builds
 * the analytics property map for a MerchantPromoContentViewed event.
 */
package com.soltezo.app.ui

import android.view.WindowManager
import com.soltezo.app.analytics.events.TrackEvent

internal class MainActivityLambda6(
    private val classId: Int,
    private val target: Any?
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                (target as MainActivity).window.addFlags(
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                return Unit
            }

            else -> {
                // Both values are read from the same cast target, under the keys Merchant and
                // MerchantId.
                return mapOf(
                    "Merchant" to (target as TrackEvent.MerchantPromoContentViewed).merchant,
                    "MerchantId" to target.merchantID
                )
            }
        }
    }
}
