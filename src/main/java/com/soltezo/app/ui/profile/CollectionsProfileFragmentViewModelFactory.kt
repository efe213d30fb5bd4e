/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when it
 * offers one, otherwise the fragment's own default factory.
 */
package com.soltezo.app.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CollectionsProfileFragmentViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelProvider.Factory? {
    override fun invoke(): ViewModelProvider.Factory? =
        (ownerDelegate.value as ViewModelStoreOwner).let {
            // as? yields null for an owner without a default factory, which selects the fragment
            // fallback below.
            val factory = (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

            factory ?: thisViewModels.defaultViewModelProviderFactory
        }
}
