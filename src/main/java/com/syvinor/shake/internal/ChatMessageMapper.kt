/*
 * Maps a ChatMessage to a TextBlockItem; a null body or timestamp becomes empty text, and a null
 * body hashes to view type 0.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatMessage

internal class ChatMessageMapper {

    fun toChatMessageUi(message: ChatMessage): TextBlockItem {
        return TextBlockItem(
            text = message.body ?: "",
            time = message.timestamp ?: "",
            viewType = message.body.hashCode()
        )
    }
}
