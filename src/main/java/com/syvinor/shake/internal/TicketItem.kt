/*
 * List row model for a ticket; its default id hashes time plus title, so tickets sharing both get
 * equal ids.
 */
package com.syvinor.shake.internal

internal class TicketItem(
    val ticketId: String,
    val title: String,
    val subtitle: String,
    val time: String,
    val screenshot: String?,
    val read: Boolean = true,
    val onPressed: (ticketId: String) -> Unit,
    id: Int = (time + title).hashCode(),
    override val spanSize: Int = 8
) : ListItem(id)
