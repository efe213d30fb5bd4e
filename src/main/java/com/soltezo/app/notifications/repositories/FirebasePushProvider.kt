/*
 * Exposes the Firebase installation id and the messaging push token as Flows. Each flow starts its
 * Firebase task when collected and sends the result into the flow on success. On failure it builds
 * an app error and tracks it as an event instead of failing the flow, so the collector gets no
 * value. awaitClose then keeps each flow open until the collector cancels.
 */
package com.soltezo.app.notifications.repositories

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class FirebasePushProvider @Inject constructor(
  val dispatchers: CoroutineDispatchProvider,
  val eventManager: EventManager,
  val errorManager: ErrorManager
) {
  fun instanceIdFlow(): Flow<String> = callbackFlow {
    FirebaseInstallations.getInstance().id
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            val instanceId = task.result
            // trySendBlocking blocks the listener's thread until the value is buffered or the
            // channel closes, and its result is ignored.
            trySendBlocking(instanceId)
          } else {
            val exception = task.exception
            val error = errorManager.makeAppError(
                RouteAppError.CORE_NOTIFICATION_ERROR, exception = exception,
                contextDescription = "Firebase - InstanceId"
            )
            eventManager.track(error.toErrorEvent())
          }
        }
    // Without awaitClose, callbackFlow throws once the block returns; the empty handler means
    // cancellation releases nothing.
    awaitClose { }
  }

  fun pushTokenFlow(): Flow<String> = callbackFlow {
    FirebaseMessaging.getInstance()
        .token
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            val token = task.result
            trySendBlocking(token)
          } else {
            val errorEvent = errorManager.makeAppError(
                RouteAppError.CORE_NOTIFICATION_ERROR, exception = task.exception,
                contextDescription = "Firebase - Push Token"
            )
            eventManager.track(errorEvent.toErrorEvent())
          }
        }
    awaitClose { }
  }

}
