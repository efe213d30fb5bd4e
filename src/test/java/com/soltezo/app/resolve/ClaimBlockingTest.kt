package com.soltezo.app.resolve

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The claim-blocking questions, for an item the backend found no tracking for (the claim-blocking flag on, its no-tracking flow enabled). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the resolve center's list composes only the rows on screen
class ClaimBlockingTest {
    /** Resolve center, Blue Mug, hang tight's more information, the package did not arrive, a tracking number is at hand. */
    private fun enterTrackingNumber(): MainActivity {
        signIn()
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.FeatureClaimBlocking, setOf("on", """{"no_tracking_enabled":true}""")) }
        waitUntil(what = "the override") { !flags.get(FeatureFlagType.FeatureClaimBlocking).isOffOrControlTreatment() }
        Backend.server.put("resolve/merchants/m-1/orders/protected", """{"limit":10,"cursor":"","shipments":[],
            "merchant":{"id":"m-1","name":"Mug Shop","imageURL":null,"hasRoutePlus":false,"merchantContacts":[],"merchantSettings":[],"preferredResolution":"refund"},
            "orders":[{"id":"o-1","createdOn":"2026-12-01T10:00:00Z","email":"ana@example.com","orderNumber":"#1001","phoneVerificationRequired":false,
              "shippingDetails":null,"preAssessmentId":"pa-1","claims":[],"instanceItems":[{"id":"i-1","orderItemId":"oi-1","shipmentId":null,"name":"Blue Mug",
              "imageUrl":null,"shouldDisplay":true,"wismoSummaryText":"No tracking yet","preassessmentResult":"no_tracking","price":12.5}]}]}""")
        Backend.server.put("resolve/merchants/m-1/issues", """{"email":"ana@example.com","issues":[]}""")
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.nav.navigate(R.id.resolveCenterNavGraph, bundleOf("openedFrom" to ScreenViewed.ORDER_DETAILS, "merchantId" to "m-1"))
        val root = activity.window.decorView
        tapCompose(root, "Blue Mug")
        tapCompose(root, activity.getString(R.string.claim_deflection_additional_information))
        tapCompose(root, activity.getString(R.string.did_you_package_arrive_negative_option))
        tapCompose(root, activity.getString(R.string.do_you_have_tracking_number_positive_option))
        waitUntil(what = "enter tracking number") { activity.nav.currentDestination?.id == R.id.enterTrackingNumberFragment }
        return activity
    }

    /** An order number given as the tracking number is refused (the code's check); a carrier's number leads on to the claim. */
    @Test
    fun aTrackingNumberGivenForAPackageThatDidNotArriveLeadsToTheClaim() {
        val activity = enterTrackingNumber()
        val root = activity.window.decorView
        val label = activity.getString(R.string.enter_tracking_number_tracking_label)
        typeCompose(root, label, "RT1234567890ABCDE")
        waitUntil(what = "the error") { composeShows(root, activity.getString(R.string.invalid_tracking_number)) }
        assertEquals(R.id.enterTrackingNumberFragment, activity.nav.currentDestination?.id)
        typeCompose(root, label, "1Z999AA10123456784")
        tapCompose(root, activity.getString(R.string.continue_button))
        waitUntil(what = "the claim's shipping issue") { activity.nav.currentDestination?.id == R.id.shippingIssueFragment }
    }
}
