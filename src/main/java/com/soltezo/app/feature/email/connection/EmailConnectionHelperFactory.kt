package com.soltezo.app.feature.email.connection

import kotlinx.coroutines.CoroutineScope

/**
 * Builds an EmailConnectionHelper for the coroutine scope the caller supplies.
 */
interface EmailConnectionHelperFactory {
    fun create(parentScope: CoroutineScope): EmailConnectionHelper
}
