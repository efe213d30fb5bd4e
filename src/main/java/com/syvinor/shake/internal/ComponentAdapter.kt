/*
 * Turns list items into rows by mapping each numeric view type to a layout and a matching view
 * holder. onCreateViewHolder inflates the layout for a type. onBindViewHolder later reads the
 * holder's type, casts the item at that position to the matching item class, stores it on the
 * holder and calls bind(). Both when blocks and each item's viewType must stay in step, since
 * creation and binding key off the same numbers.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

internal class ComponentAdapter : BaseComponentAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        // One inflater from the parent's context serves every branch below.
        val inflater = LayoutInflater.from(context)

        // These viewType numbers must match each item's viewType: 0 TextItem, 3 PressableItem, 8
        // TicketItem, 9 PanelButtonGroupItem, 10 TitledTimeItem, 11 HeadingItem.
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the row itself, while
                // passing the parent still lets the layout's params resolve.
                val view = inflater.inflate(R.layout.shake_sdk_component_text, parent, false)
                TextViewHolder(view)
            }
            8 -> {
                val view = inflater.inflate(R.layout.shake_sdk_component_ticket_item, parent, false)
                TicketViewHolder2(view)
            }
            10 -> {
                val view = inflater.inflate(R.layout.shake_sdk_component_pending_item, parent, false)
                TicketViewHolder(view)
            }
            11 -> {
                val view = inflater.inflate(R.layout.shake_sdk_component_heading, parent, false)
                TitleViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.shake_sdk_component_logo, parent, false)
                LogoViewHolder(view)
            }
            9 -> {
                val view = inflater.inflate(R.layout.shake_sdk_component_panel, parent, false)
                PanelViewHolder(view)
            }
            else -> {
                // Any other type fails here instead of returning a holder, including 20 from
                // TitledActionItem and 19 from TitledActionItemSecondary.
                throw RuntimeException("Component not found")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // itemViewType is the type this holder was created with, so each cast below only succeeds
        // if the item at this position is the matching class; otherwise it throws
        // ClassCastException. A type with no branch binds nothing.
        when (holder.itemViewType) {
            0 -> {
                val textViewHolder = holder as TextViewHolder
                // The holder gets this position's item before bind() runs, replacing whatever a
                // recycled holder held.
                textViewHolder.component = getItem(position) as TextItem
                holder.bind()
            }
            8 -> {
                val textViewHolder = holder as TicketViewHolder2
                textViewHolder.component = getItem(position) as TicketItem
                holder.bind()
            }
            10 -> {
                val textViewHolder = holder as TicketViewHolder
                textViewHolder.component = getItem(position) as TitledTimeItem
                holder.bind()
            }
            11 -> {
                val textViewHolder = holder as TitleViewHolder
                textViewHolder.component = getItem(position) as HeadingItem
                holder.bind()
            }
            3 -> {
                val logoViewHolder = holder as LogoViewHolder
                logoViewHolder.component = getItem(position) as PressableItem
                holder.bind()
            }
            9 -> {
                val panelViewHolder = holder as PanelViewHolder
                panelViewHolder.component = getItem(position) as PanelButtonGroupItem
                holder.bind()
            }
        }
    }

}
