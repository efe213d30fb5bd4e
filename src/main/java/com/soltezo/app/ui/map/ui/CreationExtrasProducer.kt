/*
 * Supplies view-model creation extras from a lazily resolved owner, and falls back to empty
 * extras.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val owner: Lazy<Any?>) : () -> CreationExtras {
    /**
     * Reading the value resolves the lazy owner on the first call.
     */
    override fun invoke(): CreationExtras = when (val owner = owner.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
