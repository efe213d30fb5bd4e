/*
 * Binds one ActivityFilterOption row by showing its title and checked state, and reports switch
 * changes to an optional callback along with that item. Views are looked up once per holder and
 * reused on every bind.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvinor.shake.R

internal class ToggleListDialogViewHolder internal constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val textView: TextView
    private val switchView: SwitchCompat

    init {
        // The !! throws at construction if the row layout lacks either id.
        textView = itemView.findViewById<TextView>(R.id.shake_sdk_activity_dialog_text)!!
        switchView = itemView.findViewById<SwitchCompat>(R.id.shake_sdk_activity_dialog_switch)!!
    }

    fun bind(
        toggleListDialogItem: ActivityFilterOption,
        function: ((ActivityFilterOption, Boolean) -> Unit)?
    ) {
        // The listener is replaced on each bind, so a recycled holder reports only its current
        // item. Because it is attached before isChecked is set, that assignment also fires the
        // callback when the recycled switch's old state differs.
        switchView.setOnCheckedChangeListener { button: CompoundButton?, checked: Boolean ->
            notifyToggled(function, toggleListDialogItem, button, checked)
        }
        textView.text = itemView.context.getText(toggleListDialogItem.titleResId)
        switchView.isChecked = toggleListDialogItem.isChecked
    }

    companion object {
        private fun notifyToggled(
            function: ((ActivityFilterOption, Boolean) -> Unit)?,
            toggleListDialogItem: ActivityFilterOption,
            button: CompoundButton?,
            checked: Boolean
        ) {
            // With a null callback, toggles change only the switch.
            if (function != null) {
                function(toggleListDialogItem, checked)
            }
        }
    }
}
