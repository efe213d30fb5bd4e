/*
 * Suspends collecting the flow, routing each value to an OAuthIntentCollector.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Any?>.observeOAuthIntents(fragment: MapV2Fragment) {
    collect(OAuthIntentCollector(fragment))
}
