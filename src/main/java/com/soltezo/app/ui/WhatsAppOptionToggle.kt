/*
 * Applies an enabled flag to the WhatsApp share option, running setupOption with its option and
 * icon views only when enabled.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class WhatsAppOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.WHATS_APP
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.whatsAppOption,
                fragment._binding!!.whatsAppOptionIcon,
            )
        }
        // Runs whether or not setupOption did, and needs _binding to be non-null.
        fragment._binding!!.whatsAppOptionGroup.gone(!enabled)
    }
}
