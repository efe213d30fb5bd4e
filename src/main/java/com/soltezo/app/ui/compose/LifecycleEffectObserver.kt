/*
 * Implements LifecycleEventObserver, so an instance can be added to a lifecycle and receive each
 * lifecycle event its owner dispatches.
 */
package com.soltezo.app.ui.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectObserver : LifecycleEventObserver {

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        throw NullPointerException()
    }
}
