/*
 * Pairs a sign-in call-to-action property builder, which sends only the CTA location's value, with
 * an action that clears the option disabling on the report screen.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoFragment

class AmazonSignInCTAAction(
    private val ctaEvent: TrackEvent.AmazonSignInCTA
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("location", ctaEvent.location.value)
        }
    }
}

class ReportIncorrectInfoResetOptionsAction(
    private val fragment: ReportIncorrectInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.swapDisableOtherOptions(null)
    }
}
