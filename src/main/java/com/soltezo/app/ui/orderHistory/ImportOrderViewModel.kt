package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The import sheet's binding tracks the taps and posts to these two streams.
 */
@HiltViewModel
class ImportOrderViewModel @Inject constructor(val eventManager: EventManager) : ViewModel() {
    val _navigation = MutableLiveData<Event<NavDirections>>()
    val _popBack = MutableLiveData<Event<Unit>>()
}
