/*
 * Maps each value of the session's user StateFlow to that user's image, emitting null when there
 * is no user or no image.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserImageFlow(
    private val source: StateFlow<User?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect {
            collector.emit(it?.image)
        }
    }
}
