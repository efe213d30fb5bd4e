/*
 * Declares an empty use-case interface, so implementations are required to provide no members.
 */
package com.soltezo.app.ui.onboarding

interface ShowEnableNotificationUseCase
