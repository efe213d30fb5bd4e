/*
 * Binds a ChatMessageItem to a sender chat bubble: the card gets the accent color, the message
 * text and a short formatted time, and it shows the time or the error views depending on the
 * message state. The card's corner shape is then rebuilt from whether the item is expanded.
 * `component` must be assigned before bind() is called, and each bind replaces the click listener
 * and every corner.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.RoundedCornerTreatment

import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class ChatBubbleViewHolder(itemView: View) :
    BaseViewHolder(itemView) {
    /**
     * The non-null assertions on these lookups make construction throw if the inflated layout
     * lacks any of the ids. bind() rewrites this card's color and shape on every call.
     */
    private val bubbleCard: MaterialCardView =
        itemView.findViewById<MaterialCardView>(R.id.shake_sdk_chat_bubble_sender_bg)!!

    private val messageText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_chat_bubble_sender_text)!!
    private val timeText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_chat_bubble_sender_time)!!
    private val errorText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_chat_bubble_sender_error)!!
    private val errorIcon: ImageView =
        itemView.findViewById<ImageView>(R.id.shake_sdk_chat_bubble_sender_error_icon)!!

    /**
     * Must be assigned before bind(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ChatMessageItem

    override fun bind() {
        // isFailed is checked when the tap happens, not at bind time. Tapping a bubble that is not
        // failed does nothing, and a failed one passes its messageId to onPressed.
        itemView.setOnSafeClickListener {
            if (component.isFailed) {
                component.onPressed.invoke(
                    component.messageId,
                )
            }
        }

        bubbleCard.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.shake_sdk_color_accent))

        messageText.text = component.text
        timeText.text = DateUtils2.formatShortDate(component.time)

        // A failed state takes precedence over isMine. A failed message shows only the error text
        // and icon, a message with isMine shows only the time, and any other message hides all
        // three.
        if (component.isFailed) {
            timeText.visibility = View.GONE
            errorText.visibility = View.VISIBLE
            errorIcon.visibility = View.VISIBLE
        } else if (component.isMine) {
            timeText.visibility = View.VISIBLE
            errorText.visibility = View.GONE
            errorIcon.visibility = View.GONE
        } else {
            timeText.visibility = View.GONE
            errorText.visibility = View.GONE
            errorIcon.visibility = View.GONE
        }

        // getDimension returns the radius already converted to pixels.
        val cornerSize =
            itemView.context.resources.getDimension(R.dimen.shake_sdk_chat_bubble_corner_radius)

        // Both branches round top-left and bottom-left and leave bottom-right square. They differ
        // only at top-right, which is rounded only when expanded. For example, with a 16px radius,
        // expanded gives TL 16, TR 16, BR 0, BL 16, and collapsed gives TL 16, TR 0, BR 0, BL 16.
        if (component.isExpanded) {
            // toBuilder keeps the card's other shape settings. Because all four corners are set
            // explicitly here, no corner shape from an earlier bind of this holder carries over.
            val shapeAppearanceModel = bubbleCard.shapeAppearanceModel.toBuilder()
            shapeAppearanceModel.setTopLeftCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setTopLeftCornerSize(cornerSize)
            shapeAppearanceModel.setTopRightCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setTopRightCornerSize(cornerSize)
            shapeAppearanceModel.setBottomRightCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setBottomRightCornerSize(0f)
            shapeAppearanceModel.setBottomLeftCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setBottomLeftCornerSize(cornerSize)
            bubbleCard.shapeAppearanceModel = shapeAppearanceModel.build()
        } else {
            val shapeAppearanceModel = bubbleCard.shapeAppearanceModel.toBuilder()
            shapeAppearanceModel.setTopLeftCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setTopLeftCornerSize(cornerSize)
            shapeAppearanceModel.setTopRightCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setTopRightCornerSize(0f)
            shapeAppearanceModel.setBottomRightCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setBottomRightCornerSize(0f)
            shapeAppearanceModel.setBottomLeftCorner(RoundedCornerTreatment())
            shapeAppearanceModel.setBottomLeftCornerSize(cornerSize)
            bubbleCard.shapeAppearanceModel = shapeAppearanceModel.build()
        }
    }
}
