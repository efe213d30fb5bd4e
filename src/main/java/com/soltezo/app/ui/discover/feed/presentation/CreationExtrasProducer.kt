/*
 * Supplies CreationExtras for view model creation by resolving a lazily held owner on each call
 * and returning its default extras, falling back to empty extras.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the owner's default creation extras, or empty extras when it has no default factory. */
class CreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner here, at first use, not at construction.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val viewModelOwner: HasDefaultViewModelProviderFactory? = if(owner is HasDefaultViewModelProviderFactory) owner else null
        var extras: CreationExtras? = if(viewModelOwner != null) viewModelOwner.defaultViewModelCreationExtras else null
        if (extras == null) {
            extras = CreationExtras.Empty
        }
        return extras
    }
}
