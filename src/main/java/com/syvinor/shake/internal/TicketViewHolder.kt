/*
 * Renders a pending ticket row from a TitledTimeItem. Views, the tint colour and the localized
 * labels are looked up once, when the holder is built. The component must be set before each bind,
 * which fills the title, subtitle and time and then loads the screenshot with Coil. Loading and
 * failure show a tinted, centred placeholder, while a loaded screenshot is cropped and untinted.
 */
package com.syvinor.shake.internal

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.FileUtils

internal class TicketViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_title)!!
    private val subtitleView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_subtitle)!!
    private val timeView = itemView.findViewById<TextView>(R.id.shake_sdk_ticket_time)!!
    private val screenshotView = itemView.findViewById<ImageView>(R.id.shake_sdk_ticket_screenshot)!!
    private val tintColor = ContextCompat.getColor(itemView.context, R.color.shake_sdk_icon_color_tertiary)
    private val nowLabel = itemView.context.getString(R.string.shake_sdk_interval_now)
    private val pendingUploadLabel = itemView.context.getString(R.string.shake_sdk_home_pending_upload)
    private val noDescriptionLabel = itemView.context.getString(R.string.shake_sdk_home_no_description)

    lateinit var component: TitledTimeItem

    init {
        // Clips the screenshot's drawing to the view's outline.
        screenshotView.clipToOutline = true
    }

    override fun bind() {
        titleView.text = if (component.title.isEmpty()) noDescriptionLabel else component.title
        subtitleView.text = pendingUploadLabel
        // A literal "Now" is swapped for the localized label; any other value, such as "5m", is
        // shown as it is.
        timeView.text = if (component.time == "Now") nowLabel else component.time

        // The screenshot is decoded from the subtitle field; one placeholder drawable covers
        // loading, null data and errors.
        screenshotView.load(FileUtils.decodeBitmap(component.subtitle)) {
            placeholder(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)
            fallback(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)
            error(R.drawable.shake_sdk_ic_placeholder_empty_screenshot)

            // Start and error reapply the tint and CENTER scale, and success clears them, so a
            // recycled holder never keeps the previous row's look.
            listener(onStart = {
                screenshotView.scaleType = ImageView.ScaleType.CENTER
                screenshotView.imageTintList = ColorStateList.valueOf(tintColor)
            }, onSuccess = { _, _ ->
                screenshotView.scaleType = ImageView.ScaleType.CENTER_CROP
                screenshotView.imageTintList = null
            }, onError =  { _, _ ->
                screenshotView.scaleType = ImageView.ScaleType.CENTER
                screenshotView.imageTintList = ColorStateList.valueOf(tintColor)
            })
        }
    }
}
