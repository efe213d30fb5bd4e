package com.syvinor.shake.internal

import kotlinx.coroutines.flow.MutableStateFlow

/** Change signals of the database tables: each write toggles its table's flow, so observers re-read. */
internal class DbObservables {
    private val tickets = MutableStateFlow(false)
    private val chatMessages = MutableStateFlow(false)
    private val participants = MutableStateFlow(false)
    private val branding = MutableStateFlow(false)

    fun ticketsChanges(): MutableStateFlow<Boolean> = tickets
    fun chatMessagesChanges(): MutableStateFlow<Boolean> = chatMessages
    fun participantsChanges(): MutableStateFlow<Boolean> = participants
    fun brandingChanges(): MutableStateFlow<Boolean> = branding
}
