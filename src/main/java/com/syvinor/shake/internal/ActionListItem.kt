/*
 * List row that carries a label string and a press callback, with view type 22 by default.
 */
package com.syvinor.shake.internal

internal class ActionListItem(
    val list: String,
    val onPressed: () -> Unit,
    dividerType: Int = -1,
    override val viewType: Int = 22,
) : ListItem(dividerType)
