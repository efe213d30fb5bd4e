/*
 * Chooses a ViewModelProvider.Factory by reading the lazy owner, returning its default factory
 * when it implements HasDefaultViewModelProviderFactory and the fragment's default factory
 * otherwise.
 */
package com.soltezo.app.ui.orderInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactoryProviderAlt(private val fragment: Fragment, private val owner: Lazy<Any?>) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        // Resolves the Lazy on first use, and a non-ViewModelStoreOwner value fails this cast
        // before any factory is chosen.
        var owner = owner.value as ViewModelStoreOwner

        return if (owner as? HasDefaultViewModelProviderFactory != null) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory.let {
                return@invoke it
            }
        } else fragment.defaultViewModelProviderFactory
    }
}
