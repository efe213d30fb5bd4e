package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.R

/**
 * Lazy list item showing the automation checkmark row with its explainer text.
 */
val automationInfoItem: @Composable LazyItemScope.() -> Unit = {
    CheckmarkAndInfo(
        textRes = R.string.automation,
        descriptionRes = R.string.tracking_automation_explainer
    )
}
