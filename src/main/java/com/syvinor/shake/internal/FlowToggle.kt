/*
 * Flips the flow's current boolean value in place.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal fun MutableStateFlow<Boolean>.toggle() {
    value = !value
}
