package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

/**
 * Holds only navigation actions; the private constructor prevents instances.
 */
class DiscoverSearchFragmentDirections private constructor() {
    data class ActionDiscoverSearchFragmentToDiscoverPageFragment(val path: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_discoverSearchFragment_to_discoverPageFragment
        override fun getArguments(): Bundle =
            Bundle().apply {
                // The "path" key must match the argument name the destination reads.
                putString("path", this@ActionDiscoverSearchFragmentToDiscoverPageFragment.path)
            }
    }
}
