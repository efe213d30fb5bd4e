/*
 * Holds one of two behaviours, chosen by classId. With 0, the input is a download percentage that
 * drives the in-app update snackbar on a MainActivity. With any other id, the input is a String
 * that navigates an OrderSummaryComposeFragment into the protect graph. The target must match the
 * branch, or its cast throws.
 */
package com.soltezo.app.ui

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragment

internal class MainActivityLambda4(
    private val classId: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                value as Double?
                if (value != null) {
                    // toInt truncates, so 99.7 shows as 99, and 100.0 up to just below 101.0 all
                    // count as 100.
                    val currentProgress = value.toInt()
                    val progressUpdateMsg = (target as MainActivity).getString(
                        R.string.downloading_update, *arrayOf<Any>(currentProgress)
                    )!!
                    // At 100 the activity's completion snackbar takes over, and the percentage
                    // text is not updated.
                    if (currentProgress == 100) {
                        target.popupSnackbarForCompleteUpdate()
                    } else if (target.appUpdatePercentageSnackbar == null) {
                        target.appUpdatePercentageSnackbar = Snackbar.make(
                            target.binding.root, progressUpdateMsg, Snackbar.LENGTH_INDEFINITE
                        )
                        target.appUpdatePercentageSnackbar!!.show()
                    } else {
                        // Later values rewrite the message in place by treating the snackbar
                        // view's first child as a SnackbarContentLayout, so this depends on that
                        // view structure.
                        val view = target.appUpdatePercentageSnackbar!!.view
                        ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
                            .text = progressUpdateMsg
                    }
                }
                return Unit
            }

            else -> {
                value as String
                // The string is used only when the fragment arguments enable internal navigation,
                // and otherwise it is ignored.
                if ((target as OrderSummaryComposeFragment).args.isInternalNavigationEnabled) {
                    target.findNavController().navigateSafe(
                        ProtectNavGraphDirections.toProtectNavGraph(value)
                    )
                }
                return Unit
            }
        }
    }
}
