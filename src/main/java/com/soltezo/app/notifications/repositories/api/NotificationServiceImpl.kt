package com.soltezo.app.notifications.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.notifications.repositories.model.RegisterDeviceRequest
import javax.inject.Inject

class NotificationServiceImpl @Inject constructor(
    private val notificationService: NotificationService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager,
) {
    suspend fun registerDevice(pushToken: String, instanceId: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
        notificationService.registerDevice(true, RegisterDeviceRequest(address = pushToken, identity = instanceId, platform = "android"), "1")
    }

    suspend fun getNotificationPreferences(userId: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
        notificationService.getNotificationPreferences(true, userId, "1")
    }

    suspend fun changeNotificationPreference(userId: String, type: String, isPush: Boolean, enabled: Boolean) =
        safeApiCall(errorManager, connectivity, dispatchers.io) {
            notificationService.changeNotificationPreference(true, userId, mapOf("type" to type, "push" to isPush, "enabled" to enabled), "1")
        }
}
