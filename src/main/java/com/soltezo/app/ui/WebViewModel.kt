/*
 * View model for the web screen that turns a web view error into a one-shot offline event, but
 * only when the device reports no connection.
 */
package com.soltezo.app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.core.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewModel @Inject constructor(
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
) : BaseRouteViewModel() {

    private val _offlineError = MutableLiveData<Event<Unit>>()
    val offlineError: LiveData<Event<Unit>> = _offlineError

    private val _popBack = MutableLiveData<Event<Unit>>()
    val popBack: LiveData<Event<Unit>> = _popBack

    fun handleWebViewError() {
        // Connectivity is checked on the io dispatcher, so the result has to be sent with
        // postValue rather than setValue.
        viewModelScope.launch(dispatchers.io) {
            // An error while the device is online posts nothing, so observers only ever hear about
            // the offline case.
            if (!connectivity.isConnected()) {
                _offlineError.postValue(Event(Unit))
            }
        }
    }
}
