/*
 * Immutable snapshot of the provider landing screen: the email address and provider, which
 * controls are shown, and optional content for the skip popup.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.onboarding.SkipConnectionPopupData

data class ProviderLandingUiState(
    val emailAddress: String,
    val emailProvider: EmailProvider,
    val providerPickerAvailable: Boolean,
    val showLoadingSpinner: Boolean,
    val showSkipConfirmationDialog: Boolean,
    val skipPopupData: SkipConnectionPopupData?,
)
