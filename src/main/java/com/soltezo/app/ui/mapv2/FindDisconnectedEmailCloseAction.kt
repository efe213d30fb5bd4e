/*
 * Handles the close tap on the disconnected-email card by running onEmailDisconnectClose on the IO
 * dispatcher in viewModelScope.
 */
package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FindDisconnectedEmailCloseAction(val viewModel: MapV2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            with(viewModel) {
                onEmailDisconnectClose()
            }
        }
    }
}
