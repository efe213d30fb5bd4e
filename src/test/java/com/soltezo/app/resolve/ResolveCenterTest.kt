package com.soltezo.app.resolve

import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.analytics.events.ScreenViewed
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

/** The resolve center (the program's nav graph holds it; no screen of this version links to it). */
@RunWith(RobolectricTestRunner::class)
class ResolveCenterTest {
    private val item = """"createdOn":"2026-12-01T10:00:00Z","lastDateToFileClaim":null,"claimEligible":true,"price":12.5"""

    private fun openResolveCenter(verify: Boolean = false) = launchMain().also { activity ->
        Backend.server.put("resolve/merchants/m-1/orders/protected", """{"limit":10,"cursor":"","shipments":[],
            "merchant":{"id":"m-1","name":"Mug Shop","imageURL":null,"hasRoutePlus":false,"merchantContacts":[],"merchantSettings":[],"preferredResolution":"refund"},
            "orders":[{"id":"o-1","createdOn":"2026-12-01T10:00:00Z","email":"ana@example.com","orderNumber":"#1001","phoneVerificationRequired":$verify,
              "shippingDetails":null,"instanceItems":[
              {"id":"i-1","orderItemId":"oi-1","issueId":null,"shipmentId":null,"name":"Blue Mug","imageUrl":null,$item},
              {"id":"i-2","orderItemId":"oi-2","issueId":"is-1","shipmentId":null,"name":"Red Mug","imageUrl":null,$item,"updatedOn":"2026-12-02T10:00:00Z",
               "issueStatus":{"issueStatusText":"Claim in review","issueStatusReasonText":"r","issueStatusSummaryText":null,"reasonHeader":"h"}}]}]}""")
        Backend.server.answers["resolve/orders/o-1/preassessment"] =
            """{"preassessmentId":"pa-1","orderId":"o-1","instanceItems":[{"instanceItemId":"i-1","shipmentId":null,"wismoText":"On its way"}]}"""
        Backend.server.put("resolve/merchants/m-1/issues", """{"email":"ana@example.com","issues":[]}""")
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.nav.navigate(R.id.resolveCenterNavGraph, bundleOf("openedFrom" to ScreenViewed.ORDER_DETAILS, "merchantId" to "m-1"))
    }

    @Test
    fun resolveCenterShowsTheMerchantsProtectedOrdersAndClaims() {
        signIn()
        val activity = openResolveCenter()
        val root = activity.window.decorView
        waitUntil(what = "the protected orders") { visibleTexts(root).containsAll(listOf("Blue Mug", "Claim in review")) }
    }

    /** From the resolve center: Blue Mug, where is my package, report an issue, a lost package. */
    private fun selectLost(activity: MainActivity) {
        val root = activity.window.decorView
        tap(root, "Blue Mug")
        tap(root, activity.getString(R.string.where_is_my_package))
        tap(root, activity.getString(R.string.report_an_issue))
        tap(root, activity.getString(R.string.lost))
    }

    /** From the resolve center: Blue Mug, where is my package, report a lost package with details, a refund; the review screen. */
    private fun reviewALostPackageClaim(): MainActivity {
        signIn()
        val activity = openResolveCenter()
        val root = activity.window.decorView
        Backend.server.answers["resolve/v2/web/orders/o-1/remedy_actions"] =
            """{"remedyActions":[{"title":"Refund","description":"To the card","value":"refund","enabled":true}]}"""
        selectLost(activity)
        waitUntil(what = "the details screen") { activity.nav.currentDestination?.id == R.id.addDetailsFragment }
        (findView(root) { it is EditText } as EditText).setText("Never came")
        tap(root, activity.getString(R.string.next))
        tapCompose(root, "Refund")
        waitUntil(what = "the review") { activity.nav.currentDestination?.id == R.id.reviewClaimFragment }
        return activity
    }

    @Test
    fun aLostPackageClaimFiledFromTheResolveCenterReachesTheBackend() {
        val activity = reviewALostPackageClaim()
        val root = activity.window.decorView
        Backend.server.answers["resolve/orders/o-1/claims"] = """{"email":"ana@example.com","instantAssessmentResult":"Open","issueItems":[{"issueId":"is-9",
            "orderItemId":"oi-1","orderId":"o-1","instanceItemId":"i-1","productImageUrl":null,"lastUpdated":"2026-12-03T10:00:00Z",
            "status":{"issueStatusText":"Claim filed","issueStatusReasonText":"r","issueStatusSummaryText":null,"reasonHeader":"h"}}]}"""
        tapCompose(root, activity.getString(R.string.affidavit))
        tap(root, activity.getString(R.string.submit_claim))
        waitUntil(what = "the claim summary") { activity.nav.currentDestination?.id == R.id.claimSummaryFragment }
        val claim = Backend.server.requests.single { it.startsWith("POST resolve/orders/o-1/claims") }
        assertTrue(claim, claim.contains("Never came"))
    }

    @Test
    fun aClaimIsNotSubmittedUntilTheAffidavitIsChecked() {
        val activity = reviewALostPackageClaim()
        val root = activity.window.decorView
        tap(root, activity.getString(R.string.submit_claim))
        waitUntil(what = "the affidavit error") { activity.getString(R.string.affidavit_error) in visibleTexts(root) }
        assertEquals(R.id.reviewClaimFragment, activity.nav.currentDestination?.id)
        assertTrue(Backend.server.requests.none { it.contains("/claims") })
    }

    @Test
    fun aLostPackageClaimNeedingAVerifiedPhoneSendsACodeToTheNumberGiven() {
        signIn()
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.ResolvePhoneVerification, setOf("on", "{}")) }
        waitUntil(what = "the override") { flags.get(FeatureFlagType.ResolvePhoneVerification).isEnabled }
        val activity = openResolveCenter(verify = true)
        val root = activity.window.decorView
        selectLost(activity)
        waitUntil(what = "phone verification") { activity.nav.currentDestination?.id == R.id.phoneVerificationFragment }
        typeCompose(root, activity.getString(R.string.phone_number), "2025550123")
        tap(root, activity.getString(R.string.text))
        waitUntil(what = "the code request") { Backend.server.requests.any { it.startsWith("POST ") && "issues/o-1/phone " in it && "5550123" in it } }
    }
}
