/*
 * Forwards each no-argument invocation to the stored onClick callback unchanged.
 */
package com.soltezo.app.ui.resolve.verification

private class InfoButtonOnClick(
    val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
