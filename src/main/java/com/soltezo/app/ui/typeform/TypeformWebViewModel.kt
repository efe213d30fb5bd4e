/*
 * Backs the web form screen. It reads its navigation arguments from the SavedStateHandle, records
 * a submitted claim for the order through the repository, and emits a one-shot offline event when
 * a web load fails without connectivity.
 */
package com.soltezo.app.ui.typeform

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepository
import com.soltezo.app.ui.protect.GetTypeformClaimUrlUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TypeformWebViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val postPurchaseProtectRepository: PostPurchaseProtectRepository,
    private val eventManager: EventManager,
    val getTypeformClaimUrl: GetTypeformClaimUrlUseCase,
) : BaseRouteViewModel() {

    /**
     * Built on first access, so missing or null arguments throw then rather than when the
     * ViewModel is constructed.
     */
    val args: TypeformWebFragmentArgs by lazy {
        TypeformWebFragmentArgs.fromSavedStateHandle(handle)
    }

    /**
     * No replay and one extra buffer slot with DROP_OLDEST mean tryEmit never fails or suspends.
     * Late collectors miss past events, and only the newest uncollected event is kept.
     */
    private val _offlineError = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        BufferOverflow.DROP_OLDEST
    )
    val offlineError: SharedFlow<Unit> = _offlineError.asSharedFlow()

    val _popBack = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        BufferOverflow.DROP_OLDEST
    )
    val popBack: SharedFlow<Unit> = _popBack.asSharedFlow()

    fun handleClaimSubmitted() {
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            postPurchaseProtectRepository.updateClaimSubmitted(true, args.orderId)
        }
    }

    suspend fun handleWebViewError() {
        // When the device is connected, nothing is emitted.
        withContext(dispatchers.main) {
            // surface an offline error to the UI when the device is not connected
            if (!connectivity.isConnected()) {
                _offlineError.tryEmit(Unit)
            }
        }
    }

}
