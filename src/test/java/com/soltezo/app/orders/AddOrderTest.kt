package com.soltezo.app.orders

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.databinding.FragmentImportOrderBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Adding an order: order history's add button -> import sheet -> tracking number (AddTrackInfoV2Fragment), or its Amazon e-mail step. */
@RunWith(RobolectricTestRunner::class)
class AddOrderTest {
    private fun openAddTrackInfo(user: String? = null): Pair<MainActivity, View> {
        user?.let { signIn(it) } ?: signIn()
        Backend.server.put("orders", """{"orders":[],"merchants":{}}""")
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        activity.shown().requireView().findViewById<View>(R.id.addOrderBtn)!!.performClick()
        waitUntil(what = "the import sheet") { activity.nav.currentDestination?.id == R.id.importOrderFragment && activity.shown().view != null }
        DataBindingUtil.getBinding<FragmentImportOrderBinding>(activity.shown().requireView())!!.trackingNumber.performClick()
        waitUntil(what = "add tracking info") { activity.nav.currentDestination?.id == R.id.addTrackInfoV2Fragment && activity.shown().view != null }
        val screen = activity.shown().requireView()
        waitUntil(what = "the tracking number field") { composeNodes(screen).isNotEmpty() }
        return activity to screen
    }

    @Test
    fun trackingNumberEnteredIsSentAndTheOrderListed() {
        val (activity, screen) = openAddTrackInfo()
        Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        Backend.server.answers["orders"] = """{"id":"o-1"}"""
        typeInto(screen, "1Z999")
        tapText(screen, activity.getString(R.string.done))
        waitUntil(what = "the new order sent") { Backend.server.requests.any { it.startsWith("POST orders ") && "\"1Z999\"" in it } }
        Backend.server.put("orders", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        waitUntil(what = "the new order") { visibleTexts(activity.shown().requireView()).contains("Trail Runner") }
    }

    @Test
    fun amazonAndRouteIdLikeNumbersAreNotSent() {
        val (activity, screen) = openAddTrackInfo()
        typeInto(screen, "TBA123456789012")
        tapText(screen, activity.getString(R.string.done))
        typeInto(screen, "RT1234567890abc")
        tapText(screen, activity.getString(R.string.done))
        waitUntil(what = "the route id dialog") { activity.getString(R.string.route_id_dialog_title) in visibleTexts(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView) }
        check(Backend.server.requests.none { it.startsWith("POST orders") })
    }

    /** Sends [email] from the Amazon e-mail step (add tracking info's Amazon row), for the user [user] signed in. */
    private fun sendAmazonEmail(email: String, user: String? = null): MainActivity {
        val (activity, screen) = openAddTrackInfo(user)
        tapText(screen, activity.getString(R.string.add_track_amazon_order))
        waitUntil(what = "the Amazon e-mail step") { activity.nav.currentDestination?.id == R.id.addTrackInfoAmazonEmailFragment && activity.shown().view != null }
        val step = activity.shown().requireView()
        waitUntil(what = "the e-mail field") { composeNodes(step).any { SemanticsActions.SetText in it.config } }
        typeInto(step, email)
        tapText(step, activity.getString(R.string.next))
        return activity
    }

    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { text in visibleTexts(it.window!!.decorView) } == true

    @Test
    fun amazonEmailOfASignedInConnectedUserCompletesTheImport() {
        // A user signed in to Amazon (a flag the app keeps locally) whose e-mail is connected.
        val activity = sendAmazonEmail("ana@gmail.com", """{"id":"u-1","email":"ana@example.com","firstName":"Ana","isUserAmazonSignedIn":true,"linkedEmails":[
            {"id":"e-1","emailAddress":"ana@gmail.com","connection_status":"CONNECTED","isVerified":true,"providerName":"GMAIL"}]}""")
        val close = activity.getString(R.string.add_track_successful_flow_dialog_action_text)
        waitUntil(what = "the success dialog") { dialogShows(close) }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, close)
        waitUntil(what = "the flow to close") { !activity.nav.inGraph(R.id.addTrackInfoNavGraph) }
    }

    @Test
    fun amazonEmailNotConnectedAsksToConnectIt() {
        val activity = sendAmazonEmail("ana@gmail.com")
        waitUntil(what = "the connect dialog") { dialogShows(activity.getString(R.string.add_track_dialog_description)) }
        check(activity.nav.currentDestination?.id == R.id.addTrackInfoAmazonEmailFragment)
    }
}
