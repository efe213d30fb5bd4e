/*
 * Picks the view-model factory, preferring the owner's default factory over the fragment's.
 */
package com.soltezo.app.ui.map.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<Any?>,
) : () -> ViewModelProvider.Factory {
    /**
     * The as? cast gives null for owners without a default factory, so the fragment's factory is
     * used instead.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
