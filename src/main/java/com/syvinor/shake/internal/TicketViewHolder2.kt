/*
 * Renders one ticket row: title, subtitle, time label, unread dot and a screenshot thumbnail
 * loaded with Coil. The views, the tertiary tint and two strings are looked up once, when the
 * holder is constructed. bind reads them together with component, which must be assigned first.
 * While the image loads, or when the load fails, a centred tinted placeholder is shown. On success
 * the tint is removed and the image is centre-cropped.
 */
package com.syvinor.shake.internal

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.capitalizeFirst

internal class TicketViewHolder2(itemView: View) : BaseViewHolder(itemView) {

    private val titleView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_title)!!
    private val subtitleView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_subtitle)!!
    private val timeView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_time)!!
    private val screenshotView = itemView.findViewById<ImageView>(R.id.shake_sdk_ticket_screenshot)!!
    private val unreadIndicator =
        itemView.findViewById<ImageView>(R.id.shake_sdk_unread_message_indicator)!!

    private val tintColorTertiary: Int = ContextCompat.getColor(
        itemView.context,
        R.color.shake_sdk_icon_color_tertiary
    )
    private val textNow = itemView.context.getString(R.string.shake_sdk_interval_now)
    private val textNoDescription = itemView.context.getString(R.string.shake_sdk_home_no_description)

    init {
        // Makes the thumbnail clip to the view's outline shape.
        screenshotView.clipToOutline = true
    }

    /**
     * Must be assigned before bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: TicketItem

    override fun bind() {
        // The lambda reads component when the click happens, so a recycled holder reports the
        // ticket it was last bound to.
        itemView.setOnClickListener {
            component.onPressed(component.ticketId)
        }
        // An empty title falls back to the localized no-description text.
        titleView.text =
            component.title.ifEmpty { textNoDescription }
        subtitleView.text = capitalizeFirst(component.subtitle)
        // Only the exact label "Now" is swapped for the localized string; every other time label
        // is shown as given.
        timeView.text = if (component.time == "Now") textNow else component.time
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so rows keep the
        // same alignment.
        unreadIndicator.visibility = if (component.read) View.INVISIBLE else View.VISIBLE

        screenshotView.load(component.screenshot) {
            placeholder(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)
            fallback(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)
            error(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)
            // Each callback sets both scale type and tint, because a recycled view may still carry
            // the settings from its previous image.
            listener(
                onStart = {
                    screenshotView.scaleType = ImageView.ScaleType.CENTER
                    screenshotView.imageTintList = ColorStateList.valueOf(tintColorTertiary)
                },
                onSuccess = { _, _ ->
                    screenshotView.scaleType = ImageView.ScaleType.CENTER_CROP
                    screenshotView.imageTintList = null
                },
                onError = { _, _ ->
                    screenshotView.scaleType = ImageView.ScaleType.CENTER
                    screenshotView.imageTintList = ColorStateList.valueOf(tintColorTertiary)
                }
            )
        }
    }
}
