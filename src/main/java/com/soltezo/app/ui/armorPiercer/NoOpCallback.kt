/*
 * A single shared callback whose invoke does nothing.
 */
package com.soltezo.app.ui.armorPiercer

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
