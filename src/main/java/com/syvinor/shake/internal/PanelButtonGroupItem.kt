/*
 * Wraps panel items as one row; id defaults to the list's hashCode.
 */
package com.syvinor.shake.internal

internal class PanelButtonGroupItem(
    val items: List<PanelItem>,
    id: Int = items.hashCode(),
    override val viewType: Int = 9
) : ListItem(id)
