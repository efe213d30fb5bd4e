/*
 * Holds the two visibility flags the data-privacy screen renders from.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

data class DataPrivacyUiState(
    val showConnectEmailButton: Boolean,
    val showRouteUserDataPolicy: Boolean,
)
