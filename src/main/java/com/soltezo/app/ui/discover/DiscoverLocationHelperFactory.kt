/*
 * Dagger assisted factory that builds a DiscoverLocationHelper bound to a given fragment.
 */
package com.soltezo.app.ui.discover

import androidx.fragment.app.Fragment
import dagger.assisted.AssistedFactory

@AssistedFactory
interface DiscoverLocationHelperFactory {
    fun create(fragment: Fragment): DiscoverLocationHelper
}
