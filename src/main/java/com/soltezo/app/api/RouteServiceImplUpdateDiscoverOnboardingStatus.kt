/*
 * Sends a Discover onboarding status to routeAppService. The request carries the status's value,
 * not the status object itself.
 */
package com.soltezo.app.api

import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.model.DiscoverOnboardingStatusRequest

suspend fun RouteServiceImpl.updateDiscoverOnboardingStatus(status: DiscoverOnboardingStatus) {
    routeAppService.updateDiscoverOnboardingStatus(false, DiscoverOnboardingStatusRequest(status.value), "1")
}
