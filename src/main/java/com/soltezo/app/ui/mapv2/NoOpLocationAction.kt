/*
 * Stateless callback that does nothing, passed where a no-argument action is required.
 */
package com.soltezo.app.ui.mapv2

object NoOpLocationAction : Function0<Unit> {
    override fun invoke() {}
}
