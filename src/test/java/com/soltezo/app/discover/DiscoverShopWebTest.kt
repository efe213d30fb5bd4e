package com.soltezo.app.discover

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.discover.DiscoverShopFragmentWebInterface
import com.soltezo.app.ui.discover.DiscoverShopWebViewModel
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A product's shop link opens the shop web view on its URL; a checkout the page reports leads, once closed, to the congratulations screen;
 *  its options open the menu sheet, which hands the URL to a browser and closes. */
@RunWith(RobolectricTestRunner::class)
class DiscoverShopWebTest {
    private fun openShop(): MainActivity {
        val shop = ""","action_map":{"primary":{"action_type":"external_link","url":"https://shop.example/kettle","target_id":"m1"}}"""
        val activity = showPage("discover/products/p1", R.id.discoverPageFragment, Triple("product_item", "Blue Kettle", shop))
        mediaProduct(activity).cvProduct.performClick()
        waitUntil(what = "the shop") { activity.nav.currentDestination?.id == R.id.discoverShopWebViewBottomSheetFragment && activity.top.view != null }
        return activity
    }

    @Test
    fun shopLinkLoadsUrlAndCheckoutShowsCongratulations() {
        val activity = openShop()
        val web = shadowOf(activity.top.requireView().findViewById<WebView>(R.id.webView)!!)
        assertEquals("https://shop.example/kettle", web.lastLoadedUrl)
        (web.getJavascriptInterface("routeInjectedAndroid") as DiscoverShopFragmentWebInterface)
            .sendCheckoutFinished("""{"image_urls":[],"route_insured":true,"carbon_offset_enabled":false,"merchant_id":"m1"}""")
        val shopModel = ViewModelProvider(activity.top)[DiscoverShopWebViewModel::class.java]
        waitUntil(what = "the checkout noted") { shopModel.checkoutData?.merchantId == "m1" }
        activity.top.requireView().findViewById<View>(R.id.close)!!.performClick()
        waitUntil(what = "the congratulations") { activity.nav.currentDestination?.id == R.id.discoverCheckoutCongratulationsFragment }
        waitUntil(what = "the merchant asked for") { Backend.server.requests.any { it.startsWith("GET discover/merchants/m1") } }
    }

    @Test
    fun optionsMenuOpensBrowserAndCloses() {
        val activity = openShop()
        activity.top.requireView().findViewById<View>(R.id.options)!!.performClick()
        waitUntil(what = "the menu") { activity.nav.currentDestination?.id == R.id.discoverShopWebViewMenuBottomSheetFragment && activity.top.view != null }
        activity.top.requireView().findViewById<View>(R.id.openBrowser)!!.performClick()
        val sent = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/kettle", sent.action to sent.dataString)
        activity.top.requireView().findViewById<View>(R.id.closeButton)!!.performClick()
        waitUntil(what = "back at the shop") { activity.nav.currentDestination?.id == R.id.discoverShopWebViewBottomSheetFragment }
    }
}
