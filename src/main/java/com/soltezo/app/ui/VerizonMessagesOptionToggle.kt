/*
 * Applies an enabled flag to the Verizon Messages share option, running setupOption with its
 * option and icon views only when the flag is true.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class VerizonMessagesOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.VERIZON_MESSAGE
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.verizonMessagesOption,
                fragment._binding!!.verizonMessagesOptionIcon,
            )
        }
        // Runs for both flag values with the negated flag, and throws NullPointerException if
        // _binding is null.
        fragment._binding!!.verizonMessagesOptionGroup.gone(!enabled)
    }
}
