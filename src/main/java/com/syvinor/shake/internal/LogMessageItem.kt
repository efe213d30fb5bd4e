/*
 * A list item carrying a log message, its level and a press callback.
 */
package com.syvinor.shake.internal

class LogMessageItem(
    val message: String,
    val logLevel: String,
    val onPressed: () -> Unit,
    viewType: Int = -1,
    override val priority: Int = 21
) : ListItem(viewType)
