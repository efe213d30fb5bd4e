package com.soltezo.app.discover

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverProductItemBinding
import com.soltezo.app.databinding.FragmentDiscoverCollectionsFragmentBinding
import com.soltezo.app.databinding.ViewCollectionDetailHeaderBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.discover.collections.CollectionDetailsBottomSheetDialog
import com.soltezo.app.visibleTexts
import com.soltezo.app.nav
import com.soltezo.app.settle
import com.soltezo.app.ui.discover.collections.CollectionNameEditDialogFragment
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The profile tab's collections open to their products; the menu's edit renames and removes products, its delete deletes.
 * A product's save button lists the user's collections; a new collection with a blank name is refused, a named one is
 * created and the product saved into it.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    @Test
    fun saveListsCollectionsAndCreatesOne() {
        val save = ""","action_map":{"tertiary":{"action_type":"collection","action_subtype":"add_product","target_id":"p1"}}"""
        Backend.server.put("discover/collections", """{"collections":[{"id":"c1","title":"Summer picks","products":[]}]}""")
        Backend.server.answers["discover/collections"] = """{"id":"c2"}"""
        val activity = showPage("discover/products/p1", R.id.discoverPageFragment, Triple("product_item", "Blue Kettle", save))
        mediaProduct(activity).ibSaveProduct.performClick()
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

    @Test
    fun profileCollectionShowsItsProducts() {
        openCollection()
    }

    @Test
    fun editRenamesAndRemovesAProduct() {
        val activity = openCollection()
        val screen = DataBindingUtil.findBinding<FragmentDiscoverCollectionsFragmentBinding>(activity.top.requireView())!!
        openMenu(activity, screen).findViewById<View>(R.id.tvEditCollection)!!.performClick()
        waitUntil(what = "edit mode") { screen.saveButton.visibility == View.VISIBLE }
        rows<ViewCollectionDetailHeaderBinding>(screen).single().editButton.performClick()
        waitUntil(what = "the name dialog") { activity.top is CollectionNameEditDialogFragment && activity.top.view != null }
        activity.top.requireView().findViewById<EditText>(R.id.newCollectionNameText)!!.setText("Gifts")
        activity.top.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        waitUntil(what = "the new name") { "Gifts" in visibleTexts(screen.root) }
        rows<DiscoverProductItemBinding>(screen).single { it.productName.text == "Red Mug" }.deleteButton.performClick()
        waitUntil(what = "the product marked") { "Red Mug" !in visibleTexts(screen.root) }
        screen.saveButton.performClick()
        waitUntil(what = "the rename sent") { Backend.server.requests.any { it.startsWith("PUT discover/collections/c1 ") && "Gifts" in it } }
        waitUntil(what = "the removal sent") { Backend.server.requests.any { it.startsWith("POST discover/collections/c1/remove-products ") && "p2" in it && "p1" !in it } }
    }

    @Test
    fun deleteRemovesTheCollection() {
        val activity = openCollection()
        val screen = DataBindingUtil.findBinding<FragmentDiscoverCollectionsFragmentBinding>(activity.top.requireView())!!
        openMenu(activity, screen).findViewById<View>(R.id.tvDeleteCollection)!!.performClick()
        fun delete() = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView
            .findViewsWithText(it, activity.getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it is Button }
        waitUntil(what = "the delete confirmation") { delete() != null }
        delete()!!.performClick()
        waitUntil(what = "the delete") { "DELETE discover/collections/c1" in Backend.server.requests }
        waitUntil(what = "back on the profile") { activity.nav.currentDestination?.id == R.id.collectionsProfileFragment }
    }

    /** Signed in with a collection of two products at the backend: the profile tab's row for it opened. */
    private fun openCollection(): MainActivity {
        signIn()
        Backend.server.put("discover/collections", """{"collections":[{"id":"c1","title":"Summer picks","products":[{"id":"p1","name":"Blue Kettle"},{"id":"p2","name":"Red Mug"}]}]}""")
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.binding.mainBottomNavigationView.selectedItemId = R.id.profileNavGraph
        val row = {
            activity.top.view?.findViewById<RecyclerView>(R.id.rvCollections)?.let { list ->
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                (0 until list.childCount).map(list::getChildAt).firstOrNull { "Summer picks" in visibleTexts(it) }
            }
        }
        waitUntil(what = "the collection on the profile") { row() != null }
        row()!!.performClick()
        waitUntil(what = "the collection's products") {
            activity.nav.currentDestination?.id == R.id.collectionsFragment && texts(activity.top).containsAll(listOf("Summer picks", "Blue Kettle", "Red Mug"))
        }
        return activity
    }

    private fun openMenu(activity: MainActivity, screen: FragmentDiscoverCollectionsFragmentBinding): View {
        screen.ibMore.performClick()
        waitUntil(what = "the collection menu") { activity.top is CollectionDetailsBottomSheetDialog && activity.top.view != null }
        return activity.top.requireView()
    }

    private inline fun <reified T : ViewDataBinding> rows(screen: FragmentDiscoverCollectionsFragmentBinding) =
        screen.rvCollection.let { list -> (0 until list.childCount).mapNotNull { DataBindingUtil.findBinding<ViewDataBinding>(list.getChildAt(it)) as? T } }
}
