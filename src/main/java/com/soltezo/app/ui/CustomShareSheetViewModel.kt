/*
 * Backs a custom share sheet for either an order or a year-in-review screen, chosen by the
 * ShareSheetType that initShareSheet stores. The screen observes one-shot Event LiveData: the
 * order, one installed flag per app, the share link payload, and a pop-back signal. Choosing an
 * option tracks analytics and, for order shares, fetches a share link on the IO dispatcher behind
 * the loading indicator. Close, share and completion handling branch on the stored type, so
 * initShareSheet must run before them.
 */
package com.soltezo.app.ui

import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.Order
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.util.isPackageInstalled
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CustomShareSheetViewModel @Inject constructor(
    val orderRepository: OrderRepository,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    val errorManager: ErrorManager,
    val loadingIndicator: LoadingIndicator,
    val sessionManager: SessionManager,
) : ViewModel() {
    /**
     * order and _order refer to the same LiveData, which the loadOrderInfo extension fills.
     */
    val _order = MutableLiveData<Event<Order>>()
    val order = _order

    val navigation = MutableLiveData<Event<NavDirections>>()

    val _popBackNavigation = MutableLiveData<Event<Unit>>()
    val popBackNavigation = _popBackNavigation

    /**
     * Posted only by loadOrderInfo, for failures flagged as connectivity errors; other failures
     * show a message instead.
     */
    val _connectivityError = MutableLiveData<Event<DataResult<*>>>()

    /**
     * Holds the share link, the chosen option with its platform set, and the current user's first
     * name, which may be null.
     */
    private val _shareOrder = MutableLiveData<Event<Triple<String, DisplayedShareOptions, String?>>>()
    val shareOrder = _shareOrder

    val shareYearInReviewScreen = MutableLiveData<Event<Pair<Bitmap?, DisplayedShareOptions>>>()

    private val _androidMessagingAppInstalled = MutableLiveData<Event<Boolean>>()
    val androidMessagingAppInstalled = _androidMessagingAppInstalled

    private val _gmailAppInstalled = MutableLiveData<Event<Boolean>>()
    val gmailAppInstalled = _gmailAppInstalled

    private val _facebookMessengerAppInstalled = MutableLiveData<Event<Boolean>>()
    val facebookMessengerAppInstalled = _facebookMessengerAppInstalled

    private val _whatsAppAppInstalled = MutableLiveData<Event<Boolean>>()
    val whatsAppAppInstalled = _whatsAppAppInstalled

    private val _verizonMessagingAppInstalled = MutableLiveData<Event<Boolean>>()
    val verizonMessagingAppInstalled = _verizonMessagingAppInstalled

    private val _samsungMessagingAppInstalled = MutableLiveData<Event<Boolean>>()
    val samsungMessagingAppInstalled = _samsungMessagingAppInstalled

    private val _instagramAppInstalled = MutableLiveData<Event<Boolean>>()
    val instagramAppInstalled = _instagramAppInstalled

    private val _snapchatAppInstalled = MutableLiveData<Event<Boolean>>()
    val snapchatAppInstalled = _snapchatAppInstalled

    /**
     * Set by initShareSheet; until then it is null, and the type-based branches below do nothing.
     */
    private val _shareSheetType = MutableLiveData<ShareSheetType>()
    val shareSheetType = _shareSheetType

    val yearInReviewShareImagePreview = MutableLiveData<Any?>()

    /**
     * Only the type is stored, and it is set with value, so call this on the main thread.
     */
    fun initShareSheet(screenViewedEvent: ScreenViewed, merchantName: String, type: ShareSheetType) {
        _shareSheetType.value = type
    }

    /**
     * Only order shares fetch anything; the fetch runs on the IO dispatcher and reports through
     * _order or _connectivityError.
     */
    fun loadOrderInfo(orderId: String, type: ShareSheetType) {
        if (type == ShareSheetType.ORDER_SHARE) viewModelScope.launch(dispatchers.io) { loadOrderInfo(orderId) }
    }

    /**
     * Posts one installed flag for each of the eight apps, taken from isPackageInstalled for that
     * option and the sheet type. A null PackageManager posts none of them. It uses value, so it
     * must run on the main thread.
     */
    fun initAppInstallationStatus(packageManager: PackageManager?, type: ShareSheetType) {
        packageManager ?: return
        listOf(
            _androidMessagingAppInstalled to DisplayedShareOptions.ANDROID_MESSAGE,
            _gmailAppInstalled to DisplayedShareOptions.GMAIL,
            _facebookMessengerAppInstalled to DisplayedShareOptions.FACEBOOK_MESSAGE,
            _whatsAppAppInstalled to DisplayedShareOptions.WHATS_APP,
            _verizonMessagingAppInstalled to DisplayedShareOptions.VERIZON_MESSAGE,
            _samsungMessagingAppInstalled to DisplayedShareOptions.SAMSUNG_MESSAGE,
            _instagramAppInstalled to DisplayedShareOptions.INSTAGRAM,
            _snapchatAppInstalled to DisplayedShareOptions.SNAPCHAT,
        ).forEach { (liveData, app) -> liveData.value = Event(packageManager.isPackageInstalled(app, type)) }
    }

    /**
     * The close tap is tracked only for order shares, but the pop-back signal is posted for every
     * type, even before initShareSheet.
     */
    fun handleCloseButtonTapped() {
        when (_shareSheetType.value) {
            ShareSheetType.ORDER_SHARE ->
                eventManager.track(
                    TrackEvent.Tapped(
                        action = TappedAction.ORDER_SHARE_POPUP_CLOSE,
                        customParams = null,
                    ),
                )
            ShareSheetType.YEAR_IN_REVIEW -> {}
            null -> {}
        }

        _popBackNavigation.postValue(Event(Unit))
    }

    /**
     * A share that did not complete (false) leaves the sheet open.
     */
    fun handleShareCompleted(completed: Boolean) {
        if (completed) {
            _popBackNavigation.postValue(Event(Unit))
        }
    }

    fun shareActionSelected(
        orderId: String,
        app: DisplayedShareOptions,
        platform: String,
    ) {
        eventManager.track(
            TrackEvent.Tapped(
                action = TappedAction.CUSTOM_SHARE_SHEET_OPTION,
                customParams =
                    mapOf(
                        "option" to platform,
                    ),
            ),
        )

        // The platform is written onto the option before the link request, so the option inside
        // the shareOrder Triple carries it.
        app.platform = platform

        when (_shareSheetType.value) {
            ShareSheetType.ORDER_SHARE -> {
                // The indicator stays up for the link request and is hidden after success, failure
                // or any other returned result.
                viewModelScope.launch(dispatchers.io) {
                    loadingIndicator.show()
                    val result = orderRepository.getShareOrderLink(orderId)
                    if (result is DataResult.Success) {
                        _shareOrder.postValue(
                            Event(
                                Triple(result.value, app, sessionManager.currentUser?.firstName),
                            ),
                        )
                    } else if (result is DataResult.Failure) {
                        // Link failures pass true to showErrorMessage, unlike loadOrderInfo, which
                        // passes false.
                        result.showErrorMessage(true)
                    }

                    loadingIndicator.hide()
                }
            }
            // Year-in-review taps are only tracked; no link is fetched.
            ShareSheetType.YEAR_IN_REVIEW -> {}
            null -> {}
        }
    }

    fun triggerShareCompletedEvent(
        platform: String,
        merchant: String,
        screenName: ScreenViewed,
    ) {
        // Order shares record the merchant with sharedFrom Custom, and year-in-review records the
        // screen's value as page. With no type set, nothing is tracked.
        when (shareSheetType.value) {
            ShareSheetType.ORDER_SHARE ->
                eventManager.track(
                    TrackEvent.OrderShareCompleted(
                        platform = platform,
                        merchant = merchant,
                        sharedFrom = "Custom",
                    ),
                )
            ShareSheetType.YEAR_IN_REVIEW -> {
                eventManager.track(
                    TrackEvent.YearInReviewShareCompleted(
                        platform = platform,
                        page = screenName.value,
                    ),
                )
            }
            else -> {}
        }
    }

    /**
     * Selects which flow the sheet runs: order link sharing or year-in-review tracking.
     */
    enum class ShareSheetType {
        ORDER_SHARE,
        YEAR_IN_REVIEW,
    }
}
