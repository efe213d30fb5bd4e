package com.soltezo.app.map

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.soltezo.app.databinding.OrderTrackingBottomSheetBinding
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.orderInfo.OrderMenuFragment
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackingBottomSheet
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.soltezo.app.withDescendants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Over the map tab: the stacked-pin list, the order tracking drawer and the engage pill. */
@RunWith(RobolectricTestRunner::class)
class MapSheetsTest {
    // A second order, placed earlier but updated later, from another merchant a few metres away.
    private val second = ORDER.replace("o-1", "o-2").replace("s-1", "s-2").replace("i-1", "i-2").replace("m-1", "m-2")
        .replace("2026-12-10", "2026-12-08").replace("2026-12-11", "2026-12-14").replace("40.7,", "40.7001,")

    private fun openBoth(first: String = ORDER, other: String = second) = openMap("""{"orders":[$first,$other],"merchants":{"m-1":$MERCHANT,
        "m-2":${MERCHANT.replace("m-1", "m-2").replace("Acme Shoes", "Beta Hats")}}}""")

    /** Taps the first tappable node of Compose content (with [textless], the first showing no text: an icon). */
    private fun tap(compose: ViewGroup, textless: Boolean = false) {
        (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            .first { SemanticsActions.OnClick in it.config && (!textless || it.withDescendants().none { n -> SemanticsProperties.Text in n.config }) }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun drawer(map: MapV2Fragment) =
        DataBindingUtil.getBinding<OrderTrackingBottomSheetBinding>(map.childFragmentManager.findFragmentById(R.id.bottomSheet)!!.requireView())!!

    @Test
    fun stackedPinOpensTheListOfItsShipments() {
        stackedPinListsBoth(openBoth())
    }

    /** On the god view, the stacked pin of both shipments opens the cluster sheet listing both merchants. */
    private fun stackedPinListsBoth(opened: Pair<MainActivity, MapV2Fragment>) {
        val (activity, map) = opened
        val pins = map.binding.mapViewV2 as ViewGroup
        // The cards keep the one shown when the shipments arrive (the onboarding card on a first start): as a user does, swipe
        // to the god view of all shipments.
        fun stackedPin() = pins.children.firstOrNull { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
            ?.takeIf { map.mapV2ViewModel.currentMapboxState.value is MapContent.MapboxState.GodView }
        waitUntil(60, "the stacked pin of the god view") { map.swipeTo { it is MapContent.Card.GodView } != null && stackedPin() != null }
        stackedPin()!!.performClick()
        waitUntil(60, "the cluster sheet") { activity.nav.currentDestination?.id == R.id.pinClusterBottomSheet }
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        waitUntil(60, "both merchants") { sheet.view?.let { visibleTexts(it).containsAll(listOf("Acme Shoes", "Beta Hats")) } == true }
    }

    @Test
    fun shipmentsAtTheVerySameSpotShareOneStackedPin() {
        // Both at 41.1,-74.0: there the distance's arc cosine is handed 1.0000000000000002 by rounding.
        stackedPinListsBoth(openBoth(ORDER.replace("40.7,", "41.1,"), second.replace("40.7001,", "41.1,")))
    }

    @Test
    fun drawerListsTrackedOrdersInTheChosenOrder() {
        val (_, map) = openBoth()
        val sheet = map.childFragmentManager.findFragmentById(R.id.bottomSheet) as OrderTrackingBottomSheet
        val binding = drawer(map)
        fun merchants() = visibleTexts(binding.orderListComposeContent).filter { it == "Acme Shoes" || it == "Beta Hats" }.distinct()
        binding.collapsedView.performClick()
        waitUntil(what = "both orders, arriving soonest first") { merchants() == listOf("Acme Shoes", "Beta Hats") }
        binding.openCloseBtn.performClick()
        val sortMenu = OrderTrackingBottomSheet::class.java.getDeclaredField("popup").apply { isAccessible = true }.get(sheet) as PopupMenu
        sortMenu.menu.performIdentifierAction(R.id.recent_update, 0)
        waitUntil(what = "most recently updated first") { merchants() == listOf("Beta Hats", "Acme Shoes") }
    }

    @Test
    fun engagePillOpensTheProductCarouselWhichClosesWithoutProducts() {
        val (activity, map) = openBoth()
        val seen = mutableListOf<Int>()
        activity.nav.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        waitUntil(what = "the map's cards") { map.mapCardAdapter.itemCount > 0 }
        tap(map.binding.mapEngageComposable)
        waitUntil(what = "the carousel, closed again") { R.id.mapEngageProductCarouselFragment in seen && activity.nav.currentDestination?.id == R.id.mapV2Fragment }
    }

    @Test
    fun drawerOrderMenuRemovesTheOrderAtTheBackend() {
        val (activity, map) = openBoth()
        val binding = drawer(map)
        binding.collapsedView.performClick()
        waitUntil(what = "the orders") { "Acme Shoes" in visibleTexts(binding.orderListComposeContent) }
        tap(binding.orderListComposeContent, textless = true)
        waitUntil(what = "the order's menu") { activity.nav.currentDestination?.id == R.id.orderMenuFragment }
        val menu = activity.navHost.childFragmentManager.fragments.filterIsInstance<OrderMenuFragment>().single()
        waitUntil(what = "the menu's view") { menu.view != null }
        menu.binding.removerOrderContainer.performClick()
        fun remove() = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView
            .findViewsWithText(it, activity.getString(R.string.remove), View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it is Button }
        waitUntil(what = "the remove confirmation") { remove() != null }
        remove()!!.performClick()
        waitUntil(what = "the delete request") { "DELETE orders/o-1" in Backend.server.requests }
        // The app's answer, once the order is gone from its database too: no work of this test's app is left for the next test.
        val deleted = activity.getString(R.string.dialog_order_deleted_successfully_title)
        waitUntil(what = "the deletion confirmed") { deleted in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }
}
