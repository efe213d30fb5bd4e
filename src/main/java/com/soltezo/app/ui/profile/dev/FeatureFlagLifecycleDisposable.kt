/*
 * Removes the observer from the lifecycle when the Compose effect that returned this result leaves
 * composition.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class FeatureFlagLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Without this call, the observer stays registered after the effect ends.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
