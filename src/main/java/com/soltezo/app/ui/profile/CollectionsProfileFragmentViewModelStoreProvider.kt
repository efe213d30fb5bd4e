package com.soltezo.app.ui.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forces the lazy owner on each call and returns its ViewModelStore; the cast throws if the value
 * is not a ViewModelStoreOwner.
 */
class CollectionsProfileFragmentViewModelStoreProvider(private val ownerDelegate: kotlin.Lazy<Any?>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
