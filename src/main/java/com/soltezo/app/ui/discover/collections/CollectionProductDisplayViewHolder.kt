/*
 * Makes a product item binding's root view a CollectionDetailsDisplayViewHolder and keeps the
 * binding itself reachable.
 */
package com.soltezo.app.ui.discover.collections

import com.soltezo.app.databinding.DiscoverProductItemBinding

internal class CollectionProductDisplayViewHolder(val binding: DiscoverProductItemBinding) : CollectionDetailsDisplayViewHolder(binding.root)
