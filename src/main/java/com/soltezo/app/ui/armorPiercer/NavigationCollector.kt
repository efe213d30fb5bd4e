package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollector<T>(
    private val downstream: FlowCollector<ArmorPiercerNavigation>,
) : FlowCollector<T> {
    /**
     * A target left set is emitted again on every later state change.
     */
    override suspend fun emit(value: T) {
        (value as ArmorPiercerUiState).navigateTo
            ?.also { downstream.emit(it) }
    }
}
