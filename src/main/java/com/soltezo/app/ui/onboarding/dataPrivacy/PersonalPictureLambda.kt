/*
 * Handles a profile-picture tap for a PersonalViewModel: it first tracks a Tapped PROFILE_PICTURE
 * event, then emits the photo-picker action on that model's navigation flow.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.profile.personal.PersonalViewModel

class PersonalPictureLambda(private val model: PersonalViewModel) : () -> Unit {

    override fun invoke() {
        model.eventManager.track(TrackEvent.Tapped(TappedAction.PROFILE_PICTURE, null))
        model._navigation.tryEmit(ActionOnlyNavDirections(R.id.action_personalFragment_to_photoPickerNavGraph))
    }
}
