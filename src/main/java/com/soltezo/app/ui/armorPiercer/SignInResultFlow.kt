/*
 * Exposes the UI state flow as a flow of sign-in result strings, collecting the source through
 * SignInResultCollector each time.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SignInResultFlow(
    private val source: StateFlow<ArmorPiercerUiState>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SignInResultCollector(collector))
    }
}
