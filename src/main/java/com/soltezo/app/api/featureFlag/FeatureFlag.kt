/*
 * Holds one feature flag's type, properties, status and treatment, and classifies the treatment by
 * checking it against FeatureFlagManager's enabled and disabled server-name sets. Property values
 * can replace a string resource.
 */
package com.soltezo.app.api.featureFlag

import androidx.annotation.StringRes
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.resources.utils.TextResourceOrString
import org.json.JSONObject

data class FeatureFlag(
    val type: FeatureFlagType,
    var properties: JSONObject?,
    var status: FeatureFlagStatus,
    var treatment: String?
) {

    /**
     * Starts with no treatment, so isDisabled is true until one is set.
     */
    constructor(type: FeatureFlagType) : this(type, null, FeatureFlagStatus.DEFAULT, null)

    // Flags whose value starts with DEV_ are developer flags
    val isDev = type.value.startsWith("DEV_")

    val isDisabled: Boolean
        get() {
            // A null or blank treatment counts as disabled without consulting the disabled set.
            if (treatment.isNullOrBlank()) return true
            return FeatureFlagManager.flagDisabledServerNames.contains(treatment)
        }

    /**
     * This is not the negation of isDisabled: a treatment in neither set is neither enabled nor
     * disabled.
     */
    val isEnabled: Boolean
        get() = FeatureFlagManager.flagEnabledServerNames.contains(treatment)

    fun isOffOrControlTreatment() = isDisabled

    /** Used to get specific property string resolution **/
    fun stringFromPropertiesOrDefaultRes(@StringRes resourceId: Int, key: String) = properties
        ?.getOptionalString(key)
        ?.let { TextResourceOrString(string = it) }
        ?: TextResourceOrString(resource = resourceId)
}
