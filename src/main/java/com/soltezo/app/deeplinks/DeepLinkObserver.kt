/*
 * Contract for exposing deep-link results as a shared flow that can emit null, plus a callback
 * that reports a result as consumed.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.deeplinks.model.DeepLinkResult
import kotlinx.coroutines.flow.SharedFlow

interface DeepLinkObserver {
    fun handleDeepLinkResultConsumed()

    @JvmSuppressWildcards
    val result: SharedFlow<DeepLinkResult?>
}
