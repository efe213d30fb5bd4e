/*
 * Immutable value pairing a ticket id with its title and message text.
 */
package com.syvinor.shake.internal

internal data class ChatNotificationEvent(
    val ticketId: String,
    val title: String,
    val message: String
)
