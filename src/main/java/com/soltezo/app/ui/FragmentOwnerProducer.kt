/*
 * Hands back the fragment it was built with on each call.
 */
package com.soltezo.app.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
