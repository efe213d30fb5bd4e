/*
 * Returns the same wrapped fragment on every call.
 */
package com.soltezo.app.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
