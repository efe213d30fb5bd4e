package com.soltezo.app.orders

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentOrderHistorySettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.orderHistory.OrderHistoryFragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order history's filters, set on its settings sheet (filter button -> OrderHistorySettingsFragment). */
@RunWith(RobolectricTestRunner::class)
class OrderFiltersTest {
    private val delivered = ORDER.replace("o-1", "o-2").replace("i-1", "i-2").replace("s-1", "s-2")
        .replace("Trail Runner", "Sun Hat").replace("IN_TRANSIT", "DELIVERED").replace("1Z999", "1Z888")

    private fun openSheet(): Pair<MainActivity, FragmentOrderHistorySettingsBinding> {
        signIn()
        Backend.server.put("orders", """{"orders":[$ORDER,$delivered],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        waitUntil(what = "both orders") { visibleTexts(list(activity)).containsAll(listOf("Trail Runner", "Sun Hat")) }
        history(activity).requireView().findViewById<View>(R.id.filterBtn)!!.performClick()
        waitUntil(what = "the settings sheet") { activity.nav.currentDestination?.id == R.id.orderHistorySettingsFragment }
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        waitUntil(what = "the sheet's view") { sheet.view != null }
        return activity to DataBindingUtil.getBinding(sheet.requireView())!!
    }

    private fun history(activity: MainActivity) = activity.navHost.childFragmentManager.fragments.first { it is OrderHistoryFragment }
    private fun list(activity: MainActivity) = history(activity).requireView().findViewById<View>(R.id.orderHistoryRv)!!

    @Test
    fun inTransitAndDeliveredFiltersNarrowTheList() {
        val (activity, sheet) = openSheet()
        sheet.animationPillTv.performClick()
        waitUntil(what = "delivered orders only") { visibleTexts(list(activity)).let { "Sun Hat" in it && "Trail Runner" !in it } }
        sheet.animationPillTv.performClick()
        sheet.inTransitTv.performClick()
        waitUntil(what = "in-transit orders only") { visibleTexts(list(activity)).let { "Trail Runner" in it && "Sun Hat" !in it } }
    }

    @Test
    fun settingsSheetTicksTheChosenFilterAndCloses() {
        val (activity, sheet) = openSheet()
        check(!sheet.inTransitStatus.isVisible)
        sheet.inTransitTv.performClick()
        waitUntil(what = "the in-transit tick") { sheet.inTransitStatus.isVisible }
        sheet.closeButton.performClick()
        waitUntil(what = "the sheet to close") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val bar = history(activity).requireView().findViewById<View>(R.id.selectedFiltersBar)!!
        waitUntil(what = "the filter bar") { visibleTexts(bar).any { it.contains(activity.getString(R.string.in_transit), true) } }
    }
}
