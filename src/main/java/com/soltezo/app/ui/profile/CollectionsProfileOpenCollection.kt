/*
 * Posts a one-shot Event to the view model's navigation live data that opens the collections graph
 * for a collection id.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.CollectionsNavGraphDirections.ActionToCollectionsNavGraph
import com.soltezo.app.core.model.Event

class CollectionsProfileOpenCollection(
    val fragment: CollectionsProfileFragment
) : Function1<String?, Unit> {

    override fun invoke(collectionId: String?) {
        val viewModel = fragment.viewModel
        val currentUser = viewModel.sessionManager.currentUser
        // A missing user, image, name or id falls back to an empty string.
        val image = currentUser?.image ?: ""
        val fullName = currentUser?.fullName ?: ""
        val graph = ActionToCollectionsNavGraph(collectionId ?: "", image, fullName)
        viewModel._navigation.postValue(Event(CollectionsProfileNavigation.NavDirection(graph)))
    }
}
