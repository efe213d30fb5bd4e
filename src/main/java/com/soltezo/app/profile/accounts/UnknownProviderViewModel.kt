/*
 * Holds the sheet's title and description as state flows that start empty until the fragment
 * writes them. It turns a close request into an Event on navBack.
 */
package com.soltezo.app.profile.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.core.model.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UnknownProviderViewModel : ViewModel(), WorkingOnMoreBottomSheetHandler {

  val _navBack = MutableLiveData<Event<Unit>>()
  val navBack: MutableLiveData<Event<Unit>> = _navBack

  val _title = MutableStateFlow("")
  override val title: StateFlow<String> = _title.asStateFlow()

  val _description = MutableStateFlow("")
  override val description: StateFlow<String> = _description.asStateFlow()

  override fun handleClose() {
    // Each call wraps a new Event; setting value this way must happen on the main thread.
    _navBack.value = Event(Unit)
  }
}
