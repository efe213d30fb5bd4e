/*
 * Backs a bottom sheet that shows a title and a description and closes on request, acting as its
 * WorkingOnMoreBottomSheetHandler. Title and description start empty and are exposed as read-only
 * StateFlows over the mutable ones. A close request becomes a LiveData event that the screen
 * observes to leave.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.profile.accounts.WorkingOnMoreBottomSheetHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WorkingOnMoreBottomSheetViewModel @Inject constructor(
    val sessionManager: SessionManager,
    getEmailProviderStatus: GetEmailProviderStatusUseCase,
) : ViewModel(),
    WorkingOnMoreBottomSheetHandler {

    val _title = MutableStateFlow("")
    override val title: StateFlow<String> = _title.asStateFlow()

    val _description = MutableStateFlow("")
    override val description: StateFlow<String> = _description.asStateFlow()

    private val _exitNavigation: MutableLiveData<Event<Unit>> = MutableLiveData()
    val exitNavigation = _exitNavigation

    override fun handleClose() {
        // postValue may be called from any thread and delivers on the main thread. If it is called
        // twice before delivery, observers see only the last value.
        _exitNavigation.postValue(Event(Unit))
    }
}
