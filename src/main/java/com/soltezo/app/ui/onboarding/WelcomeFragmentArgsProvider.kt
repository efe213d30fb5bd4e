/*
 * Rebuilds the welcome fragment's navigation arguments from the saved state handle each time it is
 * invoked.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.SavedStateHandle

internal class WelcomeFragmentArgsProvider(
    private val handle: SavedStateHandle,
) : () -> WelcomeFragmentArgs {
    override fun invoke(): WelcomeFragmentArgs {
        return WelcomeFragmentArgs.fromSavedStateHandle(handle)
    }
}
