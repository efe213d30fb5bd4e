/*
 * Applies an enabled flag to the Facebook Messenger share option, running the fragment's
 * setupOption with this option's views only when the flag is true.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone

class FacebookMessengerOptionToggle(private val fragment: CustomShareSheetFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareOption = DisplayedShareOptions.FACEBOOK_MESSAGE
        if (enabled) {
            fragment.setupOption(
                shareOption,
                fragment._binding!!.facebookMessengerOption,
                fragment._binding!!.facebookMessengerOptionIcon,
            )
        }
        // Runs for both flag values with the negated flag, and throws NullPointerException if
        // _binding is null.
        fragment._binding!!.facebookMessengerOptionGroup.gone(!enabled)
    }
}
