/*
 * Drives a dialog's state as a single flow of states. When the dialog's lifecycle is created, the
 * ViewModel records a screen view and loads promotional products for the endpoint, variant URL and
 * product id in its saved-state arguments. The result becomes ShowInfo or Error in one StateFlow,
 * and three LiveData views derive the error, the success model and a loading flag from that flow.
 * A later call to onCheckoutData pairs the checkout data with a merchant id held by the use case
 * to open the congratulation screen.
 */
package com.soltezo.app.ui.poweredbyroute.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.ui.poweredbyroute.domain.PoweredByRouteMonitoringImpl
import com.soltezo.app.ui.poweredbyroute.domain.PoweredByRouteUseCase
import com.soltezo.app.ui.poweredbyroute.domain.PoweredByRouteUseCaseImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Suppress("LongParameterList")
@HiltViewModel
class PoweredByRouteViewModel @Inject constructor(
    useCase: PoweredByRouteUseCaseImpl,
    private val dispatchers: CoroutineDispatchProvider,
    internal val monitoring: PoweredByRouteMonitoringImpl,
    handle: SavedStateHandle,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Keeps the injected implementation behind the interface type, so the cast in onCheckoutData
     * always succeeds.
     */
    val useCase: PoweredByRouteUseCase = useCase

    /**
     * Starts as Loading, so isLoading emits true until the first load finishes.
     */
    internal val _state: MutableStateFlow<PoweredByRouteStates> =
        MutableStateFlow(PoweredByRouteStates.Loading)
    val state: StateFlow<PoweredByRouteStates> = _state.asStateFlow()

    private val args: PoweredByRouteDialogArgs =
        PoweredByRouteDialogArgs.fromSavedStateHandle(handle)

    /**
     * Emits null for every state except ShowInfo, so switching to Error clears any earlier error
     * value rather than keeping it.
     */
    val errorState = _state.mapLatest {
        (it as? PoweredByRouteStates.ShowInfo)?.run {
            data.error
        }
    }.asLiveData()

    val poweredByRouteModel = _state.mapLatest {
        (it as? PoweredByRouteStates.ShowInfo)?.run {
            data.success
        }
    }.asLiveData()

    /**
     * ClaimProducts also counts as loading, while Error, ShowInfo and OpenCongratulationScreen all
     * emit false.
     */
    val isLoading = _state.mapLatest {
        it is PoweredByRouteStates.Loading || it is PoweredByRouteStates.ClaimProducts
    }.asLiveData()

    /**
     * Runs only if this ViewModel is added as an observer of a lifecycle, and each call starts a
     * fresh load.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        monitoring.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.POWERED_BY_ROUTE_DIALOG, null))
        viewModelScope.launch(dispatchers.io) {
            // Any Failure becomes the same Error state, and its error details are dropped.
            when (
                val response = useCase.getPromotionalProducts(
                    args.endpoint,
                    args.variantUrl,
                    args.productId,
                )
            ) {
                is DataResult.Success -> _state.value = PoweredByRouteStates.ShowInfo(response.value)
                is DataResult.Failure -> _state.value = PoweredByRouteStates.Error
            }
        }
    }

    fun onCheckoutData(discoverShopCheckoutData: DiscoverShopCheckoutData) {
        viewModelScope.launch(dispatchers.io) {
            val impl = useCase as PoweredByRouteUseCaseImpl
            // The merchant id comes from the promotional model loaded earlier
            val merchantId = impl.model?.success?.merchantId
            // A null merchant id, for example when no successful model is present, leads to the
            // Error state.
            val result: DataResult<String> = if (merchantId != null) {
                DataResult.Success(merchantId)
            } else {
                DataResult.Failure(RouteError(impl.errorManager, RouteErrorCategory.GENERIC_ERROR))
            }
            when (result) {
                is DataResult.Success -> {
                    _state.value =
                        PoweredByRouteStates.OpenCongratulationScreen(
                            result.value,
                            discoverShopCheckoutData
                        )
                }

                is DataResult.Failure -> {
                    _state.value = PoweredByRouteStates.Error
                }
            }
        }
    }
}
