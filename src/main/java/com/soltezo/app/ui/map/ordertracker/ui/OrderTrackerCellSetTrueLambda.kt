/*
 * Returns a lambda that sets the given state to true, so composables reading that state recompose.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.MutableState

fun expandLongPress(isCellDisplayingPopUp: MutableState<Boolean>): () -> Unit = { isCellDisplayingPopUp.value = true }
