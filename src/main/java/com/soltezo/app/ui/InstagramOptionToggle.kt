/*
 * Applies an enabled flag to the Instagram share option, running setupOption with its option and
 * icon views only when enabled.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class InstagramOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.INSTAGRAM
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.instagramOption,
                fragment._binding!!.instagramOptionIcon,
            )
        }
        // Runs whether or not setupOption did, and needs _binding to be non-null.
        fragment._binding!!.instagramOptionGroup.gone(!enabled)
    }
}
