package com.soltezo.app.ui.mapv2

/**
 * Callback that does nothing.
 */
internal val noOpAction: () -> Unit = {}
