/*
 * Shows recommended merchants in a RecyclerView. The list starts empty and is replaced whole
 * through submitList. Each bind attaches a RecommendedMerchantClickListener, which reports that
 * row's merchant to shopSelected when clicked.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewHolderRecommendedMerchantBinding
import com.soltezo.app.discover.repositories.model.RecommendedMerchant

class RecommendedMerchantListAdapter(
    private val shopSelected: (RecommendedMerchant) -> Unit,
    onExploreSelected: (RecommendedMerchant) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The merchants come in through submitList; until then the list is empty.
    private var list: List<RecommendedMerchant> = emptyList()

    fun submitList(merchants: List<RecommendedMerchant>) {
        list = merchants
        // No difference between the old and new lists is computed, so every visible row is rebound
        // after each submission.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RecommendedMerchantViewHolder(
            ViewHolderRecommendedMerchantBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecommendedMerchantViewHolder.
        val viewHolder = holder as RecommendedMerchantViewHolder
        val merchant = list[position]
        // Binding sets only the click listener. It makes a new listener each time, so a recycled
        // row reports the merchant now at its position.
        viewHolder.binding.root.setOnClickListener(RecommendedMerchantClickListener(merchant, shopSelected))
    }

    override fun getItemCount() = list.size
}
