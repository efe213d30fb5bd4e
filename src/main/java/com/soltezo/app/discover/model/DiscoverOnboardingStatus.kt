/*
 * Lists the onboarding states that Moshi reads from and writes to JSON, each under the lowercase
 * name in its @Json annotation.
 */
package com.soltezo.app.discover.model

import com.squareup.moshi.Json

enum class DiscoverOnboardingStatus {
    @Json(name = "default")
    DEFAULT,

    @Json(name = "requested_early_access")
    REQUESTED_EARLY_ACCESS,

    @Json(name = "discover_enabled")
    DISCOVER_ENABLED,

    @Json(name = "onboarding_started")
    ONBOARDING_STARTED,

    @Json(name = "")
    UNKNOWN
}
