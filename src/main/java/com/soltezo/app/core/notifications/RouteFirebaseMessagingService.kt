package com.soltezo.app.core.notifications

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soltezo.app.notifications.repositories.Notifications

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class RouteFirebaseMessagingService : Hilt_RouteFirebaseMessagingService() {

    @Inject
    lateinit var notifications: Notifications

    /**
     * Called when the FCM registration token is updated, including when it is first generated.
     * @param token the new registration token, registered through [Notifications].
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        notifications.registerDevice(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every message goes to Braze. This class reads nothing from the payload itself.
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }
}
