/*
 * Holds the UI state for an email connection screen as LiveData, along with one-shot Event signals
 * for dialogs and navigation, and the context that the handleLogIn extension needs. The
 * connectionInfo and successSource fields must be assigned before handleLogIn runs, because it
 * reads both of them.
 */
package com.soltezo.app.ui.emailConnection

import android.text.SpannableString

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LetsConnectViewModel @Inject constructor(
     val connectEmailRepository: ConnectEmailRepository,
     val dispatchers: CoroutineDispatchProvider,
     val sessionManager: SessionManager,
     val eventManager: EventManager,
     val monitor: EmailConnectionFlowMonitor,
     val devOptions: DevOptions
 ) : ViewModel() {

     /**
      * Each public name is the same MutableLiveData instance as its underscore twin, so observers
      * of either one see the same posted values.
      */
     val _validInputEntered = MutableLiveData<Boolean>()
     val validInputEntered = _validInputEntered
     val _email = MutableLiveData<String>()
     val email = _email
     val _descriptionText = MutableLiveData<SpannableString>()
     val descriptionText = _descriptionText
     val _providerGeneratedPasswordHint = MutableLiveData<String?>(null)
     val providerGeneratedPasswordHint = _providerGeneratedPasswordHint
     val _passwordFieldVisible = MutableLiveData(false)
     val passwordFieldVisible = _passwordFieldVisible
     val _passwordFieldHint = MutableLiveData<String>()
     val passwordFieldHint = _passwordFieldHint

     val _imapInputFieldsVisible = MutableLiveData(false)
     val imapInputFieldsVisible = _imapInputFieldsVisible
     val _sslOptionSelected = MutableLiveData(true)
     val sslOptionSelected = _sslOptionSelected

     /**
      * Signals are posted wrapped in Event objects; for example, handleLogIn posts
      * Event(emailAddress) to _popExitNavigation.
      */
     val _showSkipDialog = MutableLiveData<Event<Unit>>()
     val showSkipDialog = _showSkipDialog
     val _navigation = MutableLiveData<Event<NavDirections>>()
     val navigation = _navigation
     val _popBackNavigation = MutableLiveData<Event<Unit>>()
     val popBackNavigation = _popBackNavigation
     val _popExitNavigation = MutableLiveData<Event<String>>()
     val popExitNavigation = _popExitNavigation

     /**
      * These are lateinit, so reading either one before it is assigned throws
      * UninitializedPropertyAccessException.
      */
     lateinit var successSource: String
     lateinit var connectionInfo: ProviderConnectionInfo
     var connectionSource: ConnectionSource? = null
     var openVariableOnboardingOption: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN



     /**
      * Posts true only when every entry is non-null and not blank, so ["a", " "] gives false. An
      * empty list gives true. Because postValue is used, the update reaches observers
      * asynchronously on the main thread.
      */
     fun validateRequiredFields(fields: List<CharSequence?>) {
         _validInputEntered.postValue(fields.all { !it.isNullOrBlank() })
     }

}
