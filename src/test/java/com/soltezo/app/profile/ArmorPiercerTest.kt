package com.soltezo.app.profile

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.MainActivityViewModel
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragment
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.soltezo.app.work.AmazonWebClient
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The in-app sign-in web view (route://armorPiercer), on the pages Robolectric's WebView shadow gives (titled by their URL). */
@RunWith(RobolectricTestRunner::class)
class ArmorPiercerTest {
    /** The DeepLinkManager of the DI graph, as MainActivity's view model holds it. */
    private val MainActivity.links: DeepLinkManager
        get() = MainActivityViewModel::class.java.getDeclaredField("deepLinkManager").apply { isAccessible = true }.get(viewModel) as DeepLinkManager

    private fun MainActivity.piercer() = (currentFragment as ArmorPiercerFragment)._binding!!

    /** Signed in on the map, an in-app message's link opens the armor piercer: waits for its sign-in page. */
    private fun openSignInPage(): MainActivity {
        signIn()
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.links.handleInAppMessageDeepLink("https://app.example/armorPiercer")
        waitUntil(what = "the armor piercer") { activity.nav.currentDestination?.id == R.id.armorPiercerFragment }
        waitUntil(what = "the sign-in page") { shadowOf(activity.piercer().webView).lastLoadedUrl != null }
        return activity
    }

    @Test
    fun signingInOnTheWebPageReturnsSuccess() {
        val activity = openSignInPage()
        val binding = activity.piercer()
        val web = shadowOf(binding.webView)
        val client = web.webViewClient as AmazonWebClient
        assertTrue(client.operation is AmazonWebClient.Operation.SignIn)
        assertEquals(client.operationUrl, web.lastLoadedUrl)
        assertEquals(View.VISIBLE, binding.loading.visibility)
        // After signing in, the site shows the order history page.
        web.performSuccessfulPageLoadClientCallbacks()
        binding.webView.loadUrl("https://shop.test/Your Orders")
        waitUntil(what = "back on the map") { activity.nav.inGraph(R.id.mapNavGraph) }
        assertEquals("success", activity.nav.currentBackStackEntry!!.savedStateHandle.get<String>("armor_piercer_status"))
    }

    @Test
    fun aTwoStepCodeOnTheClipboardIsFilledInWhenTheUserComesBack() {
        val activity = openSignInPage()
        val web = shadowOf(activity.piercer().webView)
        // The site's next page asks for the two-step code: its code field is there.
        web.performSuccessfulPageLoadClientCallbacks()
        activity.piercer().webView.loadUrl("https://shop.test/Two-Step Verification")
        waitUntil(what = "the code field check") { web.lastEvaluatedJavascript?.contains("auth-mfa-otpcode") == true }
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        // The user leaves for the text message, copies the code and comes back (as Robolectric's controller pauses and resumes).
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("code", "246810"))
        ReflectionHelpers.callInstanceMethod<Any?>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType!!, true), ClassParameter.from(String::class.java, "resume()"))
        waitUntil(what = "the code filled in") { web.lastLoadedUrl.trim().startsWith("javascript:") }
        assertTrue("otpField.value = \"246810\";" in web.lastLoadedUrl)
    }

    @Test
    fun signingInFromAnOrderPiercesItsDetailsAndTheSummaryShowsItsItems() {
        signIn()
        val order = """{"id":"o-1","orderNumber":"A100","orderDate":"${Instant.now()}","merchantId":"m-1","permissions":[],"shipments":[],"items":[]}"""
        Backend.server.put("orders/o-1", """{"orders":[$order],"merchants":{"m-1":{"id":"m-1","name":"Amazon"}}}""")
        Backend.server.answers["orders/o-1/parse"] = """{"orders":[${order.replace("\"items\":[]", "\"items\":[{\"id\":\"i-1\",\"currency\":\"USD\",\"name\":\"Trail Runner\"}]")}]}"""
        val activity = launchMain("route://orderHistory/orders/o-1")
        val signInText = activity.getString(R.string.sign_in_to_amazon)
        waitUntil(what = "the sign-in card") { signInText in visibleTexts(activity.window.decorView) }
        tapText(activity.window.decorView, signInText)
        waitUntil(what = "the armor piercer") { activity.nav.currentDestination?.id == R.id.armorPiercerFragment }
        val webView = activity.piercer().webView
        waitUntil(what = "the order's page") { shadowOf(webView).lastLoadedUrl != null }
        assertTrue((shadowOf(webView).webViewClient as AmazonWebClient).operation is AmazonWebClient.Operation.PierceOrderDetails)
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("https://shop.test/Order Details")
        waitUntil(what = "the summary with the pierced item") {
            (activity.currentFragment as? OrderSummaryComposeFragment)?.viewModel?.uiState?.value?.orderInfo?.order?.items?.map { it.name } == listOf("Trail Runner")
        }
        assertTrue(Backend.server.requests.any { it.startsWith("POST orders/o-1/parse") })
    }
}
