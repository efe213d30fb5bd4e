/*
 * Groups a SavedStateHandle with a key tag and an optional initial value.
 */
package com.soltezo.app.core.utils

import androidx.lifecycle.SavedStateHandle

data class SavedHandle<T>(
    val handle: SavedStateHandle,
    val tag: String = "TAG_CARD_SAVED_ID",
    val initial: T? = null
)
