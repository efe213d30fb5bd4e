package com.soltezo.app.ui.onboarding

import androidx.fragment.app.Fragment

/**
 * Builds a NotificationHelper bound to the given fragment.
 */
interface NotificationHelperFactory {
    fun create(fragment: Fragment): NotificationHelper
}
