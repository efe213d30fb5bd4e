package com.soltezo.app.map

import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The map's route:// links: the "powered by" popup and the carbon-offset project sheet. */
@RunWith(RobolectricTestRunner::class)
class MapLinksTest {
    private fun sheet(activity: MainActivity) = activity.navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    @Test
    fun poweredByLinkShowsItsPopupWhoseButtonOpensTheShop() {
        signIn()
        Backend.server.put("orders/map", """{"orders":[],"merchants":{}}""")
        val activity = launchMain("route://map/poweredbyroute?browserUrl=https%3A%2F%2Fshop.example%2Fp&popupHeader=New" +
            "&popupTitle=Powered%20by%20us&popupDescription=Free%20protection&popupButtonText=Shop%20now")
        waitUntil(what = "the popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(popup.window!!.decorView).containsAll(listOf("New", "Powered by us", "Free protection", "Shop now")))
        ArrayList<View>().also { popup.window!!.decorView.findViewsWithText(it, "Shop now", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        waitUntil(what = "the shop") { activity.nav.currentDestination?.id == R.id.discoverShopWebViewBottomSheetFragment }
        assertEquals("https://shop.example/p", activity.nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun projectLinkOpensTheProjectSheetWithItsInfo() {
        Backend.server.put("discover/recommend/onboarding/location", LOCATION)
        signIn()
        Backend.server.put("orders/map", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT},"carbon_offset_projects":[{"id":"p-1",
            "card_title":"Mangroves","card_subtitle":"Kenya","icon":"","icon_title":"Mangroves","icon_subtitle":"Kenya",
            "location":{"lat":-4.0,"long":39.6}}]}""")
        Backend.server.put("carbon-offset/projects/p-1", """{"items":[{"style":"text_paragraph_header",
            "text_map":{"primary":{"text":"Gazi Bay mangroves"}}}]}""")
        // The map's content waits for the stored location, which the app fetches on a plain start. The link's map takes the
        // project from the content stored so far (and drops the link if it isn't there yet), so the first map shows it first.
        val activity = launchMain()
        waitUntil(60, "the project's card") {
            (activity.currentFragment as? MapV2Fragment)?.mapCardAdapter?.currentList?.any { it is MapContent.Card.CarbonProject } == true
        }
        activity.nav.navigate(Uri.parse("route://map/projects/?projectId=p-1&details=true"))
        waitUntil(what = "the project sheet") { activity.nav.currentDestination?.id == R.id.projectInfoBottomSheetDialogFragment }
        waitUntil(what = "the project's info") { sheet(activity).view?.let { "Gazi Bay mangroves" in visibleTexts(it) } == true }
    }
}
