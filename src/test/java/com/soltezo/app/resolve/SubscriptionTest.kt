package com.soltezo.app.resolve

import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The subscription upsell (a painted-door test the subscription flag's properties describe), from an order summary's badge.

/** With the flag on ([showPayment] as its properties say), the order's summary, its badge tapped: the subscription details. */
private fun openDetails(showPayment: Boolean): MainActivity {
    signIn()
    val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
    val info = """{"detailPageObject":{"isBlueTheme":true,"header":"Every order covered","button":"Count me in","isIcons":true,
        "items":[{"title":"Lost packages replaced","desc":"Any order","icon":"protect"}]},
        "badgeObject":{"isBlueTheme":true,"title":"Cover every order","buttonText":"See how"},
        "analytics":{"subscriptionPrice":5,"testRound":"r1","subscriptionCommitLength":"month","freeTrialDays":7},
        "showPayment":$showPayment,"paymentScreenObject":{"boldedText":"Seven days free","buttonSubtext":"Then monthly"}}"""
    runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.ExperimentSubscriptionPaintedDoor, setOf("on", info)) }
    waitUntil(what = "the override") { flags.get(FeatureFlagType.ExperimentSubscriptionPaintedDoor).isEnabled }
    Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
    val activity = launchMain("route://orderHistory/orders/o-1")
    val root = activity.window.decorView
    tapCompose(root, "Cover every order")
    waitUntil(what = "the subscription details") { visibleTexts(root).containsAll(listOf("Every order covered", "Lost packages replaced")) }
    tapCompose(root, "Count me in")
    return activity
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the order summary composes only the rows on screen
class SubscriptionTest {
    /** Without payment, the wait list; closing it leads back to the order's summary, its badge gone. */
    @Test
    fun joiningTheWaitListShowsItThenTheOrder() {
        val activity = openDetails(showPayment = false)
        val root = activity.window.decorView
        waitUntil(what = "the wait list") { activity.getString(R.string.wait_list_summary) in visibleTexts(root) }
        tapCompose(root, activity.getString(R.string.close))
        waitUntil(what = "the order summary without the badge") {
            activity.nav.inGraph(R.id.orderSummaryNavGraph) && visibleTexts(root).let { "Acme Shoes" in it && "Cover every order" !in it }
        }
    }

    /** With payment, the payment sheet shows what the flag says; nothing is paid. */
    @Test
    fun thePaymentSheetShowsTheOffer() {
        val activity = openDetails(showPayment = true)
        waitUntil(what = "the payment sheet") { activity.nav.currentDestination?.id == R.id.subscriptionPaymentBottomSheet }
        val sheet = activity.navHost.childFragmentManager.fragments.last()
        waitUntil(what = "the offer") { sheet.view?.let { composeShows(it, "Seven days free") } == true }
    }
}
