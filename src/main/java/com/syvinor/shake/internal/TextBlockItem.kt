/*
 * List item for a text block with its time and mutable visible and expanded flags.
 */
package com.syvinor.shake.internal

internal class TextBlockItem(
    val text: String = "",
    val time: String = "",
    var visible: Boolean = false,
    var expanded: Boolean = false,
    viewId: Int = -1,
    override val viewType: Int = 13,
) : ListItem(viewId)
