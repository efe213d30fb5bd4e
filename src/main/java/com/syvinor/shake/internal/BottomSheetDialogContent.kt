/*
 * Builds the view for a message bottom sheet by inflating a fixed layout. It hides every part
 * whose input is absent: the icon, title, message and button. The button takes the branding color
 * resolved through ColorUtils2. A click runs the optional callback and then dismisses through the
 * BottomSheetHolder base, which receives onDismiss unchanged.
 */
package com.syvinor.shake.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.ColorUtils2
import com.syvinor.shake.internal.utils.setOnSafeClickListener
import com.syvinor.shake.internal.view.LogoView

internal class BottomSheetDialogContent(
    private val title: String?,
    private val message: String?,
    private val buttonText: String? = null,
    private val onButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    private val iconRes: Int? = null,
    private val showLogo: Boolean = false,
    private val branding: BrandingRepository? = ServiceRegistry.getBrandingRepository()
) : BottomSheetHolder(onDismiss) {

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.shake_sdk_bottom_sheet_dialog_message, null)

        val context = contentView.context
        // Either branding or its color can be missing, and then resolveColor receives a null hex.
        val primaryColorHex = branding?.getBranding()?.color
        val primaryColor = ColorUtils2.resolveColor(context, primaryColorHex)

        // The !! asserts that the layout has this id. A layout without it throws
        // NullPointerException here, and the same holds for the other lookups.
        val image = contentView.findViewById<ImageView>(R.id.shake_sdk_dialog_image)!!
        if (iconRes == null) {
            image.visibility = View.GONE
        }
        iconRes?.let { image.setImageResource(it) }

        val titleView = contentView.findViewById<TextView>(R.id.shake_sdk_dialog_title)!!
        if (title == null) {
            titleView.visibility = View.GONE
        }
        title?.let { titleView.text = it }

        val messageView = contentView.findViewById<TextView>(R.id.shake_sdk_dialog_message)!!
        if (message == null) {
            messageView.visibility = View.GONE
        }
        message?.let { messageView.text = it }


        val button = contentView.findViewById<MaterialButton>(R.id.shake_sdk_dialog_button)!!
        if (buttonText == null) {
            button.visibility = View.GONE
        }
        buttonText?.let { button.text = it }
        // The color is applied even when the button is hidden because buttonText is null.
        button.setBackgroundColor(primaryColor)

        button.setOnSafeClickListener {
            // The callback runs before dismissAndClear is called, whether or not a callback was
            // supplied.
            onButtonClick?.invoke()
            dismissAndClear()
        }

        val logo = contentView.findViewById<LogoView>(R.id.shake_sdk_dialog_logo)!!
        // Unlike the other parts, the logo needs no content: it is shown only when showLogo is
        // true.
        if (!showLogo) {
            logo.visibility = View.GONE
        }

        return contentView
    }
}
