/*
 * Saves an override for the flag's type from the two typed texts rather than a fixed value.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.MutableState
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType

class OverrideDialogSaveAction(
    private val saveOverride: (FeatureFlagType, String, String) -> Unit,
    private val flag: DeveloperFeatureFlag,
    private val profileString: MutableState<String>,
    private val releaseString: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Both states are read when the action runs, so the latest edits are saved.
        saveOverride.invoke(flag.type, profileString.value, releaseString.value)
    }
}
