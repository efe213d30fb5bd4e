/*
 * Lets callers supply parentScope when creating the helper, while Dagger injects its other
 * dependencies.
 */
package com.soltezo.app.feature.email.connection

import kotlinx.coroutines.CoroutineScope
import dagger.assisted.AssistedFactory

@AssistedFactory
interface EmailConnectionHelperFactory {
    fun create(parentScope: CoroutineScope): EmailConnectionHelper
}
