/*
 * Supplies a Function0 whose invoke does nothing and returns Unit.
 */
package com.soltezo.app.ui.compose.common

// No-op callback.
class CDSButtonKtExternalSyntheticLambda7 : Function0<Unit> {
    override fun invoke() = Unit
}
