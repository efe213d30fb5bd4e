/*
 * Re-emits the image of each user from a StateFlow, or null when there is no user; collection
 * never completes on its own.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserImageFlow(private val flow: StateFlow<User?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect {
            collector.emit(it?.image)
        }
    }
}
