package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a private lambda that accepts an engage model and discards it.
 */
private val engageLambda7: (TrackerCellEngageModel) -> Unit = {}
