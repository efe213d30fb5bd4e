/*
 * When the flag is true, loads a bundled offline page into the web view, shows a no-connection
 * dialog with an ArmorPiercerCloseCallback, and resets the flag so one signal shows one dialog.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.core.extensions.noConnectionDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NoConnectionCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      // _binding is asserted non-null, so a true value must only arrive while the fragment's view
      // exists.
      fragment._binding!!.webView.loadUrl("file:///android_asset/no_connection.html")
      fragment.noConnectionDialog(
        eventManager = fragment.viewModel.eventManager,
        callable = ArmorPiercerCloseCallback(fragment),
      )
      fragment.viewModel._uiState.update { it.copy(showNoConnectionError = false) }
    }
  }
}
