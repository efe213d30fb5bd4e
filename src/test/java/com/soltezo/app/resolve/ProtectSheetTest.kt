package com.soltezo.app.resolve

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.database.inject.DatabaseModule
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.protect.StripeWebFragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The protect sheet, from an order summary's protect banner: an order bought within two days that the app marks eligible.

private fun order(bought: Instant) = ORDER.replace("2026-12-10T10:00:00Z", bought.toString())
    .replace("\"merchantId\"", "\"eligibleForAppProtect\":true,\"merchantId\"").let { """{"orders":[$it],"merchants":{"m-1":$MERCHANT}}""" }

/** Opens the order summary of an eligible order; the backend then holds the order as [onTap] leaves it; taps the banner. */
private fun tapTheBanner(onTap: () -> Unit = {}): MainActivity {
    signIn()
    Backend.server.put("orders/o-1", order(Instant.now()))
    val activity = launchMain("route://orderHistory/orders/o-1")
    waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
    val banner = activity.getString(R.string.protect_order_for_amount)
    waitUntil(what = "the protect banner") { banner in visibleTexts(activity.window.decorView) }
    onTap()
    tapCompose(activity.window.decorView, banner)
    waitUntil(what = "the protect sheet") { activity.nav.currentDestination?.id == R.id.protectBottomSheet }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class ProtectSheetTest {
    @Test
    fun anEligibleOrdersBannerOpensTheProtectSheetForIt() {
        val activity = tapTheBanner()
        val sheet = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.last()
        waitUntil(what = "the order in the sheet") {
            visibleTexts(sheet.requireView()).containsAll(listOf("Acme Shoes", activity.getString(R.string.choose_protection_amount)))
        }
    }

    @Test
    fun anOrderPastItsProtectWindowWhenTheSheetLoadsIsRefused() {
        val activity = tapTheBanner { Backend.server.put("orders/o-1", order(Instant.now().minus(Duration.ofDays(3)))) }
        val title = activity.getString(R.string.order_no_longer_eligible_popup_title)
        waitUntil(what = "the no-longer-eligible popup") { ShadowDialog.getLatestDialog()?.let { title in visibleTexts(it.window!!.decorView) } == true }
    }

    @Test
    fun payingForAChosenTierOpensItsCheckoutAndOnlyTheCheckoutsSuccessProtectsTheOrder() {
        val activity = tapTheBanner()
        val sheet = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.last()
        waitUntil(what = "the tiers") { visibleTexts(sheet.requireView()).containsAll(listOf("$100", "$250", "$500")) }
        tapText(sheet.requireView(), "$250")
        waitUntil(what = "Pay showing the chosen premium") { visibleTexts(sheet.requireView()).count { it == "$5" } == 2 }
        tapText(sheet.requireView(), "$5")
        waitUntil(what = "the checkout") { activity.nav.currentDestination?.id == R.id.stripeWebFragment }
        val checkout = activity.currentFragment as StripeWebFragment
        val web = findView(checkout.requireView()) { it is WebView } as WebView
        assertEquals("https://buy.stripe.com/test_fZecQQcQAe780y46oo?client_reference_id=o-1&prefilled_email=ana%40example.com", shadowOf(web).lastLoadedUrl)
        val db = DatabaseModule().provideDB(activity)
        assertNull("no purchase before the checkout's success", runBlocking { db.orderDao().getOrder("o-1") }!!.postPurchaseProtectRecord)
        // Stripe's own page would redirect here once paid.
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.com/protect-order-complete/src-1", null)
        val title = activity.getString(R.string.order_is_protected_title)
        waitUntil(what = "the confirmation") { ShadowDialog.getLatestDialog()?.let { title in visibleTexts(it.window!!.decorView) } == true }
        val record = runBlocking { db.orderDao().getOrder("o-1") }!!.postPurchaseProtectRecord!!
        assertEquals("250 src-1", "${record.coverageAmount} ${record.sourceId}")
    }
}
