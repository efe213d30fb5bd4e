package com.soltezo.app.orders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.databinding.FragmentAddTrackingBinding
import com.soltezo.app.nav
import com.soltezo.app.settle
import com.soltezo.app.tapText
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Add tracking to an existing order: an untrackable shipment's warning -> its popup's Add tracking -> the number sent, back on the summary. */
@RunWith(RobolectricTestRunner::class)
class AddTrackingTest {
    @Test
    fun untrackableWarningLeadsToAddTrackingWhichSendsTheNumber() {
        // The warning rests on the shipment's baseStatus (the header on its status).
        val order = ORDER.replace("\"IN_TRANSIT\"", "\"NOT_TRACKABLE\",\"baseStatus\":\"NOT_TRACKABLE\"")
        Backend.server.answers["orders/o-1/shipments/s-1/update-tracking-number"] = """{"id":"s-1","status":"IN_TRANSIT","shipmentFeed":[]}"""
        val activity = launchWithOrder("route://orderHistory/orders/o-1", order)
        val warning = activity.getString(R.string.shipping_status_not_trackable)
        // The warning label: the text whose own row is clickable.
        val label = {
            activity.shown().view?.let { v -> composeNodes(v).firstOrNull { n -> SemanticsActions.OnClick in (n.parent?.config ?: return@firstOrNull false) &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == warning } } }
        }
        waitUntil(what = "the untrackable warning") { activity.nav.currentDestination?.id == R.id.orderSummaryComposeFragment && label() != null }
        label()!!.parent!!.config[SemanticsActions.OnClick].action!!()
        waitUntil(what = "the warning's popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.add_tracking))
        waitUntil(what = "add tracking") { activity.nav.currentDestination?.id == R.id.addTrackingFragment && activity.shown().view != null }
        val form = DataBindingUtil.getBinding<FragmentAddTrackingBinding>(activity.shown().requireView())!!
        form.inputEditText.setText("9400111")
        form.submitButton.performClick()
        waitUntil(what = "the number sent") { Backend.server.requests.any { it.startsWith("POST orders/o-1/shipments/s-1/update-tracking-number") && "9400111" in it } }
        waitUntil(what = "its message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.tracking_updated) }
        settle(500)
        assertEquals(R.id.orderSummaryComposeFragment, activity.nav.currentDestination?.id)
    }
}
