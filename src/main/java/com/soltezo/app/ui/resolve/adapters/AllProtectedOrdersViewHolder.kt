/*
 * Defines the row holders for the protected-orders list as one sealed family, with each subclass
 * wrapping a generated binding whose root becomes the item view. Every subclass creates itself
 * through a companion `from(parent)`, which inflates its layout against the parent without
 * attaching it. Title rows and issue-update title rows share one layout but are distinct classes,
 * so a `when` on the holder type can still tell them apart. Only the order divider has a `bind`
 * method; the other holders expose their binding for outside code to fill in.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBinding
import com.soltezo.app.databinding.ViewResolveDateDividerBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreActiveIssueBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreSelectItemBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreTitleAndSubtitleBinding
import com.soltezo.app.databinding.ViewResolveShipmentDividerBinding
import com.soltezo.app.databinding.ViewResolveViewMoreBinding

/**
 * Sealed, so a `when` over these holders can be exhaustive without an else branch.
 */
sealed class AllProtectedOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A simple ViewHolder that wraps a divider item displayed between orders
     */
    class OrderDividerViewHolder(val binding: ViewMerchantStoreOrderDividerBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        /**
         * Runs any pending data-binding expressions at once instead of waiting for the next frame;
         * no variables are set here.
         */
        fun bind() {
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches item views itself,
             * while passing the parent still lets the root's layout params be resolved.
             */
            fun from(parent: ViewGroup): OrderDividerViewHolder =
                OrderDividerViewHolder(
                    ViewMerchantStoreOrderDividerBinding.inflate(
                        LayoutInflater.from(
                            parent.context,
                        ),
                        parent,
                        false,
                    ),
                )
        }
    }

    /**
     * A simple ViewHolder that wraps a divider item displayed between shipments
     */
    class ShipmentDividerViewHolder(val binding: ViewResolveShipmentDividerBinding) : AllProtectedOrdersViewHolder(
        binding.root,
    ) {
        companion object {
            /**
             * Same inflate pattern as the order divider, for the shipment divider layout.
             */
            fun from(parent: ViewGroup): ShipmentDividerViewHolder =
                ShipmentDividerViewHolder(
                    ViewResolveShipmentDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
        }
    }

    /**
     * A simple ViewHolder that wraps a divider item displayed between dates
     */
    class DateDividerViewHolder(val binding: ViewResolveDateDividerBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        companion object {
            /**
             * Inflates the date divider layout unattached, as the other dividers do.
             */
            fun from(parent: ViewGroup): DateDividerViewHolder =
                DateDividerViewHolder(
                    ViewResolveDateDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
        }
    }

    /**
     * A ViewHolder that wraps a title and a subtitle
     */
    class TitleViewHolder(val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        companion object {
            /**
             * Inflates the shared title-and-subtitle layout, the same one used by
             * IssueUpdateTitleViewHolder.
             */
            fun from(parent: ViewGroup): TitleViewHolder {
                return TitleViewHolder(
                    ViewResolveMerchantStoreTitleAndSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * A ViewHolder that wraps a selectable item
     */
    class ItemViewHolder(val binding: ViewResolveMerchantStoreSelectItemBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        companion object {
            /**
             * Inflates the selectable item layout; its binding's variables are left for the caller
             * to set.
             */
            fun from(parent: ViewGroup): ItemViewHolder {
                return ItemViewHolder(
                    ViewResolveMerchantStoreSelectItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * A ViewHolder that wraps an active issue layout
     */
    class IssueViewHolder(val binding: ViewResolveMerchantStoreActiveIssueBinding) : AllProtectedOrdersViewHolder(
        binding.root,
    ) {
        companion object {
            /**
             * Inflates the active issue layout unattached.
             */
            fun from(parent: ViewGroup): IssueViewHolder {
                return IssueViewHolder(
                    ViewResolveMerchantStoreActiveIssueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * A ViewHolder that wraps a "view more" button
     */
    class ViewMoreButtonViewHolder(val binding: ViewResolveViewMoreBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        companion object {
            /**
             * Inflates the "view more" layout; no click handling is set up here.
             */
            fun from(parent: ViewGroup): ViewMoreButtonViewHolder =
                ViewMoreButtonViewHolder(
                    ViewResolveViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
        }
    }

    /**
     * Wraps the same title-and-subtitle binding as TitleViewHolder; the separate class is what
     * distinguishes an issue-update title row from a plain title row.
     */
    class IssueUpdateTitleViewHolder(val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding) :
        AllProtectedOrdersViewHolder(binding.root) {
        companion object {

            /**
             * Inflates a fresh title-and-subtitle layout for an issue-update title row.
             */
            fun from(parent: ViewGroup): IssueUpdateTitleViewHolder {
                return IssueUpdateTitleViewHolder(
                    ViewResolveMerchantStoreTitleAndSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }
}
