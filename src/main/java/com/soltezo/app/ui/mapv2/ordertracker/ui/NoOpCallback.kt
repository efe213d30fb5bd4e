/*
 * A single shared callback that does nothing when invoked.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

object NoOpCallback: () -> Unit {
    override fun invoke() {
        // no op
    }
}
