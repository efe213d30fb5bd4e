/*
 * Holds the email list collection binding together with an EmailListCollectionAdapter, as a
 * CollectionProfileAdapter holder type, and adds no behavior.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.ViewEmailListCollectionBinding
import com.soltezo.app.ui.profile.CollectionProfileAdapter
import com.soltezo.app.ui.profile.EmailListCollectionAdapter

class EmailListCollectionViewHolder(
    val binding: ViewEmailListCollectionBinding,
    val adapter: EmailListCollectionAdapter
) : CollectionProfileAdapter.CollectionProfileTypeViewHolder(binding.root)
