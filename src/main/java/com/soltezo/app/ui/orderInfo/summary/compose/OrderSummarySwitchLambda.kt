/*
 * Returns Unit when classId is 0 and, for any other value, a fixed two-entry map of screen_name
 * and screen_type.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

internal class OrderSummarySwitchLambda(
    private val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (classId) {
            0 -> Unit
            else ->
                mapOf(
                    "screen_name" to "Pizza Tracker",
                    "screen_type" to "Drawer",
                )
        }
}
