/*
 * Maps each ticket to one TitledTimeItem, turning a null title or time frame into an empty string.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket

internal class PendingItemMapper {
    fun mapTickets(tickets: List<Ticket>): List<TitledTimeItem> {
        return tickets.map {
            TitledTimeItem(it.title ?: "", it.timeFrame ?: "", it.screenshot)
        }
    }
}
