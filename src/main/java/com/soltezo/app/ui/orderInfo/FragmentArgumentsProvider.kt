/*
 * Returns the fragment's arguments Bundle on demand, failing fast with an IllegalStateException
 * that names the fragment when no arguments were set.
 */
package com.soltezo.app.ui.orderInfo

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        var arguments = fragment.arguments
        if (arguments == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        } else {
            return arguments
        }
    }
}
