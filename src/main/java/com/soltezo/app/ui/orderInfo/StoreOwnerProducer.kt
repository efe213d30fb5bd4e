/*
 * Exposes the fragment from FragmentProducer as a ViewModelStoreOwner, since an androidx Fragment
 * implements that interface.
 */
package com.soltezo.app.ui.orderInfo

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreOwnerProducer(private val ownerProducer: FragmentProducer) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
