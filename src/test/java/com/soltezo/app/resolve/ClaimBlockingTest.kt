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
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The claim-blocking questions, for an item the backend found no tracking for (the claim-blocking flag on, its no-tracking flow enabled). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the resolve center's list composes only the rows on screen
class ClaimBlockingTest {
    /** Resolve center, Blue Mug, then the texts [taps] (hang tight's more information first). */
    private fun answer(vararg taps: Int): MainActivity {
        signIn()
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.FeatureClaimBlocking, setOf("on", """{"no_tracking_enabled":true}""")) }
        waitUntil(what = "the override") { !flags.get(FeatureFlagType.FeatureClaimBlocking).isOffOrControlTreatment() }
        Backend.server.put("resolve/merchants/m-1/orders/protected", """{"limit":10,"cursor":"","shipments":[],
            "merchant":{"id":"m-1","name":"Mug Shop","imageURL":null,"hasRoutePlus":false,"merchantContacts":[{"id":"c-1","type":"support","email":"help@mug.test","phone":null,"websiteUrl":null}],"merchantSettings":[],"preferredResolution":"refund"},
            "orders":[{"id":"o-1","createdOn":"2026-12-01T10:00:00Z","email":"ana@example.com","orderNumber":"#1001","phoneVerificationRequired":false,
              "shippingDetails":null,"preAssessmentId":"pa-1","claims":[],"instanceItems":[{"id":"i-1","orderItemId":"oi-1","shipmentId":null,"name":"Blue Mug",
              "imageUrl":null,"shouldDisplay":true,"wismoSummaryText":"No tracking yet","preassessmentResult":"no_tracking","price":12.5}]}]}""")
        Backend.server.put("resolve/merchants/m-1/issues", """{"email":"ana@example.com","issues":[]}""")
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.nav.navigate(R.id.resolveCenterNavGraph, bundleOf("openedFrom" to ScreenViewed.ORDER_DETAILS, "merchantId" to "m-1"))
        val root = activity.window.decorView
        tapCompose(root, "Blue Mug")
        taps.forEach { tapCompose(root, activity.getString(it)) }
        return activity
    }

    /** The package did not arrive; whether a tracking number is at hand. */
    private fun answerTrackingNumber(option: Int) =
        answer(R.string.claim_deflection_additional_information, R.string.did_you_package_arrive_negative_option, option)

    private fun enterTrackingNumber() = answerTrackingNumber(R.string.do_you_have_tracking_number_positive_option).also { activity ->
        waitUntil(what = "enter tracking number") { activity.nav.currentDestination?.id == R.id.enterTrackingNumberFragment }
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

    /** Without a tracking number, help is on the way: its description names the merchant and holds the help center's link. */
    @Test
    fun noTrackingNumberShowsHelpIsOnTheWayWithItsLink() {
        val activity = answerTrackingNumber(R.string.do_you_have_tracking_number_negative_option)
        val root = activity.window.decorView
        waitUntil(what = "help is on the way") { composeShows(root, activity.getString(R.string.help_is_on_the_way_title_no_tracking)) }
        val description = activity.getString(R.string.help_is_on_the_way_description_no_tracking, "Mug Shop", "Mug Shop", "Mug Shop")
        waitUntil(what = "the description") { composeShows(root, description) }
        assertTrue(activity.getString(R.string.help_is_on_the_way_description_link) in description)
    }

    /** The package arrived with another issue: the e-mail draft for the merchant names their support address. */
    @Test
    fun anotherIssueLeadsToTheEmailForTheMerchant() {
        val activity = answer(R.string.claim_deflection_additional_information, R.string.did_you_package_arrive_positive_option,
            R.string.how_can_we_help_other_issue_option, R.string.contact_merchant_send_email_button)
        waitUntil(what = "the e-mail draft's info") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { visibleTexts(it) }.orEmpty()
            .contains(activity.getString(R.string.route_put_together_an_email_claim_deflection_version, "help@mug.test")) }
    }
}
