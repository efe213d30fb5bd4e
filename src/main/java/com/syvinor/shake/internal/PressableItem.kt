/*
 * Holds a list entry's title, icon and press action; span defaults to 3.
 */
package com.syvinor.shake.internal

internal class PressableItem(
    val titleResId: Int,
    val iconResId: Int,
    val onPressed: () -> Unit,
    itemType: Int = -1,
    override val spanSize: Int = 3
) : ListItem(itemType)
