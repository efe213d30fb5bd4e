package com.soltezo.app.ui.compose.common

/**
 * Any classId is accepted, including unknown ones; none has a side effect.
 */
internal class CDSButtonEmptyActionSwitch(
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Every id maps to the same empty action.
        when (classId) {
            0 -> Unit

            else -> Unit
        }
    }
}
