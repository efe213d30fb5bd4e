package com.soltezo.app.orders

import android.view.View
import android.widget.ImageView
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import com.soltezo.app.R
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.currentFragment
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.nav
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.paging.OrderHistoryRemoteMediator
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order history tab (route://orderHistory): the orders from the backend are listed in cells, each with its menu button shown. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    @Test
    fun ordersFromTheBackendAreListed() {
        val activity = launchWithOrder("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val list = activity.currentFragment!!.requireView().findViewById<View>(R.id.orderHistoryRv)!!
        waitUntil(what = "the order cell") { visibleTexts(list).containsAll(listOf("Acme Shoes", "Trail Runner")) }
        val menu = list.findViewById<ImageView>(R.id.kebabButton)!!
        assertTrue("the cell's menu button shows no image", menu.drawable != null && menu.width > 0 && menu.height > 0)
    }

    /** A refresh (pull to refresh) after a page was fetched asks the backend for the first page again, with no cursor. */
    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun refreshAfterAPageFetchesTheFirstPageAgain() {
        val cursors = mutableListOf<String?>()
        // The backend's answer to each paged fetch: its orders stored, and the next page's cursor.
        val repository = Proxy.newProxyInstance(OrderRepository::class.java.classLoader, arrayOf(OrderRepository::class.java)) { _, method, args ->
            if (method.name != "fetchPagedOrders") throw UnsupportedOperationException(method.name)
            cursors.add(args!![1] as String?)
            DataResult.Success(Pair<String?, List<String>>("page-${cursors.size + 1}", listOf("o-${cursors.size}")))
        } as OrderRepository
        val mediator = OrderHistoryRemoteMediator(repository, emptyList(), null)
        val state = PagingState<Int, OrderInfo>(emptyList(), null, PagingConfig(pageSize = 30), 0)
        runBlocking {
            mediator.load(LoadType.REFRESH, state)
            mediator.load(LoadType.REFRESH, state)
        }
        assertEquals(listOf<String?>(null, null), cursors)
    }
}
