/*
 * Merges a local loading flag with the deep link manager's flag, so the indicator shows while
 * either one is true. show() and hide() set the local flag on the main dispatcher in the
 * application scope, so they can be called from any thread.
 */
package com.soltezo.app.core.utils

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.deeplinks.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoadingIndicator @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    deepLinkManager: DeepLinkManager,
    private val applicationScope: CoroutineScope
) {
    private val _showLoadingIndicator = MutableStateFlow(false)

    val showLoadingIndicator = combine(
        _showLoadingIndicator,
        deepLinkManager.showLoadingIndicator
    ) { loadingIndicator, deepLinkLoadingIndicator ->
        loadingIndicator || deepLinkLoadingIndicator
    }

    /**
     * The flag is not counted: one hide() clears it after any number of show() calls.
     */
    fun show() {
        applicationScope.launch(dispatchers.main) {
            _showLoadingIndicator.value = true
        }
    }

    fun hide() {
        applicationScope.launch(dispatchers.main) {
            _showLoadingIndicator.value = false
        }
    }
}
