/*
 * Each constant carries a fixed human-readable label in its value property.
 */
package com.soltezo.app.analytics.events

enum class AddManualOrderLocation(val value: String) {
    TOP_RIGHT_DONE_BUTTON("Top Right Done Button"),
    KEYBOARD("Keyboard"),
    INPUT_FIELD("Input Field")
}
