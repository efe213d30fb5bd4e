package com.soltezo.app.orders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.currentFragment
import com.soltezo.app.databinding.FragmentOrderHistoryBinding
import com.soltezo.app.nav
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order history's search icon (OrderSearch flag on) -> OrderSearchFragment: a typed order number finds the order. */
@RunWith(RobolectricTestRunner::class)
class OrderSearchTest {
    @Test
    fun orderNumberFindsTheOrder() {
        val flags = ApplicationProvider.getApplicationContext<RouteApp>().featureFlagManager
        runBlocking { flags.featureFlagOverrideProvider.saveOverride(FeatureFlagType.OrderSearch, setOf("on", "{}")) }
        waitUntil(what = "the override") { !flags.get(FeatureFlagType.OrderSearch).isDisabled }
        val activity = launchWithOrder("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val history = DataBindingUtil.getBinding<FragmentOrderHistoryBinding>(activity.currentFragment!!.requireView())!!
        waitUntil(what = "the orders") { "Acme Shoes" in visibleTexts(history.orderHistoryRv) }
        history.orderHistoryTitleBar.searchIcon.performClick()
        waitUntil(what = "order search") { activity.nav.currentDestination?.id == R.id.orderSearchFragment }
        val search: View = activity.currentFragment!!.requireView()
        typeInto(search, "A100")
        waitUntil(what = "the found order") { "Acme Shoes" in visibleTexts(search) }
    }
}
