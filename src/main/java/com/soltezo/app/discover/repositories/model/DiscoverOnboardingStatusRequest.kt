/*
 * Request body carrying one required, non-null onboarding status for Moshi to serialize.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscoverOnboardingStatusRequest(
    val status: DiscoverOnboardingStatus,
)
