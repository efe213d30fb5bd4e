/*
 * Produces a flow of user-reported pending tickets that emits again whenever the reporting-state
 * flow emits. The emitted Boolean is ignored. On each emission the collector reads the manager's
 * current pending reports, keeps those flagged userReported and maps them to tickets.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn

internal class ObservePendingTicketsUseCase(
    private val reportManager: TicketManager,
    private val reportMapper: TicketMapper,
    private val reportObservables: TicketObservables
) : UseCase<Unit, Flow<List<Ticket>>>() {

    /**
     * Because of flowOn, collecting and mapping run on the IO dispatcher.
     */
    override fun execute(params: Unit?): Flow<List<Ticket>> =
        PendingTicketsFlow(
            reportObservables.userReportingState
        ).flowOn(Dispatchers.IO)

    private inner class PendingTicketsFlow(
        private val flow: MutableStateFlow<Boolean>
    ) : Flow<List<Ticket>> {
        override suspend fun collect(collector: FlowCollector<List<Ticket>>) {
            flow.collect(PendingTicketsCollector(collector))
        }
    }

    private inner class PendingTicketsCollector(
        private val collector: FlowCollector<List<Ticket>>
    ) : FlowCollector<Boolean> {
        /**
         * A StateFlow emits its current value first, so a collector gets a list at once and then
         * another each time the state changes.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(
                reportManager.pendingReports
                    .filter { it.userReported }
                    .let(reportMapper::toTickets)
            )
        }
    }

}
