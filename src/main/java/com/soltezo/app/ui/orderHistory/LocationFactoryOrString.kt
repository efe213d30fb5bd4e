/*
 * Picks one of two results by variant: 0 returns target cast to String, and any other value asks
 * the discover page's location factory to create a result from that same page.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment

@Suppress("UNCHECKED_CAST")
internal class LocationFactoryOrString(private val variant: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> target as String
            else -> {
                val discoverPageFragment = target as DiscoverPageFragment
                discoverPageFragment.locationFactory.create(discoverPageFragment)
            }
        }
    }
}
