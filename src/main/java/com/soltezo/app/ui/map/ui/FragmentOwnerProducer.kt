/*
 * Returns the wrapped fragment itself as the owner on every call.
 */
package com.soltezo.app.ui.map.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any = fragment
}
