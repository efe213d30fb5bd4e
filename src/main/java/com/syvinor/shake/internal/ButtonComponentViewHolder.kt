/*
 * Renders a ButtonComponentModel into a MaterialButton: bind() copies the text, click handler and
 * background colour, then shows the enabled state through both alpha and isEnabled.
 */
package com.syvinor.shake.internal

import android.view.View
import com.google.android.material.button.MaterialButton
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class ButtonComponentViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    private val button: MaterialButton = itemView.findViewById<MaterialButton>(R.id.shake_sdk_button)!!

    /**
     * Must be assigned before bind(), or reading this lateinit property throws.
     */
    lateinit var component: ButtonComponentModel

    private fun disableButton() {
        // Dimmed to 30% opacity so a disabled button looks different as well as ignoring clicks.
        button.alpha = 0.3f
        button.isEnabled = false
    }

    private fun enableButton() {
        button.alpha = 1f
        button.isEnabled = true
    }

    override fun bind() {
        button.text = itemView.context.getText(component.textRes)
        button.setOnSafeClickListener { component.onClick.invoke() }
        button.setBackgroundColor(component.backgroundColor)
        if (component.isEnabled) {
            enableButton()
        } else {
            disableButton()
        }
    }
}
