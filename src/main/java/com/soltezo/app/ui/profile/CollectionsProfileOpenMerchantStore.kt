/*
 * Wraps the merchant store directions for a merchant id in a NavDirection and posts it as an Event
 * on the view model's navigation live data.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.core.model.Event

class CollectionsProfileOpenMerchantStore(
    val fragment: CollectionsProfileFragment
) : Function1<String, Unit> {

    override fun invoke(merchantId: String) {
        val viewModel = fragment.viewModel
        val graph = MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId)
        viewModel._navigation.postValue(Event(CollectionsProfileNavigation.NavDirection(graph)))
    }
}
