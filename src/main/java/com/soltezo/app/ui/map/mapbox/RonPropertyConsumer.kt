package com.soltezo.app.ui.map.mapbox

/**
 * passes the given value on under the "RON" key
 * */
internal class RonPropertyConsumer(
    private val put: (String, String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The key is fixed; only the value changes between calls.
        put("RON", value)
    }
}
