/*
 * Same shape as TitledActionItem, but reports view type 19.
 */
package com.syvinor.shake.internal

internal class TitledActionItemSecondary(
    var title: String,
    val onPressed: () -> Unit,
    id: Int = -1,
    override val viewType: Int = 19
) : ListItem(id)
