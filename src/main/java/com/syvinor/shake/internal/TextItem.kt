/*
 * List entry for a line of text with an optional icon resource.
 */
package com.syvinor.shake.internal

internal class TextItem(
    val iconRes: Int? = null,
    val text: String = "",
    viewType: Int = -1,
    override val spanSize: Int = 0
) : ListItem(viewType)
