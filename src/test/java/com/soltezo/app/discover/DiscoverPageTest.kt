package com.soltezo.app.discover

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/products link opens the product's discover page with the backend's content. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPageTest {
    @Test
    fun productLinkShowsItsPage() {
        Backend.server.put("discover/products/p1", page(Triple("product_item", "Blue Kettle", ""), Triple("paragraph", "Hand-made in Porto", "")))
        val activity = startAt("route://discover/products/p1", R.id.discoverPageFragment)
        waitUntil(what = "the page's items") { texts(activity.top).containsAll(listOf("Blue Kettle", "Hand-made in Porto")) }
    }
}
