/*
 * Returns the view model store of a lazily resolved owner; the owner is resolved on the first
 * call.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value
                .viewModelStore
    }
}
