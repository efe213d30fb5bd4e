package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a private no-argument lambda that does nothing when invoked.
 */
private val emptyLambda: () -> Unit = {}
