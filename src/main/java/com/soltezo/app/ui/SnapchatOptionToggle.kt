/*
 * Applies an enabled flag to the Snapchat share option, running setupOption with its option and
 * icon views only when enabled.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class SnapchatOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.SNAPCHAT
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.snapchatOption,
                fragment._binding!!.snapchatOptionIcon,
            )
        }
        // Runs whether or not setupOption did, and needs _binding to be non-null.
        fragment._binding!!.snapchatOptionGroup.gone(!enabled)
    }
}
