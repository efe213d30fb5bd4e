/*
 * Suspends collecting the flow, handing every value to a MapCardsContentCollector.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Any?>.observeMapCards(fragment: MapV2Fragment) {
    collect(MapCardsContentCollector(fragment))
}
