/*
 * Collects URL strings, opening each through an UrlCollector bound to the fragment.
 */
package com.soltezo.app.ui.orderHistory

import kotlinx.coroutines.flow.Flow

internal suspend fun collectUrls(
    flow: Flow<String>,
    fragment: OrderHistoryFragment,
) = flow.collect(UrlCollector(fragment))
