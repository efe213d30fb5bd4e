/*
 * Supplies a lazy list item lambda that renders CheckmarkAndInfo with the privacy title and its
 * tracking explainer text.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.R

val privacyInfoItem: @Composable LazyItemScope.() -> Unit = {
    CheckmarkAndInfo(
        textRes = R.string.privacy,
        descriptionRes = R.string.tracking_privacy_explainer
    )
}
