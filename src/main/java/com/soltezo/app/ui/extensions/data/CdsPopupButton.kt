package com.soltezo.app.ui.extensions.data

/** A popup button: its label and what a tap runs. */
data class CdsPopupButton(@JvmField val text: String, @JvmField val callback: () -> Unit = {})
