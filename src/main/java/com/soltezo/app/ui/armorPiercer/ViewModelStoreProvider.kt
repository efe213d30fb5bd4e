/*
 * Returns the view model store of a lazily supplied owner. The owner is resolved on the first
 * invoke, not at construction.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.value.viewModelStore
}
