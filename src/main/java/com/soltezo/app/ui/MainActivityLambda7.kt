/*
 * Mirrors the secure-window setter. With classId 0 it clears FLAG_SECURE from the MainActivity
 * window again. With any other id it builds a tagName and viewedFrom property map from a
 * MerchantTagViewed event.
 */
package com.soltezo.app.ui

import android.view.WindowManager
import com.soltezo.app.analytics.events.TrackEvent

internal class MainActivityLambda7(
    private val classId: Int,
    private val target: Any?
) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                (target as MainActivity).window.clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                return Unit
            }

            else -> {
                // viewedFrom is sent as its value property rather than as the object itself.
                return mapOf(
                    "tagName" to (target as TrackEvent.MerchantTagViewed).tagName,
                    "viewedFrom" to target.viewedFrom.value
                )
            }
        }
    }
}
