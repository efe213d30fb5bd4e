package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * Automation checkmark row; unlike the security and privacy rows, it sets a 38 dp content start
 * padding.
 */
val lambda3: @Composable LazyItemScope.() -> Unit = {
    CheckmarkAndInfo(
        title = R.string.automation,
        explainerRes = R.string.tracking_automation_explainer,
        contentStartPadding = 38.dp
    )
}
