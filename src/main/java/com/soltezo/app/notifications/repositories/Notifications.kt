/*
 * Keeps device push registration in step with the session. On each new session it takes the first
 * push token from FirebasePushProvider and passes it to registerDevice, which sends that token and
 * the instance id to the notification service only if the session is authenticated. It also builds
 * the notification channel definitions from string resources. Work runs in the application scope
 * on the io dispatcher, so calls return at once and finish later.
 */
package com.soltezo.app.notifications.repositories

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.extensions.capitalize
import com.soltezo.app.notifications.repositories.api.NotificationServiceImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Notifications @Inject constructor(
    val notificationManager: NotificationManager,
    val context: Context,
    val notificationService: NotificationServiceImpl,
    val sessionManager: SessionManager,
    val dispatchers: CoroutineDispatchProvider,
    val applicationScope: CoroutineScope,
    val firebasePushProvider: FirebasePushProvider,
) {
    enum class NotificationChannelID(val value: String) {
        PACKAGE_NOTIFICATIONS(value = "packageNotifications"),
    }

    /**
     * The getter builds a fresh map and NotificationChannel on each read; nothing in this class
     * registers the channels with notificationManager.
     */
    val channels: Map<NotificationChannelID, NotificationChannel>
        get() = mapOf(
            NotificationChannelID.PACKAGE_NOTIFICATIONS to NotificationChannel(
                NotificationChannelID.PACKAGE_NOTIFICATIONS.value,
                context.getString(R.string.package_notifications).capitalize(),
                NotificationManager.IMPORTANCE_DEFAULT
            ),
        )

    init {
        // Collection starts as soon as the singleton is constructed, and collect suspends for as
        // long as the events flow keeps running.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect {
                when (it) {
                    SessionManager.Event.NEW_SESSION -> {
                        // A child launch means waiting for the push token does not hold up the
                        // handling of later session events.
                        launch {
                            val pushToken = firebasePushProvider.pushTokenFlow().first()
                            registerDevice(pushToken)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    // Registers the push token with the backend only for an authenticated session
    fun registerDevice(pushToken: String) {
        applicationScope.launch(dispatchers.io) {
            // Authentication is read when the coroutine runs, not when registerDevice is called,
            // so a session that ends in between skips the backend call.
            val isLoggedIn = sessionManager.isAuthenticated()

            if (isLoggedIn) {
                val instanceId = firebasePushProvider.instanceIdFlow().first()
                notificationService.registerDevice(pushToken, instanceId)
            }
        }
    }
}
