package com.soltezo.app.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentOrderMenuDrawerBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.robolectric.Shadows.shadowOf
import com.soltezo.app.ui.MainActivity

/** One merchant and one in-transit order as the backend answers them (the map and order tests' data). */
const val MERCHANT = """{"id":"m-1","name":"Acme Shoes","isRouteMerchant":true}"""
const val ORDER = """{"id":"o-1","orderNumber":"A100","orderDate":"2026-12-10T10:00:00Z","merchantId":"m-1",
    "items":[{"id":"i-1","currency":"USD","name":"Trail Runner","shipmentId":"s-1"}],"permissions":[],
    "shipments":[{"id":"s-1","trackingNumber":"1Z999","status":"IN_TRANSIT","shipmentFeed":[{"location":"New York",
    "date":"2026-12-11T10:00:00Z","lat":40.7,"lon":-74.0,"title":"In transit","message":"On its way","type":"Default"}]}]}"""

/** The current fragment of MainActivity's nav host (a dialog destination's own fragment when one is shown). */
fun MainActivity.shown(): Fragment = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
    .childFragmentManager.fragments.last()

/** The semantics nodes (unmerged) of the Compose content under [view]. */
fun composeNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
        level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the Compose element showing [text] (the nearest clickable node holding it). */
fun tapText(view: View, text: String) {
    composeNodes(view).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!()
}

/** Types [text] into the Compose text field [index] among the editable ones under [view]. */
fun typeInto(view: View, text: String, index: Int = 0) {
    composeNodes(view).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Taps what shows [text] under [view]: the Compose element, else the nearest clicked view holding that TextView. */
fun tap(view: View, text: String) {
    if (composeNodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) return tapText(view, text)
    val shown = textViews(view).first { it.text?.toString() == text }
    generateSequence<View>(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

private fun textViews(view: View): List<TextView> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Opens the order menu as a user does: the order's link, then the summary's more button. */
fun openMenu(): MainActivity {
    signIn()
    Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
    val activity = launchMain("route://orderHistory/orders/o-1")
    waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
    waitUntil(what = "the order") { "1Z999" in visibleTexts(activity.shown().requireView()) }
    shadowOf(activity).clickMenuItem(R.id.moreButton)
    waitUntil(what = "the order menu") { activity.nav.currentDestination?.id == R.id.orderMenuFragment && activity.shown().view != null }
    return activity
}

fun MainActivity.menu() = DataBindingUtil.getBinding<FragmentOrderMenuDrawerBinding>(shown().requireView())!!
