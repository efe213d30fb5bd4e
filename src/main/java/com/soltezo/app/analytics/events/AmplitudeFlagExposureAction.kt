/*
 * Builds flag-exposure analytics properties and holds an action that reports an unknown Yahoo
 * email to the provider landing view model. The flag key is always sent, while the variant and
 * experiment key are sent only when non-null.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.emailConnection.providerLanding.ProviderLandingFragment

class AmplitudeFlagExposureAction(
    private val flagExposure: TrackEvent.AmplitudeFlagExposure
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("flag_key", flagExposure.flagKey)

            flagExposure.variant?.let {
                put("variant", it)
            }

            flagExposure.experimentKey?.let {
                put("experiment_key", it)
            }
        }
    }
}

class ProviderLandingUnknownYahooEmailAction(
    private val fragment: ProviderLandingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.determineConnectionSuccessfulDirection("UNKNOWN_YAHOO_OAUTH_EMAIL")
    }
}
