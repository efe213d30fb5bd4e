/*
 * Mutable state for a text input row, with optional length limits, a validator and a change
 * callback; viewType defaults to 1.
 */
package com.syvinor.shake.internal

internal class TextInputItem(
    val itemId: Int,
    var text: String = "",
    var checked: Boolean = true,
    val maxLength: Int? = null,
    val minLength: Int? = null,
    var lineCount: Int = 1,
    var onChange: ((String) -> Unit)? = null,
    val validator: ((String) -> Boolean)? = null,
    val inputType: Int = 0,
    val errorRes: Int = 0,
    viewId: Int = -1,
    override val viewType: Int = 1,
) : ListItem(viewId)
