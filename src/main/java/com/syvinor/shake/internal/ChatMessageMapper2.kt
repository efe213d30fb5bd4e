/*
 * Turns a domain ChatMessage into a ChatMessageItem and replaces null fields with empty text or
 * false.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatMessage

internal class ChatMessageMapper2 {

    fun toChatMessageItem(
        message: ChatMessage,
        onPressed: (messageId: String) -> Unit
    ): ChatMessageItem {
        // The view type is the body's hashCode, so messages with equal text share one and a null
        // body gives 0; position and isMine keep their defaults.
        return ChatMessageItem(
            messageId = message.id ?: "",
            text = message.body ?: "",
            time = message.timestamp ?: "",
            isFailed = message.failed ?: false,
            onPressed = onPressed,
            viewType = message.body?.hashCode() ?: 0
        )
    }

}
