/*
 * A list heading whose view type equals its text size, so headings of different sizes get
 * different view types, with 11 as the default.
 */
package com.syvinor.shake.internal

internal class HeadingItem(
    val iconRes: Int? = null,
    val text: String = "",
    position: Int = -1,
    private val textSize: Int = 11
) : ListItem(position) {

    override val viewType: Int get() {
        return textSize
    }
}
