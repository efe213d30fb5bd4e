/*
 * Dagger assisted factory that builds a NotificationHelper bound to a given fragment.
 */
package com.soltezo.app.ui.onboarding

import androidx.fragment.app.Fragment
import dagger.assisted.AssistedFactory

@AssistedFactory
interface NotificationHelperFactory {
    fun create(fragment: Fragment): NotificationHelper
}
