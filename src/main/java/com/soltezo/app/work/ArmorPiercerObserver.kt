package com.soltezo.app.work

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/** Broadcasts what other registered [PierceAmazonOrderDetailsWorker] are working on.
 *
 * Observe [orderQueue] to get the list of order ids that currently have a worker registered
 * with the order id as a work tag.
 * */
@Singleton
class ArmorPiercerObserver @Inject constructor(
    workManager: WorkManagerImpl,
) {
    /**
     * Ids announced by callers running outside WorkManager; merged with worker tags in orderQueue.
     */
    private val _idsFromOtherPierceOps = MutableStateFlow<List<String>>(emptyList())

    /**
     * Emits announced ids first, then every tag containing "order_" from enqueued, running or
     * blocked work. Tags stay whole and duplicates are kept.
     */
    val orderQueue = combine(
        workManager.getWorkInfosLiveData(
            WorkQuery.Builder.fromStates(
                listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
            ).build()
        ).asFlow(),
        _idsFromOtherPierceOps.asStateFlow(),
    ) { infos, idsFromOtherCallsToPierce ->
        idsFromOtherCallsToPierce + infos
            .map { it.tags }
            .flatten()
            .filter { it.contains("order_") }
    }

    /**
     * Allows other workers that are not [PierceAmazonOrderDetailsWorker] to announce
     * that they are working on an order via the Pierce Amazon Order details.
     *
     * @param orderId No check for whether it exist in our system or not.
     * */
    fun addOrderToQueue(orderId: String) {
        // Appends even when the id is already present, so each add needs its own remove.
        _idsFromOtherPierceOps.update { it.plus(orderId).toList() }
    }

    fun removeOrderFromQueue(orderId: String) {
        // List.minus drops only the first matching entry.
        _idsFromOtherPierceOps.update { it.minus(orderId).toList() }
    }
}
