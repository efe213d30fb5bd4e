/*
 * Injectable EmailEducationMonitoring implementation holding an EventManager, with no members of
 * its own.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class DefaultEmailEducationMonitoring @Inject constructor(
    val eventManager: EventManager
) : EmailEducationMonitoring {

}
