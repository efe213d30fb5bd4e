package com.soltezo.app.discover

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.settle
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/merchants link opens the merchant's store, its name on the first screen; its follow button follows, then unfollows;
 *  its more button shows the merchant's highlights and contacts; its orders button lists the backend's orders of that merchant only. */
@RunWith(RobolectricTestRunner::class)
class MerchantStoreTest {
    @Test
    fun merchantLinkShowsStoreAndFollowToggles() {
        Backend.server.answers["discover/following/m1"] = """[{"follow_type":"merchant","merchant":{"id":"m1","store_name":"Acme Outfitters"}}]"""
        val (activity, store) = openStore("m1", """{"id":"m1","store_name":"Acme Outfitters","is_followable":true}""")
        waitUntil(what = "the merchant") { "Acme Outfitters" in texts(activity.top) }
        val nameAt = IntArray(2).also { store.tvMerchantName.getLocationInWindow(it) }[1] + store.tvMerchantName.height
        assertTrue("the store's name on the first screen", nameAt <= activity.window.decorView.height)
        store.buttonFollow.performClick()
        waitUntil(what = "the follow") { "POST discover/following/m1" in Backend.server.requests }
        settle(1000)
        assertNotNull("followed as the backend answered", store.viewModel!!.merchantIsFollowed.value)
        Backend.server.answers.remove("discover/following/m1") // the unfollow answers the follows that remain
        store.buttonFollow.performClick()
        waitUntil(what = "the unfollow") { "DELETE discover/following/m1" in Backend.server.requests }
        settle(1000)
        assertNull("unfollowed as the backend answered", store.viewModel!!.merchantIsFollowed.value)
    }

    @Test
    fun moreShowsHighlightsAndContact() {
        val (activity, store) = openStore("m1", """{"id":"m1","store_name":"Acme Outfitters","contact_email":"hi@acme.test",
            "tags":[{"name":"Eco","description":"Green made"},{"name":"Local","detailed_name":"Locally owned"}]}""")
        waitUntil(what = "the more button") { store.ibMore.isShown }
        store.ibMore.binding.buttonLayout.performClick()
        waitUntil(what = "the menu") { activity.nav.currentDestination?.id == R.id.merchantMenuBottomSheetDialogFragment }
        waitUntil(what = "the highlights and contact") { texts(activity.top) == listOf("Close", "Highlights", "Eco", "Green made", "Locally owned", "Contact", "hi@acme.test", "Email") }
    }

    @Test
    fun ordersButtonListsTheOrders() {
        Backend.server.put("orders", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val (activity, store) = openStore("m-1", """{"id":"m-1","store_name":"Acme Shoes"}""")
        waitUntil(what = "the merchant") { "Acme Shoes" in texts(activity.top) }
        store.ibOrderHistory.binding.buttonLayout.performClick()
        waitUntil(what = "the orders") { activity.nav.currentDestination?.id == R.id.merchantOrderHistoryFragment }
        waitUntil(what = "the order cell") { "Trail Runner" in texts(activity.top) }
    }

    @Test
    fun ordersButtonListsOnlyThisMerchantsOrders() {
        val otherOrder = """{"id":"o-2","orderNumber":"B200","orderDate":"2026-12-12T10:00:00Z","merchantId":"m-2",
            "items":[{"id":"i-2","currency":"USD","name":"Wool Socks"}],"permissions":[],"shipments":[]}"""
        Backend.server.put("orders", """{"orders":[$ORDER,$otherOrder],"merchants":{"m-1":$MERCHANT,"m-2":{"id":"m-2","name":"Bolt Boots"}}}""")
        val (activity, store) = openStore("m-1", """{"id":"m-1","store_name":"Acme Shoes"}""")
        waitUntil(what = "the merchant") { "Acme Shoes" in texts(activity.top) }
        store.ibOrderHistory.binding.buttonLayout.performClick()
        waitUntil(what = "the orders") { activity.nav.currentDestination?.id == R.id.merchantOrderHistoryFragment }
        waitUntil(what = "the merchant's order") { "Trail Runner" in texts(activity.top) }
        assertFalse("another merchant's order listed: ${texts(activity.top)}", "Wool Socks" in texts(activity.top))
    }
}
