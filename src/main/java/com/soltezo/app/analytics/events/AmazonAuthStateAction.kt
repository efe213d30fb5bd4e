/*
 * Holds two unrelated callables. One turns an Amazon auth-state event into analytics properties,
 * and the other closes the incorrect-info report flow after feedback is sent. The property map
 * always carries "state" and adds each optional field only when it is non-null.
 */
package com.soltezo.app.analytics.events

import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoFragment

class AmazonAuthStateAction(
    private val state: TrackEvent.AmazonAuthState
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            if (state.isConnected) {
                put("state", "Connected")
            } else {
                put("state", "Not Connected")
            }
            // Each optional field below is skipped when null, so the map ranges from one to six
            // entries.
            state.operation?.let {
                put("operation", it.value)
            }
            state.source?.let {
                put("source", it.value)
            }
            state.reason?.let {
                put("reason", it.value)
            }
            state.details?.let {
                put("details", it)
            }
            state.minutesConnected?.let {
                put("minutes", it.toString())
            }
        }
    }
}

/**
 * Thanks the user for the feedback and leaves the report flow.
 */
class ReportIncorrectInfoFeedbackSentAction(
    private val fragment: ReportIncorrectInfoFragment
) : () -> Unit {

    override fun invoke() {
        val string = fragment.getString(R.string.thanks_for_you_feedback)
        fragment.requireContext().toast(string)
        // Popping inclusively removes the report nav graph itself, not only the screens above it.
        fragment.findNavController().popBackStack(R.id.orderReportInfoNavGraph, true)
    }
}
