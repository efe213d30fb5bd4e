/*
 * Two states for the welcome page: handling a user action or waiting for the user.
 */
package com.soltezo.app.ui.onboarding

enum class WelcomePageState {
    HANDLING_ACTION,
    WAITING_FOR_USER,
}
