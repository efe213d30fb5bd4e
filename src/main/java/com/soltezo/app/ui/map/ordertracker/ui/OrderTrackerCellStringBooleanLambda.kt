package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a private lambda that takes a string and a flag and ignores both.
 */
private val stringBooleanLambda: (String, Boolean) -> Unit = { _, _ -> }
