/*
 * Maps each Ticket to a TicketItem in order, turning a null id, title, type or time frame into an
 * empty string, keeping the screenshot nullable, and giving every item the same onPressed
 * callback.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket

internal class TicketItemMapper {

    fun toTicketItems(
        tickets: List<Ticket>,
        onPressed: (ticketId: String) -> Unit
    ): List<TicketItem> {
        return tickets.map { ticket ->
            TicketItem(
                ticketId = ticket.id ?: "",
                title = ticket.title ?: "",
                subtitle = ticket.type ?: "",
                time = ticket.timeFrame ?: "",
                screenshot = ticket.screenshot,
                read = ticket.read,
                onPressed = onPressed
            )
        }
    }
}
