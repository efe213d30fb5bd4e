/*
 * Builds a location helper for the map fragment on each call, narrowing the nullable function type
 * to a non-null result.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.discover.DiscoverLocationHelper

class LocationHelperProvider(
    private val fragment: MapFragment,
) : () -> DiscoverLocationHelper? {
    override fun invoke(): DiscoverLocationHelper = fragment.locationFactory.create(fragment)
}
