/*
 * Binds a TextBlockItem into an incoming chat bubble: its text, a short-formatted time, whether
 * the time shows, and the card's corner shape. bind reads every value from component, so component
 * has to be assigned first. The views are looked up once, and !! throws if the layout lacks one of
 * the ids.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.DateUtils2.formatShortDate

internal class RecipientBubbleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val messageText = itemView.findViewById<TextView>(R.id.shake_sdk_chat_bubble_recipient_text)!!
    private val timeText = itemView.findViewById<TextView>(R.id.shake_sdk_chat_bubble_recipient_time)!!
    private val bubbleBackground = itemView.findViewById<MaterialCardView>(R.id.shake_sdk_chat_bubble_recipient_bg)!!

    internal lateinit var component: TextBlockItem

    override fun bind() {
        messageText.text = component.text
        timeText.text = formatShortDate(component.time)

        // GONE rather than INVISIBLE, so a hidden time takes no space; both branches set
        // visibility, so a recycled view never keeps the previous row's state.
        if (component.visible) {
            timeText.visibility = View.VISIBLE
        } else {
            timeText.visibility = View.GONE
        }

        // The bottom-left corner is always square; the top-left one is rounded only when expanded
        val bubbleRadius = itemView.context.resources
            .getDimension(R.dimen.shake_sdk_chat_bubble_corner_radius)
        if (component.expanded) {
            bubbleBackground.shapeAppearanceModel = bubbleBackground.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, bubbleRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, bubbleRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, bubbleRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .build()
        } else {
            // Both branches set all four corners, so the rebuilt shape never carries over a radius
            // from the item this view showed before.
            bubbleBackground.shapeAppearanceModel = bubbleBackground.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                .setTopRightCorner(CornerFamily.ROUNDED, bubbleRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, bubbleRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .build()
        }
    }
}
