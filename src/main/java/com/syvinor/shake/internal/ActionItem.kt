/*
 * List entry holding a title and the callback to run when it is pressed.
 */
package com.syvinor.shake.internal

internal class ActionItem(
    val title: String,
    val onPressed: () -> Unit,
    viewType: Int = -1,
    override val spanSize: Int = 23
) : ListItem(viewType)
