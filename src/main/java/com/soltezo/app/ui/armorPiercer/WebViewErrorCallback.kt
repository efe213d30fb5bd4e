/*
 * Handles a web view error by launching the view model's error handler in viewModelScope on its io
 * dispatcher, so the handling outlives the fragment's view.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WebViewErrorCallback(private val fragment: ArmorPiercerFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            viewModelScope.launch(dispatchers.io) {
                ArmorPiercerViewModelHandleWebViewError(this@apply)()
            }
        }
    }
}
