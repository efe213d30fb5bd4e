/*
 * Supplies ViewModel creation extras for a lazily resolved owner: the owner's default extras when
 * it has a default factory, otherwise CreationExtras.Empty.
 */
package com.soltezo.app.ui.orderInfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val owner: Lazy<Any?>) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        // Reading owner.value resolves the Lazy, and a value that is not a ViewModelStoreOwner
        // fails this cast.
        var owner = owner.value as ViewModelStoreOwner

        return if (owner as? HasDefaultViewModelProviderFactory != null) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
