/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on the first invoke.
 */
package com.soltezo.app.ui.orderInfo

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProviderAlt(private val owner: Lazy<Any?>) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any = (owner.value as ViewModelStoreOwner).viewModelStore
}
