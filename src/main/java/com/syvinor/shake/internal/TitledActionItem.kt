/*
 * Row holding a mutable title and a press callback; view type 20.
 */
package com.syvinor.shake.internal

internal class TitledActionItem(
    var title: String,
    val onPressed: () -> Unit,
    id: Int = -1,
    override val viewType: Int = 20
) : ListItem(id)
