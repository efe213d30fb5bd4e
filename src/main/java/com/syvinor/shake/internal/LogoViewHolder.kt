/*
 * Binds a PressableItem to a logo row, showing its icon and title resources and calling its
 * onPressed on click.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class LogoViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Must be assigned before bind, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var component: PressableItem

    override fun bind() {
        itemView.setOnSafeClickListener { component.onPressed() }

        // Both views are looked up again on every bind, and a missing id throws.
        val imageLogo = itemView.findViewById<ImageView>(R.id.shake_sdk_image_logo)!!
        val textLogo = itemView.findViewById<TextView>(R.id.shake_sdk_text_logo)!!

        imageLogo.setImageResource(component.iconResId)
        textLogo.text = itemView.context.getText(component.titleResId)
    }

}
