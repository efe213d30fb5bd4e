/*
 * Holds a `WorkManagerImpl`, an `AppActionFactory` and a work `Constraints` set that requires a
 * connected network, built only once, on first access.
 */
package com.soltezo.app.core.notifications

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl

import com.soltezo.app.deeplinks.AppActionFactory

class SilentPushHandler(
    private val workManager: WorkManagerImpl,
    private val appActionFactory: AppActionFactory
) {

    private val workerConstraints: Constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
