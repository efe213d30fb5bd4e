/*
 * Pairs a flag's server treatment with an optional local override; any non-null override, even an
 * empty one, counts as overridden.
 */
package com.soltezo.app.api.featureFlag

data class DeveloperFeatureFlag(
    val type: FeatureFlagType,
    val serverTreatment: String?,
    val overrideTreatment: String?,
    val properties: String?
) {
    val isOverridden: Boolean get() = overrideTreatment != null
}
