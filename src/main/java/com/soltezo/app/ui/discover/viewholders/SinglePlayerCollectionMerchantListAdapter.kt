/*
 * Feeds merchant display entries into a RecyclerView. Each row inflates the merchant view-holder
 * layout, and binding hands that row's entry and the shared click callback to the holder, so a tap
 * reports the row's merchant ID.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.SinglePlayerCollectionMerchantViewHolderBinding

class SinglePlayerCollectionMerchantListAdapter(
    val merchantClickCallback: (merchantID: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning or editing this list calls no notify method here, so rows refresh only when the
     * adapter is told separately.
     */
    var items: ArrayList<SinglePlayerCollectionMerchantDisplayInfo> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only this holder type and ignores
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SinglePlayerCollectionMerchantViewHolder).bind(items[position], merchantClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return SinglePlayerCollectionMerchantViewHolder(
            SinglePlayerCollectionMerchantViewHolderBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
