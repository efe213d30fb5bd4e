/*
 * Backs a profile edit screen. It copies the session user into an editable form state, checks
 * username availability with a debounced remote call, uploads a picked photo and saves the edited
 * names. The form is seeded only while userFlow is collected. Until then formState stays null, so
 * every copy-based form update is dropped. Save and upload results reach the UI through the
 * loading indicator, showErrorMessage and the one-shot saveSuccessful flow.
 */
package com.soltezo.app.ui.profile.personal

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.utils.LoadingIndicator
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PersonalViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    val eventManager: EventManager,
    private val errorManager: ErrorManager,
) : ViewModel() {

    // Emits navigation events
    val _navigation = MutableSharedFlow<NavDirections>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigation = _navigation.asSharedFlow()

    val _formUiState = MutableStateFlow<FormUiState?>(null)
    val formState = _formUiState.asStateFlow()
    /**
     * With replay 0, a result emitted while nothing collects is lost. The one-slot buffer with
     * DROP_OLDEST keeps emit from suspending.
     */
    private val _saveSuccessful = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val saveSuccessful = _saveSuccessful.asSharedFlow()
    var job: Job? = null

    /**
     * Each new session user rebuilds the form and resets every status to UNCHANGED, which discards
     * unsaved edits. A null user leaves the form as it was and passes null through. mapLatest
     * drops the work for a user if a newer one arrives first.
     */
    val userFlow = sessionManager.userFlow.mapLatest { user ->
        user?.let {
            _formUiState.value = FormUiState(
                firstName = user.firstName,
                lastName = user.lastName,
                userName = user.basicUsername,
                firstNameFieldStatus = FieldStatus.UNCHANGED,
                lastNameFieldStatus = FieldStatus.UNCHANGED,
                userNameFieldStatus = FieldStatus.UNCHANGED
            )
        }
        user
    }

    companion object {
        /**
         * The order of checks matters: unchanged wins over blank, and blank wins over length. For
         * example, a null current name gives UNCHANGED, "Ann" to "Ann" gives UNCHANGED, "  " gives
         * INVALID, and any name of 30 or more characters after trimming gives TOOLONG. So 29
         * trimmed characters is the longest VALID name.
         */
        fun validateName(currentName: String?, newName: String): FieldStatus {
            return when {
                currentName == null || currentName == newName -> FieldStatus.UNCHANGED
                newName.isBlank() -> FieldStatus.INVALID
                newName.trim().length >= 30 -> FieldStatus.TOOLONG
                else -> FieldStatus.VALID
            }
        }
    }

    fun updateUserNameFormState(userName: String?, fieldStatus: FieldStatus) {
        // Copying a null state yields null, so this has no effect before userFlow has seeded the
        // form.
        _formUiState.value = _formUiState.value?.copy(
            userName = userName, userNameFieldStatus = fieldStatus
        )
    }

    fun handleUserNameChanged(userName: String) {
        // Cancelling the previous job means only input followed by 200 ms without another change
        // reaches the availability request.
        job?.cancel()
        job = viewModelScope.launch {
            delay(200L) // Debounce time in milliseconds

            val trimmedUserName = userName.trim()
            val result = userRepository.userService.isUsernameAvailable(trimmedUserName)
            when (result) {
                is DataResult.Success -> {
                    val isAvailable = result.value.isAvailable
                    // Availability is checked on the trimmed name, but the form keeps the text
                    // exactly as typed. On Failure the field status stays as it was.
                    updateUserNameFormState(
                        userName = userName, fieldStatus = if (isAvailable) {
                            FieldStatus.VALID
                        } else {
                            FieldStatus.INVALID
                        }
                    )
                }

                is DataResult.Failure -> result.showErrorMessage(false)
            }
        }
    }

    fun handlePhotoPickerResult(context: Context, result: String) {
        viewModelScope.launch {
            // The content URI is read on the IO dispatcher. A null stream or an IOException ends
            // the coroutine with no upload and no error message.
            val bytes = try {
                withContext(dispatchers.io) {
                    context.contentResolver.openInputStream(Uri.parse(result))
                        ?.buffered()?.use { it.readBytes() }
                }
            } catch (e: IOException) {
                null
            } ?: return@launch

            val uploadResult = userRepository.updateProfilePhoto(bytes)

            when (uploadResult) {
                is DataResult.Success -> {
                    eventManager.track(TrackEvent.ProfilePicAdded)
                    sessionManager.refreshUser()
                }

                is DataResult.Failure -> {
                    uploadResult.showErrorMessage(true)
                }
            }
            loadingIndicator.hide()
        }
    }

    fun handleSave(user: User) {
        viewModelScope.launch {
            loadingIndicator.show()
            // Form values replace the user's three name fields. If formState is null, all three
            // become null.
            val userUpdate = user.copy(
                firstName = formState.value?.firstName,
                lastName = formState.value?.lastName,
                basicUsername = formState.value?.userName
            )
            val result = userRepository.updateUser(userUpdate)

            when (result) {
                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                    _saveSuccessful.emit(false)
                }

                is DataResult.Success -> {
                    // A Success carrying a null value is reported as a failed save.
                    if (result.value != null) {
                        _saveSuccessful.emit(true)
                    } else {
                        _saveSuccessful.emit(false)
                    }
                }
            }
            loadingIndicator.hide()
        }
    }
}
