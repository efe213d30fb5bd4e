/*
 * List entry with a message, a badge count and a press action.
 */
package com.syvinor.shake.internal

internal class MessageActionItem(
    val message: String,
    val badgeCount: Int,
    val onPressed: () -> Unit,
    id: Int = -1,
    override val viewType: Int = 17
) : ListItem(id)
