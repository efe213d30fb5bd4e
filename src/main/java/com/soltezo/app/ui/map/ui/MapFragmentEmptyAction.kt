/*
 * Does nothing when invoked; fits wherever a no-argument callback is required.
 */
package com.soltezo.app.ui.map.ui

class MapFragmentEmptyAction : () -> Unit {
    override fun invoke() {}
}
