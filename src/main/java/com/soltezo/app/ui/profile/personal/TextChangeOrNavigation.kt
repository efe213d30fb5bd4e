package com.soltezo.app.ui.profile.personal

import androidx.navigation.NavDirections

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedViewModel

// Variant 0 forwards a text change to a callback; any other variant posts a navigation event.
class TextChangeOrNavigation(val variant: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val text = value as String
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke(text)
            }
            else -> {
                // Null or a non-NavDirections value throws. postValue may be called off the main
                // thread; LiveData delivers only the last value posted.
                val directions = value as NavDirections
                (target as DiscoverFeedViewModel)._navigation.postValue(Event(directions))
            }
        }
    }
}
