package com.soltezo.app.discover

import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentMerchantStoreV2Binding
import com.soltezo.app.settle
import com.soltezo.app.waitUntil
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/merchants link opens the merchant's store; its follow button follows, then unfollows. */
@RunWith(RobolectricTestRunner::class)
class MerchantStoreTest {
    @Test
    fun merchantLinkShowsStoreAndFollowToggles() {
        Backend.server.put("discover/merchants/m1", """{"merchants":[{"id":"m1","store_name":"Acme Outfitters","is_followable":true}],"results":[],"stories":[]}""")
        Backend.server.answers["discover/following/m1"] = """[{"follow_type":"merchant","merchant":{"id":"m1","store_name":"Acme Outfitters"}}]"""
        val activity = startAt("route://discover/merchants/m1", R.id.merchantStoreV2Fragment)
        waitUntil(what = "the merchant") { "Acme Outfitters" in texts(activity.top) }
        val store = DataBindingUtil.findBinding<FragmentMerchantStoreV2Binding>(activity.top.requireView())!!
        store.buttonFollow.performClick()
        waitUntil(what = "the follow") { "POST discover/following/m1" in Backend.server.requests }
        settle(1000)
        assertNotNull("followed as the backend answered", store.viewModel!!.merchantIsFollowed.value)
        store.buttonFollow.performClick()
        waitUntil(what = "the unfollow") { "DELETE discover/following/m1" in Backend.server.requests }
    }
}
