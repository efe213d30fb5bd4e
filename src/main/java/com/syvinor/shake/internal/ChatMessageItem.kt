/*
 * Chat message list item; position, isMine and isExpanded can change after creation, while the
 * message content stays fixed.
 */
package com.syvinor.shake.internal

internal class ChatMessageItem(
    val messageId: String = "",
    val text: String = "",
    val time: String = "",
    var position: Int = 0,
    var isMine: Boolean = false,
    val isFailed: Boolean = false,
    var isExpanded: Boolean = false,
    val onPressed: (String) -> Unit,
    viewType: Int = -1,
    override val spanSize: Int = 12
) : ListItem(viewType)
