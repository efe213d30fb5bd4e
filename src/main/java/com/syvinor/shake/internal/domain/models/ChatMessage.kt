package com.syvinor.shake.internal.domain.models

data class ChatMessage(
    var id: String? = null,
    var ticketId: String? = null,
    var body: String? = null,
    var timestamp: String? = null,
    var synced: Boolean = false,
    var failed: Boolean = false,
    var read: Boolean = false,
    var senderId: String? = null
)
