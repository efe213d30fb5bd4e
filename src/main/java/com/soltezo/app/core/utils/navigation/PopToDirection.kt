package com.soltezo.app.core.utils.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

/**
 * Pops up the navigation stack until you reach the given destination, while
 * optionally then popping this back stack destination as well.
 *
 * @property destinationId destination to pop until
 * @property inclusive inclusive of the destination popped to
 */
class PopToDirection(
    @JvmField val destinationId: Int = R.id.rootNavGraph,
    @JvmField val inclusive: Boolean = true,
) : NavDirections {

    /**
     * Zero, as in BackDirection, so no action id is bound.
     */
    override val actionId = 0
    override val arguments: Bundle
        get() = Bundle(0)
}
