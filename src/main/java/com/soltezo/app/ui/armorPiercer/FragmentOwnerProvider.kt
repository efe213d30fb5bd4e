/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    val ownerProducer: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return ownerProducer
    }
}
