/*
 * Suspends collecting the flow, passing each value to a collector bound to the fragment.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow

suspend fun ArmorPiercerObserve5(flow: Flow<Any?>, fragment: ArmorPiercerFragment) {
    flow.collect(ArmorPiercerObserve5Collector(fragment))
}
