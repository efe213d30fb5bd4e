package com.soltezo.app.api

import com.soltezo.app.model.DiscoverOnboardingStatus
import com.soltezo.app.model.request.DiscoverOnboardingStatusRequest

suspend fun RouteServiceImpl.updateDiscoverOnboardingStatus(status: DiscoverOnboardingStatus) {
    // Only status.value is sent; the block body discards the call's result.
    routeAppService.updateDiscoverOnboardingStatus(false, DiscoverOnboardingStatusRequest(status.value), "1")
}
