/*
 * Holds the notification channel settings for a screen. getCurrentChannelsSetup loads the current
 * setup in viewModelScope, hides the loading indicator and then publishes the result through
 * notificationTypes. setRouteChannels sends changed channels to Notifications but does not refresh
 * that LiveData.
 */
package com.soltezo.app.ui.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.notifications.repositories.Notifications
import com.soltezo.app.model.NotificationTypes
import com.soltezo.app.core.utils.LoadingIndicator

import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    val notifications: Notifications,
    val dispatchers: CoroutineDispatchers,
    val loadingIndicator: LoadingIndicator
) : ViewModel() {

    val _notificationTypes = MutableLiveData<NotificationTypes>()
    val notificationTypes: LiveData<NotificationTypes> = _notificationTypes

    fun getCurrentChannelsSetup() {
        viewModelScope.launch {
            val typesSetup = notifications.getCurrentChannelsSetup()
            loadingIndicator.hide()
            // postValue delivers the value to observers on the main thread asynchronously,
            // whatever thread the coroutine resumes on.
            _notificationTypes.postValue(typesSetup)
        }
    }

    fun setRouteChannels(channels: NotificationTypes) {
        viewModelScope.launch {
            notifications.setRouteChannels(channels)
        }
    }

}
