package com.soltezo.app.orders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.composeNodes
import com.soltezo.app.currentFragment
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.databinding.FragmentOrderHistoryBinding
import com.soltezo.app.nav
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order history's search icon (OrderSearch flag on) -> OrderSearchFragment: a typed order number finds the order. */
@RunWith(RobolectricTestRunner::class)
class OrderSearchTest {
    @Test
    fun orderNumberFindsTheOrder() {
        val (activity, history) = openHistory()
        val search = openSearch(activity, history)
        typeInto(search, "A100")
        waitUntil(what = "the found order") { "Acme Shoes" in visibleTexts(search) }
    }

    @Test
    fun searchTypedWhileTheFirstPageFailsStillFindsTheStoredOrder() {
        val (activity, history) = openHistory()
        Backend.server.put("orders", "[]") // the order is stored; search's first page of 100 now comes back unreadable
        val spinner = { view: View -> composeNodes(view).any { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        val search: View
        synchronized(Backend.server) { // the backend answers nothing until this block ends: the page is still loading
            search = openSearch(activity, history)
            typeInto(search, "A100")
            waitUntil(what = "the loading indicator") { spinner(search) }
        }
        waitUntil(what = "the found order") { "Acme Shoes" in visibleTexts(search) }
        assertFalse("the loading indicator stays", spinner(search))
    }

    /** With order search on and one stored order: order history, once it shows the order. */
    private fun openHistory(): Pair<MainActivity, FragmentOrderHistoryBinding> {
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.OrderSearch, setOf("on", "{}")) }
        waitUntil(what = "the override") { !flags.get(FeatureFlagType.OrderSearch).isDisabled }
        val activity = launchWithOrder("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val history = DataBindingUtil.getBinding<FragmentOrderHistoryBinding>(activity.currentFragment!!.requireView())!!
        waitUntil(what = "the orders") { "Acme Shoes" in visibleTexts(history.orderHistoryRv) }
        return activity to history
    }

    /** History's search button: the order search screen's view. */
    private fun openSearch(activity: MainActivity, history: FragmentOrderHistoryBinding): View {
        history.orderHistoryTitleBar.searchIcon.performClick()
        waitUntil(what = "order search") { activity.nav.currentDestination?.id == R.id.orderSearchFragment }
        return activity.currentFragment!!.requireView()
    }
}
