/*
 * Returns the view-model store of the lazily resolved owner.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    /**
     * If the value is null or not a ViewModelStoreOwner, the cast throws.
     */
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
