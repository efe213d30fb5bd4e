/*
 * Applies warning-visibility values to the fragment's layout. True hides the web view and shows
 * the loading view, false shows the web view, and null is skipped entirely.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.extensions.visible
import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.FlowCollector

class WarningVisibilityCollector(
    private val fragment: ArmorPiercerFragment,
    private val amazonWebClient: AmazonWebClient
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let { warningVisible ->
            with(fragment) {
                // When the binding is null, the view changes are skipped, but the reset below
                // still runs.
                _binding?.run {
                    webView.visible(!warningVisible)
                    if (warningVisible) {
                        loading.visible(true)
                    }
                }
            }
            // Resets the shared warningVisible value after every non-null value.
            AmazonWebClient.JsObject.warningVisible.value = null
        }
    }
}
