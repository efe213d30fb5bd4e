/*
 * Maps chat list items to view holders by numeric view type: 12 for ChatMessageItem shown as
 * sender bubbles, 13 for TextBlockItem shown as recipient bubbles, and 3 for logos.
 * onCreateViewHolder inflates the layout for each type, and onBindViewHolder casts the holder and
 * item back to their concrete classes. The numbers in all three methods must therefore stay in
 * step.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

/**
 * Adapter for the ticket chat components.
 */
internal class ChatComponentAdapter : BaseComponentAdapter() {

    /**
     * Items of other classes take the base adapter's type, but onCreateViewHolder accepts only 3
     * among those and throws for anything else.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChatMessageItem -> 12
        is TextBlockItem -> 13
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // logo
            3 -> LogoViewHolder(
                inflater.inflate(
                    R.layout.shake_sdk_component_logo,
                    parent,
                    false
                )
            )
            // chat message sender
            12 -> ChatBubbleViewHolder(
                inflater.inflate(
                    R.layout.shake_sdk_component_chat_sender,
                    parent,
                    false
                )
            )
            // chat message recipient
            13 -> RecipientBubbleViewHolder(
                inflater.inflate(
                    R.layout.shake_sdk_component_chat_recipient,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Component not found")
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, binding goes through the superclass path as a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial updates apply only to sender bubbles, and payloads for other types are
            // dropped, so those views keep their old content. Only the first payload is read, and
            // it must be a ChatMessageItem or the cast throws.
            if (holder.itemViewType == 12) {
                val component = (payloads[0] as ChatMessageItem)

                (holder as ChatBubbleViewHolder).component = component
                holder.bind()
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A view type without a branch here is left unbound.
        when (holder.itemViewType) {
            3 -> {
                holder as LogoViewHolder
                // The cast requires that the item at a logo position is a PressableItem.
                holder.component = getItem(position) as PressableItem
                holder.bind()
            }
            12 -> {
                holder as ChatBubbleViewHolder
                holder.component = getItem(position) as ChatMessageItem
                holder.bind()
            }
            13 -> {
                holder as RecipientBubbleViewHolder
                holder.component = getItem(position) as TextBlockItem
                holder.bind()
            }
        }
    }
}
