package com.soltezo.app.api.featureFlag

/**
 * Describes the status of a feature flag
 **/
enum class FeatureFlagStatus {
    VALID,
    CACHED,
    DEFAULT
}
