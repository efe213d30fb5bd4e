/*
 * Immutable screen state whose defaults describe a loading page with the automatic option
 * highlighted, no dialogs or policy shown and no skip popup data.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import com.soltezo.app.ui.onboarding.SkipConnectionPopupData

data class EmailEducationUiState(
    val pageState: EmailEducationPageType = EmailEducationPageType.LOADING,
    val showRouteUserDataPolicy: Boolean = false,
    val isAutomaticOptionHighlighted: Boolean = true,
    val showSkipConfirmationDialog: Boolean = false,
    val skipPopupData: SkipConnectionPopupData? = null
)
