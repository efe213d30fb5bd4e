/*
 * Reads the lazy owner and returns its ViewModelStore, and a value that is not a
 * ViewModelStoreOwner fails the cast.
 */
package com.soltezo.app.ui.orderInfo

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val owner: Lazy<Any?>) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {

        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
