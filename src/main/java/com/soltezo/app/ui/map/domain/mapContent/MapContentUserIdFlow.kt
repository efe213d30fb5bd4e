/*
 * Turns the user StateFlow into a flow of user ids by letting MapContentUserIdCollector handle
 * each emission.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MapContentUserIdFlow(
    private val upstream: StateFlow<User?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Typed as User? so that the collector's cast matches every upstream value.
        val userIdCollector = MapContentUserIdCollector<User?>(collector)
        upstream.collect(userIdCollector)
    }
}
