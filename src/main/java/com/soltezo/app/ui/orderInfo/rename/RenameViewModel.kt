/*
 * Backs a rename dialog that saves or clears an order's nickname and exposes its dialog state as a
 * `StateFlow`. The initial state takes the merchant name and current nickname from navigation
 * arguments. `onSave` writes through `OrderRepository` and then raises a toast flag, and
 * `onDismiss` raises a dismiss flag for the UI to act on.
 */
package com.soltezo.app.ui.orderInfo.rename

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RenameViewModel @Inject constructor(val handle: SavedStateHandle, val orderRepository: OrderRepository, val dispatchers: CoroutineDispatchProvider, val eventManager: EventManager) : ViewModel() {
    /**
     * Arguments are lazy, but `_uiState`'s initializer reads them, so they are resolved during
     * construction anyway.
     */
    val args by lazy { RenameDialogFragmentArgs.fromSavedStateHandle(handle) }
    /**
     * A missing nickname starts as an empty string, so the UI never receives null.
     */
    val _uiState = MutableStateFlow(RenameUiState(args.merchantName, args.nickname ?: "", false, showOrderRenamedToast = false))
    val uiState = _uiState.asStateFlow()

    fun onSave(name: String) {
        viewModelScope.launch {
            // A name equal to the merchant name clears the nickname
            val nickname = if (name == args.merchantName) null else name
            orderRepository.setNicknameForOrder(args.orderId, nickname)
            // The toast flag is raised only after the repository call returns, so it does not show
            // before the save.
            _uiState.update { it.copy(showOrderRenamedToast = true) }
        }
    }

    fun onDismiss() = _uiState.update { it.copy(shouldDismissPopup = true) }
}
