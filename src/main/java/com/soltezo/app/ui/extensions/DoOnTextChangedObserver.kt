/*
 * Observes a lifecycle but does nothing when its owner is destroyed.
 */
package com.soltezo.app.ui.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnTextChangedObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
