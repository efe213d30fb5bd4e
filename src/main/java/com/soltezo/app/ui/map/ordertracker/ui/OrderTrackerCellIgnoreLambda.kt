package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a private lambda that takes two strings and ignores both arguments.
 */
private val ignoreLambda: (String, String) -> Unit = { _, _ -> }
