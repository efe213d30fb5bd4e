/*
 * List row with a replaceable list of ShakeItem entries and optional dismiss, click, long-click,
 * move and delete callbacks, with view type 4 by default.
 */
package com.syvinor.shake.internal

internal class ChoiceListItem(
    var items: List<ShakeItem>,
    val onDismiss: (() -> Unit)?,
    val onItemClick: ((itemId: Int) -> Unit)?,
    val onItemLongClick: ((itemId: Int) -> Unit)?,
    val onItemMoved: ((pos: Int) -> Unit)?,
    val onItemDeleted: ((pos: Int) -> Unit)?,
    dividerType: Int = -1,
    override val viewType: Int = 4,
) : ListItem(dividerType)
