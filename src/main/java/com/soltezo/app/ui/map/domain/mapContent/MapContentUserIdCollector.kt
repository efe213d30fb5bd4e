/*
 * Passes each emitted User's id downstream, or null for a null user; a value of any other type
 * fails the cast.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.FlowCollector

class MapContentUserIdCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as User?)?.id)
    }
}
