/*
 * Puts one store tag into its data-binding layout and attaches the given click listener through
 * the haptics-aware click helper.
 */
package com.soltezo.app.ui.discover.merchant

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.database.model.DiscoverMerchantStoreTag
import com.soltezo.app.databinding.DiscoverMerchantTagItemBinding
import com.soltezo.app.extensions.setOnClickListenerWithHaptics

class MerchantStoreTagViewHolder(
    private val binding: DiscoverMerchantTagItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscoverMerchantStoreTag, onClick: View.OnClickListener) {
        binding.let {
            it.tag = item
            it.root.setOnClickListenerWithHaptics(1, onClickListener = onClick)
            // Applies the binding now instead of on the next frame, so a recycled row does not
            // briefly draw the previous tag.
            it.executePendingBindings()
        }
    }
}
