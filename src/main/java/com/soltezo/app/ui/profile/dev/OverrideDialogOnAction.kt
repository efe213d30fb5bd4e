/*
 * Works like the off action but passes the fixed value "on" with the flag's type and
 * releaseString.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.MutableState
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType

class OverrideDialogOnAction(
    private val saveOverride: (FeatureFlagType, String, String) -> Unit,
    private val flag: DeveloperFeatureFlag,
    private val releaseString: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Reading the state here picks up edits made after this object was built.
        saveOverride.invoke(flag.type, "on", releaseString.value)
    }
}
