/*
 * No-op callback that takes one string argument and discards it.
 */
package com.soltezo.app.ui.map.mapbox

class IgnoreStringArgument: (String) -> Unit {
    override fun invoke(styleUri: String) {}
}
