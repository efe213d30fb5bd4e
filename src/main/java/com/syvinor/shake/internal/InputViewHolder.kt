/*
 * Drives one text-input row of a form. bind() copies settings from the TextInputItem into the
 * field, and each edit is passed to component.onChange. validateInput() checks the field when it
 * loses focus and on every bind. The result only swaps the background drawable and the error
 * text's visibility. component is lateinit, so it must be assigned before bind() runs or the user
 * types, or access throws.
 */
package com.syvinor.shake.internal

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.SimpleTextWatcher

internal class InputViewHolder(itemView: View) : BaseViewHolder(itemView) {

    lateinit var component: TextInputItem

    private val inputLayout: TextInputLayout =
        itemView.findViewById<TextInputLayout>(R.id.shake_sdk_text_input_layout)!!
    private val editText: TextInputEditText =
        itemView.findViewById<TextInputEditText>(R.id.shake_sdk_input_edit_text)!!
    private val errorView: TextView =
        itemView.findViewById<TextView>(R.id.shake_sdk_input_error)!!

    init {
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Fires on every edit and passes the full current text; bind() sets only a text
                // the field does not show yet.
                component.onChange?.invoke(s.toString())
            }
        })

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateInput()
            }
        }
    }

    private fun showDefaultState() {
        inputLayout.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shake_sdk_component_input_bg
        )
        errorView.visibility = View.GONE
        errorView.text = ""
    }

    private fun showErrorState() {
        inputLayout.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shake_sdk_component_input_error_bg
        )
        errorView.visibility = View.VISIBLE
        // The error text is the string resource whose id is component.errorRes.
        errorView.text = itemView.context.getString(component.errorRes)
    }

    /**
     * Example: with minLength 3 and no validator, "ab" shows the error state and "abc" shows the
     * default state.
     */
    private fun validateInput() {
        val value = editText.text.toString()
        // A component without a validator is valid once its minimum length is met.
        val valid = (component.validator?.invoke(value) ?: true) &&
            value.length >= (component.minLength?.toInt() ?: 0)

        if (!valid) {
            showErrorState()
        } else {
            showDefaultState()
        }
    }

    override fun bind() {
        inputLayout.hint = itemView.context.getText(component.itemId)
        inputLayout.isEnabled = component.checked

        // The LengthFilter replaces whatever filters the field had before.
        component.maxLength?.toInt()?.let { editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
        editText.inputType = component.inputType
        // Comparing first keeps the cursor in place and avoids firing onChange again when the
        // field already shows this text.
        if (editText.text.toString() != component.text) editText.setText(component.text)

        // Validating on bind means an invalid prefilled or empty value shows its error at once,
        // before any focus change.
        validateInput()
    }
}
