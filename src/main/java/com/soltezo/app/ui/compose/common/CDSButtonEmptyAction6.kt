/*
 * A no-argument action whose invoke does nothing and returns Unit.
 */
package com.soltezo.app.ui.compose.common

internal class CDSButtonEmptyAction6 : Function0<Unit> {
    override fun invoke() {}
}
