/*
 * Dagger module supplying the analytics inspector tracker as a singleton and a new inspector
 * adapter, built with its diff callback, on each injection. It also holds a static helper that
 * turns a DOM error and message into a public-key credential exception whose kind follows a given
 * exception.
 */
package com.soltezo.app.inject

import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import com.soltezo.app.tracking.trackers.AnalyticsInspectorTracker
import com.soltezo.app.ui.core.AnalyticsInspectorAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AnalyticsInspectorModule {

    @Provides
    @Singleton
    fun providesAnalyticsInspectorTracker(): AnalyticsInspectorTracker = AnalyticsInspectorTracker()

    @Provides
    fun providesAnalyticsInspectorAdapter(): AnalyticsInspectorAdapter =
        AnalyticsInspectorAdapter(AnalyticsInspectorAdapter.TrackingItemsDiffCallback())


    /**
     * Builds a DOM exception of the same kind as [exception] for the given [domError] and [message].
     */
    @JvmStatic
    fun generateException(
        domError: DomError,
        message: String?,
        exception: GetPublicKeyCredentialDomException?
    ): Exception {
        // A null exception fails the is-check and so yields a GetPublicKeyCredentialDomException.
        return if ((exception as Any?) is CreatePublicKeyCredentialDomException) {
            CreatePublicKeyCredentialDomException(domError, message)
        } else {
            GetPublicKeyCredentialDomException(domError, message)
        }
    }
}
