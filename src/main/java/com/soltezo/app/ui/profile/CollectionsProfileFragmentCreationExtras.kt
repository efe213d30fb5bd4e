/*
 * Supplies the creation extras used when building view models: it resolves the lazily produced
 * owner and returns its default extras, or CreationExtras.Empty if it has none.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CollectionsProfileFragmentCreationExtras(
    private val ownerDelegate: kotlin.Lazy<Any?>
): Function0<Any?> {
    override fun invoke(): Any {
        // Reading the lazy value runs the owner producer; a value that is not a
        // ViewModelStoreOwner throws ClassCastException here.
        val owner = ownerDelegate.value as ViewModelStoreOwner

        val extras: Any =
            if (owner as? HasDefaultViewModelProviderFactory != null) {
                ((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
            } else {
                (CreationExtras.Empty)
            }

        return extras
    }
}
