package com.soltezo.app.deeplinks

import kotlinx.coroutines.flow.ReadonlySharedFlow

interface DeepLinkObserver {
    fun handleDeepLinkResultConsumed()

    /**
     * Keeps the JVM signature free of wildcards around the AppAction type.
     */
    @JvmSuppressWildcards
    val result: ReadonlySharedFlow<AppAction>
}
