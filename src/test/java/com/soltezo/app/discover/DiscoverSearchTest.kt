package com.soltezo.app.discover

import android.view.inputmethod.EditorInfo
import com.soltezo.app.Backend
import com.soltezo.app.settle
import com.soltezo.app.tapText
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's search button opens search; a blank query is not sent, a query shows the backend's merchants and products,
 *  then the next page the backend names; typing shows the backend's keyword suggestions, and a tapped one is searched. */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchTest {
    @Test
    fun searchShowsBackendResults() {
        Backend.server.put("discover/search", """{"count":1,"next":null,"results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[{"id":"m1","store_name":"Acme Outfitters"}]}""")
        val (activity, box) = openSearch()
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
    fun productsWithoutMerchantsStayShown() {
        Backend.server.put("discover/search", """{"count":1,"next":null,"results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[]}""")
        val (activity, box) = openSearch()
        val searched = Backend.server.requests.count { it == "GET discover/search" }
        box.setText("kettle")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(what = "the search and its products asked for") { Backend.server.requests.count { it == "GET discover/search" } >= searched + 2 }
        settle(1000)
        assertTrue("the products stay shown", "Blue Kettle" in texts(activity.top))
    }

    @Test
    fun searchLoadsTheNextPage() {
        Backend.server.put("discover/search", """{"count":2,"next":"/discover/search/2","results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[{"id":"m1","store_name":"Acme Outfitters"}]}""")
        Backend.server.put("discover/search/2", """{"count":2,"next":null,"results":[{"id":"p2","name":"Red Mug"}]}""")
        val (activity, box) = openSearch()
        box.setText("kettle")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil(what = "both pages") { texts(activity.top).containsAll(listOf("Blue Kettle", "Red Mug")) }
        assertTrue("GET discover/search/2" in Backend.server.requests)
    }

    @Test
    fun typingShowsSuggestionsAndATappedOneIsSearched() {
        Backend.server.put("discover/search/suggestions", """{"results":["kettle","kettle lid"]}""")
        Backend.server.put("discover/search", """{"count":1,"next":null,"results":[{"id":"p1","name":"Blue Kettle"}],"merchants":[{"id":"m1","store_name":"Acme Outfitters"}]}""")
        val (activity, box) = openSearch()
        box.setText("ket")
        waitUntil(what = "the suggestions") { texts(activity.top).containsAll(listOf("kettle", "kettle lid")) }
        tapText(activity.top.requireView(), "kettle lid")
        waitUntil(what = "the results") { texts(activity.top).containsAll(listOf("Acme Outfitters", "Blue Kettle")) }
        assertEquals("kettle lid", box.text.toString())
    }
}
