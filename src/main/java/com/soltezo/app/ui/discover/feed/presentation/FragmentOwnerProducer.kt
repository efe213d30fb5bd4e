package com.soltezo.app.ui.discover.feed.presentation

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model owner. */
class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same instance on every call, so view models are scoped to this fragment.
     */
    public override operator fun invoke(): Fragment {
        return fragment
    }
}
