/*
 * Runs one of two actions picked by kind: 0 tests an account entry for a visible trailing control,
 * and any other value pops the fragment's back stack.
 */
package com.soltezo.app.profile.accounts

import androidx.navigation.fragment.findNavController

import com.soltezo.app.R
import com.soltezo.app.ui.orderInfo.feedback.FeedbackShipmentSelectFragment

class ConnectedAccountsListSwitchLambda(
    private val kind: Int,
    private val value: Any?
) : () -> Any {
    override fun invoke(): Any = when(kind){
        0 -> {
            // Since && binds tighter than ||, delete mode counts only for a deletable entry with
            // no operation running.
            val entry = value as AccountEntry
            // Whether the entry shows any trailing control
            entry.showConnectButton ||
                entry.showInfoButton ||
                entry.isInDeleteMode && entry.isDeletable && !entry.isPerformingOperation ||
                entry.showProgressBar
        }
        else -> {
            (value as FeedbackShipmentSelectFragment)
                .findNavController()
                .popBackStack(R.id.orderReportInfoNavGraph, true)
            Unit
        }
    }

}
