package com.soltezo.app.shake

import com.soltezo.app.launchMain
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.internal.ServiceRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's network interceptor in the app's HTTP client: the app's calls to the backend are recorded with their outcome. */
@RunWith(RobolectricTestRunner::class)
class ShakeNetworkTest {
    @Test
    fun theAppsCallsToTheBackendAreRecordedWithTheirOutcome() {
        enableSdk()
        signIn()
        val recorded = ServiceRegistry.getNetworkTracker()!!.networkRequests
        waitUntil(what = "the sign-in call") { recorded.any { it.method == "GET" && it.url.orEmpty().endsWith("/v1/customers/info") && it.statusCode == "200" } }
        // What the stand-in holds nothing for is answered 404, and recorded so.
        launchMain()
        waitUntil(what = "a failed call") { recorded.any { it.url.orEmpty().endsWith("/v1/discover/onboarding") && it.statusCode == "404" } }
    }
}
