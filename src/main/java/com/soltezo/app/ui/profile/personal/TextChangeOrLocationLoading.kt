package com.soltezo.app.ui.profile.personal

import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedFragment

// Variant 0 forwards a text change to a callback; any other variant updates the feed's location loading flag.
class TextChangeOrLocationLoading(val variant: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null or non-String value throws here.
                val text = value as String
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke(text)
            }
            else -> {
                // Null is accepted; any other non-Boolean value, or a target that isn't the
                // fragment, throws.
                val loading = value as Boolean?
                (target as DiscoverFeedFragment).pageSettings.isLoadingLocation = loading == true
            }
        }
    }
}
