/*
 * List item for a button: a label resource, a click callback and a span width.
 */
package com.syvinor.shake.internal

internal class ButtonItem(
    val labelRes: Int,
    val onPressed: () -> Unit,
    viewType: Int = -1,
    override val spanSize: Int = 6
) : ListItem(viewType)
