/*
 * Emits each UI state's sign-in result string and skips states where it is null.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.FlowCollector

internal class SignInResultCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ArmorPiercerUiState).signInResult
            ?.also { downstream.emit(it) }
    }
}
