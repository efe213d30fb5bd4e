package com.soltezo.app.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.core.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val dispatchers: CoroutineDispatchers,
    val eventManager: EventManager,
) : ViewModel() {
    val connectivityError = MutableLiveData<Event<Unit>>()

    /** Emits true once the reset mail is sent; a failed send shows its error, as the app's other calls do, and posts [connectivityError]. */
    fun handleForgotPasswordSubmitted(email: String): LiveData<Boolean> = liveData(dispatchers.io) {
        when (val result = authRepository.forgotPassword(email)) {
            is DataResult.Success -> emit(true)
            is DataResult.Failure -> { result.showErrorMessage(true); connectivityError.postValue(Event(Unit)) }
        }
    }
}
