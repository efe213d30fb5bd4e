/*
 * Supplies the ViewModelProvider.Factory to use: it prefers the lazily resolved owner's default
 * factory when the owner has one, and otherwise falls back to the fragment's default factory.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DiscoverFeedFragmentDefaultFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner when a factory is first requested.
        val owner:ViewModelStoreOwner = ownerDelegate.value
        val defaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory) owner
            .defaultViewModelProviderFactory else null
        return if (defaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
