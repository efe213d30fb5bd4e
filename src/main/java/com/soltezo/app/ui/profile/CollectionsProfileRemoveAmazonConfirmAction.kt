/*
 * Runs the view model's Amazon-removal handler once the user confirms, launched in viewModelScope
 * on the io dispatcher rather than the caller's thread.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class CollectionsProfileRemoveAmazonConfirmAction(
    private val fragment: CollectionsProfileFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.viewModelScope.launch(vm.dispatchers.io) { vm.handleRemoveAmazonConfirmed() }
    }
}
