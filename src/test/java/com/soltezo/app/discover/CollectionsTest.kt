package com.soltezo.app.discover

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaProductItemBinding
import com.soltezo.app.nav
import com.soltezo.app.settle
import com.soltezo.app.ui.discover.collections.CollectionNameEditDialogFragment
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A product's save button lists the user's collections; a new collection with a blank name is refused, a named one is
 * created and the product saved into it.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    @Test
    fun saveListsCollectionsAndCreatesOne() {
        val save = ""","action_map":{"tertiary":{"action_type":"collection","action_subtype":"add_product","target_id":"p1"}}"""
        Backend.server.put("discover/products/p1", page(Triple("product_item", "Blue Kettle", save)))
        Backend.server.put("discover/collections", """{"collections":[{"id":"c1","title":"Summer picks","products":[]}]}""")
        Backend.server.answers["discover/collections"] = """{"id":"c2"}"""
        val activity = startAt("route://discover/products/p1", R.id.discoverPageFragment)
        val items = activity.top.requireView().findViewById<RecyclerView>(R.id.rvPageItems)!!
        val product = { (0 until items.childCount).firstNotNullOfOrNull { DataBindingUtil.findBinding<ViewDataBinding>(items.getChildAt(it)) as? DiscoverMediaProductItemBinding } }
        waitUntil(what = "the product") { product() != null }
        product()!!.ibSaveProduct.performClick()
        waitUntil(what = "the collections") { activity.nav.currentDestination?.id == R.id.collectionListBottomSheetDialogFragment && "Summer picks" in texts(activity.top) }
        activity.top.requireView().findViewById<View>(R.id.newCollectionButton)!!.performClick()
        waitUntil(what = "the name dialog") { activity.top is CollectionNameEditDialogFragment && activity.top.view != null }
        val dialog = activity.top.requireView()
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        assertEquals(activity.getString(R.string.collection_empty_name), ShadowToast.getTextOfLatestToast())
        settle(500)
        assertFalse(Backend.server.requests.any { it.startsWith("POST discover/collections") })
        dialog.findViewById<EditText>(R.id.newCollectionNameText)!!.setText("Gifts")
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        waitUntil(what = "the collection created") { Backend.server.requests.any { it.startsWith("POST discover/collections {") && "Gifts" in it } }
        waitUntil(what = "the product saved") { "POST discover/collections/c2/products/p1" in Backend.server.requests }
    }
}
