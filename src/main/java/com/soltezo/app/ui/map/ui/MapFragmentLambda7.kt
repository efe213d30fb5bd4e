/*
 * Callback shared by two screens: for the map it returns the view model's delivery place for
 * shipment feed entries, and for discover search it toggles the search box clear icon by
 * visibility and yields Unit.
 */
package com.soltezo.app.ui.map.ui

import android.view.View
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.discover.DiscoverSearchFragment

class MapFragmentLambda7(
    private val fragment: BaseRouteFragment,
    private val classId: Int,
) : (Any?) -> Any? {
    // classId 0 serves MapFragment, any other value serves DiscoverSearchFragment
    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> requestDeliveryPlace(value as List<ShipmentFeedEntry>)
            else -> updateClearSearchDrawable(value as Int?)
        }

    private fun requestDeliveryPlace(deliveryLocation: List<ShipmentFeedEntry>): Any? {
        fragment as MapFragment

        return fragment.viewModel.getDeliveryPlace(deliveryLocation)
    }

    // Shows the clear icon at the end of the search box when visible, removes it otherwise
    private fun updateClearSearchDrawable(visibility: Int?) {
        val fragment = fragment as DiscoverSearchFragment
        // Only View.VISIBLE adds the icon; INVISIBLE, GONE and null all fall through to removal.
        if (visibility == View.VISIBLE) {
            // Skips the update when the slot already holds a drawable, so repeated VISIBLE calls
            // leave it in place.
            if (fragment._binding!!.searchBox.compoundDrawables[fragment.CLEAR_SEARCH_DRAWABLE_INDEX] == null) {
                val imgBox = fragment._binding!!.searchBox.compoundDrawables
                // This variant sets each drawable's bounds to its intrinsic size before placing
                // it.
                fragment._binding!!.searchBox.setCompoundDrawablesWithIntrinsicBounds(
                    imgBox[0],
                    imgBox[1],
                    fragment.clearSearchDrawable,
                    imgBox[3],
                )
            }
        } else {
            val drawables = fragment._binding!!.searchBox.compoundDrawables
            // Keeps the other three drawables with their current bounds and clears the right-hand
            // slot.
            fragment._binding!!.searchBox.setCompoundDrawables(
                drawables[0],
                drawables[1],
                null,
                drawables[3],
            )
        }
    }
}
