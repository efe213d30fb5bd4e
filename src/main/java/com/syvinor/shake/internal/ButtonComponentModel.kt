package com.syvinor.shake.internal

/** A full-width button: its label (string resource), colour, state and action. */
internal class ButtonComponentModel(
    val textRes: Int,
    val backgroundColor: Int,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)
