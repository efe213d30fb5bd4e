/*
 * Submits discover onboarding choices with a false flag and "1"; the block body drops the result,
 * so callers see only completion or an exception.
 */
package com.soltezo.app.api

import com.soltezo.app.model.DiscoverOnboardingChoices

suspend fun RouteServiceImpl.submitDiscoverOnboardingChoicesCall(
    choices: DiscoverOnboardingChoices
) {
    routeAppService.submitDiscoverOnboardingChoices(
        false,
        choices,
        "1"
    )
}
