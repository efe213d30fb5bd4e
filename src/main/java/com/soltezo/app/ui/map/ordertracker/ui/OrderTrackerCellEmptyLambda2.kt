package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Holds a second private no-argument lambda whose body is empty, so calls have no effect.
 */
private val emptyLambda2: () -> Unit = {}
