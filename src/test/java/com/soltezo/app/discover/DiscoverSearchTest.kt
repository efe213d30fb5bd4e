package com.soltezo.app.discover

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.settle
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's search button opens search; a blank query is not sent, a query shows the backend's merchants and products,
 *  then the next page the backend names. */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchTest {
    @Test
    fun searchShowsBackendResults() {
        Backend.server.put("discover/search", """{"count":1,"next":null,"results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[{"id":"m1","store_name":"Acme Outfitters"}]}""")
        val activity = startAt("route://discover/feed", R.id.discoverFeedFragment)
        activity.findViewById<View>(R.id.btSearch)!!.performClick()
        waitUntil(what = "search") { activity.nav.currentDestination?.id == R.id.discoverSearchFragment && activity.top.view != null }
        val box = activity.top.requireView().findViewById<EditText>(R.id.searchBox)!!
        box.setText("  ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(1000)
        assertFalse("a blank query is not searched", "GET discover/search" in Backend.server.requests)
        box.setText("kettle")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(what = "the results") { texts(activity.top).containsAll(listOf("Acme Outfitters", "Blue Kettle")) }
        assertTrue("GET discover/search" in Backend.server.requests)
    }

    @Test
    fun searchLoadsTheNextPage() {
        Backend.server.put("discover/search", """{"count":2,"next":"/discover/search/2","results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[{"id":"m1","store_name":"Acme Outfitters"}]}""")
        Backend.server.put("discover/search/2", """{"count":2,"next":null,"results":[{"id":"p2","name":"Red Mug"}]}""")
        val activity = startAt("route://discover/feed", R.id.discoverFeedFragment)
        activity.findViewById<View>(R.id.btSearch)!!.performClick()
        waitUntil(what = "search") { activity.nav.currentDestination?.id == R.id.discoverSearchFragment && activity.top.view != null }
        val box = activity.top.requireView().findViewById<EditText>(R.id.searchBox)!!
        box.setText("kettle")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(what = "both pages") { texts(activity.top).containsAll(listOf("Blue Kettle", "Red Mug")) }
        assertTrue("GET discover/search/2" in Backend.server.requests)
    }
}
