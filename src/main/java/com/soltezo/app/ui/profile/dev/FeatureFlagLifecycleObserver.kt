/*
 * Acts only on the destroy event of the lifecycle it is registered on, and ignores every other
 * event.
 */
package com.soltezo.app.ui.profile.dev

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

// Clears the enabled media styles once the screen is destroyed.
class FeatureFlagLifecycleObserver(
    private val viewModel: FeatureFlagsViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // enabledStyles is reached through the DiscoverMediaItemV2 class rather than an
                // instance, so clearing it empties the collection for every reader, not just this
                // screen.
                DiscoverMediaItemV2.enabledStyles.clear()
                DiscoverMediaItemV2.enabledStyles.addAll(ArrayList())
            }
            else -> {
                // no-op
            }
        }
    }
}
