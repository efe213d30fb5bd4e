package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a private lambda that accepts one string and discards it without side effects.
 */
private val stringLambda11: (String) -> Unit = {}
