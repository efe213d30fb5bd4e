/*
 * Applies an enabled flag to the Samsung Messages share option, running setupOption with its
 * option and icon views only when the flag is true.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class SamsungMessagesOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.SAMSUNG_MESSAGE
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.samsungMessagesOption,
                fragment._binding!!.samsungMessagesOptionIcon,
            )
        }
        // Runs for both flag values with the negated flag, and throws NullPointerException if
        // _binding is null.
        fragment._binding!!.samsungMessagesOptionGroup.gone(!enabled)
    }
}
