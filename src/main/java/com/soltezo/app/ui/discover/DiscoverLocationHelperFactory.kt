package com.soltezo.app.ui.discover

import androidx.fragment.app.Fragment

/**
 * Builds a helper tied to one fragment, whose activity it uses for location and toasts.
 */
interface DiscoverLocationHelperFactory {
    fun create(fragment: Fragment): DiscoverLocationHelper
}
