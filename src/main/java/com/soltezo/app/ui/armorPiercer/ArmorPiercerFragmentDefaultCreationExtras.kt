package com.soltezo.app.ui.armorPiercer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the default [CreationExtras] of the lazily resolved [ViewModelStoreOwner],
 * or empty extras if the owner does not provide defaults.
 */
@Suppress("DEPRECATION")
internal class ArmorPiercerFragmentDefaultCreationExtras(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the lazy value here resolves the owner only when extras are first requested, not
        // when this supplier is built.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
