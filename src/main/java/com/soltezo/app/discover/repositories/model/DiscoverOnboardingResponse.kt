/*
 * Data class wrapping one required onboarding status, parsed through a Moshi-generated adapter.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverOnboardingResponse(
    val status: DiscoverOnboardingStatus,
)
