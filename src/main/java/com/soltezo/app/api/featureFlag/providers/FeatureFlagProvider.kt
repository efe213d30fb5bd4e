package com.soltezo.app.api.featureFlag.providers

import com.soltezo.app.api.featureFlag.FeatureFlag

/**
 * Each treatment entry is keyed by flag name and pairs a treatment string with its config map.
 */
interface FeatureFlagProvider {
    fun initialize()

    fun flush()

    /** Events a provider can report */
    enum class ProviderEvent {
        // These are event kinds only and carry no data.
        CACHE,
        READY,
        UPDATE
    }

    /** Takes a feature flag and updates its config and treatment */
    fun refreshFeatureFlag(featureFlag: FeatureFlag)

    /** Any user information known to the provider */
    var userAttributes: Map<String, Any>

    /** Unique key for user data. */
    val userId: String

    /** LinkedHashMap of Feature Flags with treatment and config */
    val allTreatmentsWithConfig: Map<String, Map<String, String?>>

    val providerType: FlagProviderType

    var clientEventListener: ((ProviderEvent) -> Unit)?

    fun setUserId(userId: String)
}
