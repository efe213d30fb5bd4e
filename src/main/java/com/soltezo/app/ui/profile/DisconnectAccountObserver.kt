/*
 * Collects the flow, showing a disconnect confirmation popup for each emission.
 */
package com.soltezo.app.ui.profile

import kotlinx.coroutines.flow.Flow

suspend fun observeDisconnectAccount(flow: Flow<Unit>, fragment: CollectionsProfileFragment) {
    flow.collect(DisconnectAccountCollector(fragment))
}
