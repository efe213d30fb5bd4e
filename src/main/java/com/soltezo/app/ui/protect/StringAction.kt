/*
 * Binds a label to a string callback; invoking it calls onClick(label).
 */
package com.soltezo.app.ui.protect

private class StringAction(
    private val onClick: (String) -> Unit,
    private val label: String,
) : () -> Unit {
    override fun invoke() =
        onClick(label)
}
