package com.soltezo.app.deeplinks

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.MainActivityViewModel
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Web/app URLs reaching the app are parsed by AppActionFactory and routed by DeepLinkManager to MainActivity's screens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {
    /** The DeepLinkManager of the DI graph, as MainActivity's view model holds it. */
    private val MainActivity.links: DeepLinkManager
        get() = MainActivityViewModel::class.java.getDeclaredField("deepLinkManager").apply { isAccessible = true }.get(viewModel) as DeepLinkManager

    private fun MainActivity.arg(name: String) = nav.currentBackStackEntry?.arguments?.get(name)?.toString()

    @Test
    fun signedInUrlsOpenTheirScreensAndAMalformedOneTheMap() {
        signIn()
        Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.links.handleInAppMessageDeepLink("https://app.example/discover/feed/summer")
        waitUntil(what = "the feed") { activity.nav.currentDestination?.id == R.id.discoverFeedFragment && activity.arg("feedSearchString") == "summer" }
        activity.links.handleInAppMessageDeepLink("https://app.example/settings")
        waitUntil(what = "the settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        activity.links.handleInAppMessageDeepLink("https://app.example/orders/o-1")
        waitUntil(what = "the order") { activity.nav.currentDestination?.id == R.id.orderSummaryComposeFragment && activity.arg("orderId") == "o-1" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "back to the settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        activity.links.handleInAppMessageDeepLink("::not a url::")
        waitUntil(what = "the map for a malformed url") { activity.nav.inGraph(R.id.mapNavGraph) }
    }

    @Test
    fun signedOutAWebLinkOpensWelcomeVerifyEmailIsRoutedAndOthersDeferred() {
        val activity = launchMain("https://app.example/orders/o-17")
        waitUntil(what = "welcome") { activity.nav.inGraph(R.id.onboardingNavGraph) }
        activity.links.handleInAppMessageDeepLink("https://app.example/orders/o-17")
        waitUntil(what = "the order kept for later") { (activity.links.deferredDeeplink as? OrderDetails)?.orderIdentifier == "o-17" }
        activity.links.handleInAppMessageDeepLink("https://app.example/app/verifyemail?code=c1&eid=e1")
        waitUntil(what = "sign-up email verification") {
            activity.nav.currentDestination?.id == R.id.emailVerificationFragment &&
                activity.arg("deeplinkVerificationCode") == "c1" && activity.arg("deeplinkEmailId") == "e1"
        }
        assertTrue(activity.nav.inGraph(R.id.onboardingNavGraph))
    }

    @Test
    fun aQrCodePoweredByLinkWithoutFlowInfoOpensTheProductDialog() {
        val action = AppActionFactory().create("https://app.example/powered_by_route?source=qrcode&mobile_endpoint=e-1&variant_url=v-1&product_id=p-1", null)
        assertEquals("p-1", (action as OpenPoweredByRouteDialog).productId)
    }
}
