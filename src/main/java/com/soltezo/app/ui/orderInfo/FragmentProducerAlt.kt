/*
 * Returns the captured fragment unchanged, which StoreOwnerProducerAlt casts to
 * ViewModelStoreOwner.
 */
package com.soltezo.app.ui.orderInfo

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProducerAlt(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any = fragment
}
