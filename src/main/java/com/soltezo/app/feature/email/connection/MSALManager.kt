/*
 * Builds the shared multiple-account MSAL client from the bundled raw configuration once, when the
 * singleton is constructed, and publishes the result as one StateFlow of client and readiness.
 * Creation is asynchronous. The flow starts as null with NOT_READY. The library callback later
 * moves it to the client with AVAILABLE, or to null with UNAVAILABLE after the failure is tracked,
 * logged and reported. Both callbacks launch on the main dispatcher through the application scope
 * before writing.
 */
package com.soltezo.app.feature.email.connection

import android.content.Context
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.services.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MSALManager @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
    context: Context,
    private val errorManager: ErrorManager,
    private val eventManager: EventManager,
    private val logger: Logger,
) {

    /**
     * Readiness of the client. It is NOT_READY until the creation callback arrives, then AVAILABLE
     * or UNAVAILABLE, and the shown code never moves it back.
     */
    enum class MSALState {
        NOT_READY,
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * Permissions asked for when an interactive Microsoft sign-in starts; the connection helper
     * emits this array together with the client and the address.
     */
    val msalScopes = arrayOf("User.Read", "Mail.Read", "openid", "email", "profile")

    /**
     * Only this class writes the pair, and the client is non-null exactly when the state is
     * AVAILABLE, so readers can check either half.
     */
    private val _applicationAndState =
        MutableStateFlow<Pair<IMultipleAccountPublicClientApplication?, MSALState>>(null to MSALState.NOT_READY)
    val applicationAndState: StateFlow<Pair<IMultipleAccountPublicClientApplication?, MSALState>> =
        _applicationAndState.asStateFlow()

    init {
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            R.raw.msal_config,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    applicationScope.launch(dispatchers.main) {
                        _applicationAndState.value = application to MSALState.AVAILABLE
                    }
                }

                override fun onError(exception: MsalException) {
                    applicationScope.launch(dispatchers.main) {
                        _applicationAndState.value = null to MSALState.UNAVAILABLE
                        eventManager.track(
                            TrackEvent.OAuthConnectEmailFailed(
                                EventProvider.MICROSOFT
                                , "")
                        )
                        logger.error(exception.message.toString())
                        errorManager.makeAppError(RouteAppError.MICROSOFT_OAUTH_SETUP_ERROR,
                            exception = exception
                        )
                    }
                }
            }
        )
    }

}
