/*
 * Reads the store of the lazily resolved owner, throwing from the cast if that owner is null or
 * not a ViewModelStoreOwner.
 */
package com.soltezo.app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreGetter(
    private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
