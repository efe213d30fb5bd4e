package com.soltezo.app.ui.onboarding

import javax.inject.Inject

/**
 * Decides on the Google Education screen based on the user's treatment.
 */
class DecideGoogleEducationScreenUseCase @Inject constructor(
    private val googleEducationFlagTreatment: GoogleEducationFlagUseCase,
)
