package com.soltezo.app.resolve

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.inject.ApiModule
import com.soltezo.app.currentFragment
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.resolve.model.ProtectedShipment
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.resolve.issueSummary.ClaimSummaryPageState
import com.soltezo.app.ui.resolve.issueSummary.ClaimSummaryViewModel
import com.soltezo.app.ui.resolve.web.ResolveFragmentWebInterface
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// The resolve center and filing a claim from it. The lists compose only the rows on screen, hence the tall screen.
private val item = """"createdOn":"2026-12-01T10:00:00Z","lastDateToFileClaim":null,"claimEligible":true,"price":12.5"""

/** [orderId] opens the resolve center on that order (its items to select); [redMugClaimed] false leaves Red Mug without a claim; [shipments] the merchant's shipments. */
private fun openResolveCenter(verify: Boolean = false, orderId: String = "", redMugClaimed: Boolean = true, shipments: String = "") = launchMain().also { activity ->
    Backend.server.put("resolve/merchants/m-1/orders/protected", """{"limit":10,"cursor":"","shipments":[$shipments],
        "merchant":{"id":"m-1","name":"Mug Shop","imageURL":null,"hasRoutePlus":false,"merchantContacts":[],"merchantSettings":[],"preferredResolution":"refund"},
        "orders":[{"id":"o-1","createdOn":"2026-12-01T10:00:00Z","email":"ana@example.com","orderNumber":"#1001","phoneVerificationRequired":$verify,
          "shippingDetails":null,"instanceItems":[
          {"id":"i-1","orderItemId":"oi-1","issueId":null,"shipmentId":null,"name":"Blue Mug","imageUrl":null,$item},
          {"id":"i-2","orderItemId":"oi-2","issueId":${if (redMugClaimed) "\"is-1\"" else null},"shipmentId":null,"name":"Red Mug","imageUrl":null,$item,"updatedOn":"2026-12-02T10:00:00Z",
           "issueStatus":{"issueStatusText":"Claim in review","issueStatusReasonText":"r","issueStatusSummaryText":null,"reasonHeader":"h"}}]}]}""")
    Backend.server.answers["resolve/orders/o-1/preassessment"] =
        """{"preassessmentId":"pa-1","orderId":"o-1","instanceItems":[{"instanceItemId":"i-1","shipmentId":null,"wismoText":"On its way"}]}"""
    Backend.server.answers["resolve/v2/web/orders/o-1/remedy_actions"] =
        """{"remedyActions":[{"title":"Refund","description":"To the card","value":"refund","enabled":true}]}"""
    Backend.server.put("resolve/merchants/m-1/issues", """{"email":"ana@example.com","issues":[]}""")
    waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
    activity.nav.navigate(R.id.resolveCenterNavGraph, bundleOf("openedFrom" to ScreenViewed.ORDER_DETAILS, "merchantId" to "m-1", "orderId" to orderId))
}

/** From the resolve center: Blue Mug, where is my package, report an issue, a lost package. */
private fun selectLost(activity: MainActivity) {
    val root = activity.window.decorView
    tap(root, "Blue Mug")
    tap(root, activity.getString(R.string.where_is_my_package))
    tap(root, activity.getString(R.string.report_an_issue))
    tap(root, activity.getString(R.string.lost))
}

/** From the details screen: a description, a refund; the review screen. */
private fun describeAndReview(activity: MainActivity) {
    val root = activity.window.decorView
    waitUntil(what = "the details screen") { activity.nav.currentDestination?.id == R.id.addDetailsFragment }
    (findView(root) { it is EditText } as EditText).setText("Never came")
    tap(root, activity.getString(R.string.next))
    tapCompose(root, "Refund")
    waitUntil(what = "the review") { activity.nav.currentDestination?.id == R.id.reviewClaimFragment }
}

/** From the review: the affidavit checked, the claim submitted; the claim as the backend got it. */
private fun submit(activity: MainActivity): String {
    val root = activity.window.decorView
    Backend.server.answers["resolve/orders/o-1/claims"] = """{"email":"ana@example.com","instantAssessmentResult":"Open","issueItems":[{"issueId":"is-9",
        "orderItemId":"oi-1","orderId":"o-1","instanceItemId":"i-1","productImageUrl":null,"lastUpdated":"2026-12-03T10:00:00Z",
        "status":{"issueStatusText":"Claim filed","issueStatusReasonText":"r","issueStatusSummaryText":null,"reasonHeader":"h"}}]}"""
    tapCompose(root, activity.getString(R.string.affidavit))
    tap(root, activity.getString(R.string.submit_claim))
    waitUntil(what = "the claim summary") { activity.nav.currentDestination?.id == R.id.claimSummaryFragment }
    // Its first load ends within the case, not in the next case's set-up.
    val summary = ViewModelProvider(activity.currentFragment!!)[ClaimSummaryViewModel::class.java]
    waitUntil(what = "the claim summary's load") { summary.uiState.value.pageState != ClaimSummaryPageState.LOADING }
    return Backend.server.requests.single { it.startsWith("POST resolve/orders/o-1/claims") }
}

/** On the damaged item screen: a photo chosen, and handed back by the cropper (a stand-in) as the app's provider names it. */
private fun choosePhoto(activity: MainActivity) {
    tap(activity.window.decorView, activity.getString(R.string.choose_photo))
    val screen = shadowOf(activity)
    waitUntil(what = "the photo picker") { screen.peekNextStartedActivityForResult() != null }
    val photo = File(activity.cacheDir, "mug.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    waitUntil(what = "the cropper") { screen.peekNextStartedActivityForResult() != null }
    val crop = screen.nextStartedActivityForResult.intent
    // This JVM's Robolectric opens no provider file descriptors: the cropper's output goes to the file the app's provider names.
    val output = crop.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
    val file = File(activity.getExternalFilesDir(null), output.path!!.removePrefix("/external/"))
    shadowOf(activity.contentResolver).registerOutputStreamSupplier(output) { file.outputStream() }
    shadowOf(activity.contentResolver).registerInputStreamSupplier(output) { file.inputStream() }
    val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).create().get())
    screen.receiveResult(crop, cropper.resultCode, cropper.resultIntent)
}

/** From the resolve center: a lost package with details, a refund; the review screen. */
private fun reviewALostPackageClaim(): MainActivity {
    signIn()
    val activity = openResolveCenter()
    selectLost(activity)
    describeAndReview(activity)
    return activity
}

/** The resolve center (the program's nav graph holds it; no screen of this version links to it) and claims filed from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ResolveCenterTest {
    /** Each test has its own files directories, but FileProvider keeps the roots it first read for the JVM: forget them. */
    @After
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Among the merchant's shipments, one sent without a tracking number. */
    @Test
    fun resolveCenterShowsTheMerchantsProtectedOrdersAndClaims() {
        signIn()
        val activity = openResolveCenter(shipments = """{"id":"s-1","deliveryTime":null,"deliveryStatus":null,"estimatedDeliveryDate":null,"checkpoints":[]}""")
        val root = activity.window.decorView
        waitUntil(what = "the protected orders") { visibleTexts(root).containsAll(listOf("Blue Mug", "Claim in review")) }
    }

    /** A shipment's carrier, read from the backend's JSON and written back, by the app's Moshi. */
    @Test
    fun aShipmentsCarrierIsReadAndWritten() {
        val adapter = ApiModule().provideMoshiBuilder().build().adapter(ProtectedShipment::class.java)
        val shipment = adapter.fromJson("""{"id":"s-1","trackingNumber":"1Z999AA10123456784","deliveryTime":null,"deliveryStatus":null,"estimatedDeliveryDate":null,"checkpoints":[],"carrier":"UPS"}""")
        assertEquals("UPS", shipment?.carrier)
        val json = adapter.toJson(ProtectedShipment(id = "s-1", deliveryTime = null, deliveryStatus = null, estimatedDeliveryDate = null, checkpoints = emptyList(), carrier = "UPS"))
        assertTrue(json, json.contains(""""carrier":"UPS""""))
    }

    @Test
    fun aLostPackageClaimFiledFromTheResolveCenterReachesTheBackend() {
        val claim = submit(reviewALostPackageClaim())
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

    /** A damaged item: a photo chosen (the cropper stand-in hands it back) goes up with the item, then the claim. */
    @Test
    fun aDamagedItemClaimWithAPhotoReachesTheBackend() {
        signIn()
        val activity = openResolveCenter()
        val root = activity.window.decorView
        tap(root, "Blue Mug")
        tap(root, activity.getString(R.string.damaged))
        choosePhoto(activity)
        waitUntil(what = "the photo upload") { Backend.server.requests.any { it.startsWith("POST resolve/orders/o-1/items/add-photo") && "AQID" in it && "i-1" in it } }
        tap(root, activity.getString(R.string.next))
        describeAndReview(activity)
        assertTrue(submit(activity).contains("Never came"))
    }

    /** Phone verification before a lost-package claim: a code sent to the number given, then the code entered and checked. */
    @Test
    fun aLostPackageClaimNeedingAVerifiedPhoneGoesOnOnceTheCodeIsChecked() {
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
        waitUntil(what = "the submit button") { activity.getString(R.string.submit) in visibleTexts(root) }
        typeCompose(root, activity.getString(R.string.verification_code), "123456")
        tap(root, activity.getString(R.string.submit))
        waitUntil(what = "the details screen") { activity.nav.currentDestination?.id == R.id.addDetailsFragment }
        assertTrue(Backend.server.requests.any { it.startsWith("POST ") && "issues/o-1/phone/verify " in it && "123456" in it })
    }

    /** Two mugs claimed as damaged together: the photo added on the first mug's screen goes up for that mug alone. */
    @Test
    fun aDamagedItemPhotoGoesUpForTheItemOnScreenOnly() {
        signIn()
        val activity = openResolveCenter(orderId = "o-1", redMugClaimed = false)
        val root = activity.window.decorView
        tap(root, activity.getString(R.string.select_all_items_if_issue_same))
        tap(root, activity.getString(R.string.damaged))
        waitUntil(what = "the first of two item screens") { activity.getString(R.string.damaged_item_multiple, 1, 2) in visibleTexts(root) }
        choosePhoto(activity)
        waitUntil(what = "the photo upload") { Backend.server.requests.any { it.startsWith("POST resolve/orders/o-1/items/add-photo") } }
        val upload = Backend.server.requests.single { it.startsWith("POST resolve/orders/o-1/items/add-photo") }
        assertTrue(upload, upload.contains(""""instanceItems":["i-1"]"""))
    }

    /** The claims web page: after a page that hides the close button, its navigate-external action shows it again. */
    @Test
    fun theClaimsWebPagesExternalNavigationShowsTheCloseButton() {
        signIn()
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.nav.navigate(R.id.resolveWebFragment, bundleOf("source" to ScreenViewed.ORDER_DETAILS.value, "orderId" to "o-1"))
        waitUntil(what = "the claims web page") { activity.nav.currentDestination?.id == R.id.resolveWebFragment && activity.currentFragment?.view != null }
        val view = activity.currentFragment!!.requireView()
        val page = shadowOf(view.findViewById<WebView>(R.id.webView)).getJavascriptInterface("resolveWebInterface") as ResolveFragmentWebInterface
        val close = view.findViewById<View>(R.id.closeBtn)!!
        page.handleMessage("""{"type":"VIEW_RENDERED","payload":{"id":"CLAIM_DETAILS"}}""")
        waitUntil(what = "the close button hidden") { close.visibility == View.GONE }
        page.handleMessage("""{"type":"ACTION","payload":{"id":"navigate_external"}}""")
        waitUntil(what = "the close button") { close.visibility == View.VISIBLE }
    }

    /** A PayPal refund: Continue on the PayPal e-mail screen waits for a valid e-mail, entered twice alike. */
    @Test
    fun payPalEmailContinueIsEnabledOnlyOnceAValidEmailIsConfirmed() {
        signIn()
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.FeaturePayPalRefundFlow, setOf("on", "{}")) }
        waitUntil(what = "the override") { flags.get(FeatureFlagType.FeaturePayPalRefundFlow).isEnabled }
        val activity = openResolveCenter()
        val root = activity.window.decorView
        Backend.server.answers["resolve/v2/web/orders/o-1/remedy_actions"] =
            """{"remedyActions":[{"title":"PayPal","description":"To PayPal","value":"refund_via_paypal","enabled":true}]}"""
        selectLost(activity)
        waitUntil(what = "the details screen") { activity.nav.currentDestination?.id == R.id.addDetailsFragment }
        (findView(root) { it is EditText } as EditText).setText("Never came")
        tap(root, activity.getString(R.string.next))
        tapCompose(root, "PayPal")
        val continueButton = { findView(root) { it is TextView && it.text.toString() == activity.getString(R.string.continue_button) } }
        waitUntil(what = "the PayPal e-mail screen") { activity.nav.currentDestination?.id == R.id.paypalEmailFragment && continueButton() != null }
        assertFalse(continueButton()!!.isEnabled)
        typeCompose(root, activity.getString(R.string.paypal_email), "ana@example.com")
        typeCompose(root, activity.getString(R.string.confirm_paypal_email), "ana@example.com")
        waitUntil(what = "Continue to be enabled") { continueButton()?.isEnabled == true }
    }
}
