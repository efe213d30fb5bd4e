/*
 * Declares a single-method contract so callers can trigger this analytics event.
 */
package com.soltezo.app.ui.profile.domain

fun interface DCFMProfileUseCase {
    fun fireDispatcherConnectionFailedMessaging()
}
