package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.SinglePlayerCollectionMerchantListViewHolderBinding
import com.soltezo.app.ui.profile.CollectionProfileAdapter

/**
 * Wraps the binding's rootView as a collection profile adapter view holder. It adds no behaviour
 * of its own.
 */
class SinglePlayerCollectionListMerchantViewHolder(val binding: SinglePlayerCollectionMerchantListViewHolderBinding) :
    CollectionProfileAdapter.CollectionProfileTypeViewHolder(binding.rootView)
