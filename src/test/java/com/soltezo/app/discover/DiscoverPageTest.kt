package com.soltezo.app.discover

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaIconHeaderBinding
import com.soltezo.app.settle
import org.junit.Assert.assertEquals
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

    @Test
    fun iconHeaderImageKeepsItsAspectRatio() {
        val image = ""","image_map":{"primary":{"url":"http://localhost:1/acme.png","size":{"width":100,"height":50}}}"""
        val activity = showPage("discover/products/p1", R.id.discoverPageFragment, Triple("icon_header", "Acme Outfitters", image))
        val items = activity.top.requireView().findViewById<RecyclerView>(R.id.rvPageItems)!!
        val header = (0 until items.childCount).firstNotNullOf { DataBindingUtil.findBinding<ViewDataBinding>(items.getChildAt(it)) as? DiscoverMediaIconHeaderBinding }
        val width = activity.resources.getDimensionPixelSize(R.dimen.discover_media_centered_header_image_size)
        assertEquals("the header image is as wide as the icon and half as high", width to width / 2, header.ivHeader.layoutParams.width to header.ivHeader.layoutParams.height)
    }
}
