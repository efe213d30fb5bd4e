/*
 * Supplies a view model store owner by calling the wrapped producer anew on every invoke.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
