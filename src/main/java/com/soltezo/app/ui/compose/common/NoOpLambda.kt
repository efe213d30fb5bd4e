/*
 * A singleton no-argument callback whose invoke does nothing. It can fill any slot that needs a ()
 * -> Unit.
 */
package com.soltezo.app.ui.compose.common

@Suppress("EmptyFunctionBlock")
object NoOpLambda : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
