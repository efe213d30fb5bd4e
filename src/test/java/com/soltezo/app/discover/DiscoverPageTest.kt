package com.soltezo.app.discover

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.settle
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route://discover/products link opens the product's discover page with the backend's content. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPageTest {
    @Test
    fun productLinkShowsItsPage() {
        showPage("discover/products/p1", R.id.discoverPageFragment, Triple("product_item", "Blue Kettle", ""), Triple("paragraph", "Hand-made in Porto", ""))
    }

    @Test
    fun loadedPageHidesTheLoadingIndicator() {
        val activity = showPage("discover/products/p1", R.id.discoverPageFragment, Triple("product_item", "Blue Kettle", ""))
        settle(1000)
        assertNotEquals("the loading indicator is hidden", View.VISIBLE, activity.findViewById<View>(R.id.loadingIndicatorPb)!!.visibility)
    }
}
