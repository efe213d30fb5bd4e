package com.soltezo.app.feature.email.connection

import kotlinx.coroutines.CoroutineScope
import dagger.assisted.AssistedFactory

/**
 * Factory interface for creating VOEmailConnectionHelper instances.
 */
@AssistedFactory
interface VOEmailConnectionHelperFactory {
    /**
     * Creates a new VOEmailConnectionHelper instance.
     *
     * @param scope The coroutine scope for the helper
     * @param onConnect Callback when connection starts
     * @param onResult Callback with connection result (success, message)
     * @param getEmail Callback to get the email to connect
     * @param onLoading Optional callback for loading state updates
     * @return New VOEmailConnectionHelper instance
     */
    fun create(
        scope: CoroutineScope,
        onConnect: () -> Unit,
        onResult: (Boolean, String?) -> Unit,
        getEmail: () -> String,
        onLoading: ((Boolean) -> Unit)? = null,
    ): VOEmailConnectionHelper
}
