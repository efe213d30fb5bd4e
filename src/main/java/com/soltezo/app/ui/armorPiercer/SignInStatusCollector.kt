/*
 * Handles each sign-in status by publishing it as a navigation result under armor_piercer_status,
 * popping this screen, and then clearing signInResult in the UI state.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.navigation.fragment.findNavController
import com.soltezo.app.util.setResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SignInStatusCollector(private val fragment: ArmorPiercerFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val status = value
        fragment.findNavController().setResult("armor_piercer_status", status, null)
        fragment.findNavController().popBackStack()
        // Clearing signInResult marks this navigation as handled.
        fragment.viewModel._uiState.update {
            it.copy(
                signInResult = null
            )
        }
    }
}
