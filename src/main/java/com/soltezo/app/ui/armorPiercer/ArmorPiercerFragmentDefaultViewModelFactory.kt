package com.soltezo.app.ui.armorPiercer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default [ViewModelProvider.Factory] of the lazily resolved
 * [ViewModelStoreOwner], falling back to the fragment's default factory.
 */
@Suppress("DEPRECATION")
internal class ArmorPiercerFragmentDefaultViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Owners without a default factory fall back to the fragment's own default, so both
        // branches return a factory.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
