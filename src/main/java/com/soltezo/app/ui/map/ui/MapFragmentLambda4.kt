/*
 * Single-argument callback shared by two screens that dispatches on classId: for the map it opens
 * the protect flow for an order id, and for discover search it resets the search and emits a
 * clear-query event.
 */
package com.soltezo.app.ui.map.ui

import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.soltezo.app.ProtectNavGraphDirections.ToProtectNavGraph
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.DiscoverSearchFragment

class MapFragmentLambda4(
    private val fragment: BaseRouteFragment,
    private val classId: Int,
) : (Any?) -> Unit {
    // classId 0 serves MapFragment, any other value serves DiscoverSearchFragment
    override fun invoke(value: Any?) {
        // The argument type must match the branch, a String order id for 0 and an EditText
        // otherwise, or the cast throws.
        when (classId) {
            0 -> navigateToProtect(value as String)
            else -> clearSearch(value as EditText)
        }
    }

    private fun navigateToProtect(orderId: String) {
        val mapFragment = fragment as MapFragment

        mapFragment.findNavController().navigateSafe(
            ToProtectNavGraph(orderId),
        )
    }

    private fun clearSearch(it: EditText) {
        val fragment = fragment as DiscoverSearchFragment
        fragment.viewModel.resetSearch()
        fragment.viewModel._clearQueryCommand.value = Event(Unit)
    }
}
