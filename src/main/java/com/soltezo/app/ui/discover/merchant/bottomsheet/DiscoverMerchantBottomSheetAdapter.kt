/*
 * Feeds the merchant bottom sheet's RecyclerView from a list of BottomSheetDisplay rows.
 * ListAdapter diffs each submitted list with DiscoverMerchantBottomSheetDataDiffCallback.
 * getItemViewType turns a row's type into its enum ordinal, onCreateViewHolder maps that ordinal
 * back to a holder and inflates its binding, and onBindViewHolder passes the row to that holder's
 * bind. The EventManager is given only to tag holders, so they can track views.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetContactFieldBinding
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetDividerBinding
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetHeaderBinding
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetTagBinding
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetTagDividerBinding

class DiscoverMerchantBottomSheetAdapter(
    private val eventManager: EventManager
) :
    ListAdapter<BottomSheetDisplay, RecyclerView.ViewHolder>(
    DiscoverMerchantBottomSheetDataDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder matches this number against the same ordinals; for example, a
        // BottomSheetHeader row yields HEADER.ordinal and gets a header holder.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each binding is inflated with attachToRoot false, because RecyclerView attaches the
            // item view itself.
            BottomSheetType.HEADER.ordinal -> BottomSheetHeaderViewHolder(
                DiscoverMerchantBottomSheetHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BottomSheetType.CONTACT.ordinal -> BottomSheetContactFieldViewHolder(
                DiscoverMerchantBottomSheetContactFieldBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BottomSheetType.TAG.ordinal -> BottomSheetTagViewHolder(
                binding = DiscoverMerchantBottomSheetTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                eventManager = eventManager
            )
            // Divider holders take only the root view, since their bind does nothing. Any ordinal
            // not matched above, DIVIDER included, falls through to the plain divider branch
            // below.
            BottomSheetType.TAGDIVIDER.ordinal -> {
                BottomSheetTagDividerViewHolder(
                    view = DiscoverMerchantBottomSheetTagDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).let { it.root }
                )
            }
            else -> BottomSheetDividerViewHolder(
                view = DiscoverMerchantBottomSheetDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { it.root }
            )
        }
    }

    /**
     * The cast holds because every holder built above extends BottomSheetViewHolder. Each bind
     * then casts the row to its own type, which matches because the holder was chosen from the
     * same position's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BottomSheetViewHolder).bind(getItem(position))
    }
}
