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

/**
 * Backs the working-on-more sheet. title and description start as empty strings until assigned.
 */
class WorkingOnMoreBottomSheetViewModel(
    private val sessionManager: SessionManager,
    getEmailProviderStatus: GetEmailProviderStatusUseCase,
) : ViewModel(),
    WorkingOnMoreBottomSheetHandler {

    private val _title = MutableStateFlow("")
    override val title: StateFlow<String> = _title.asStateFlow()

    private val _description = MutableStateFlow("")
    override val description: StateFlow<String> = _description.asStateFlow()

    private val _exitNavigation: MutableLiveData<Event<Unit>> = MutableLiveData()
    val exitNavigation = _exitNavigation

    /**
     * postValue works from any thread, but posts made before the main thread runs collapse into
     * the last one. Each call wraps a new Event.
     */
    override fun handleClose() {
        _exitNavigation.postValue(Event(Unit))
    }
}
