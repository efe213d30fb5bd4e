/*
 * Drives a developer options screen: it exposes debug flags as LiveData or StateFlow and offers
 * actions that reset stored app, user and repository data. Most actions launch a coroutine on the
 * IO dispatcher and report back through one of two channels. Status text goes through a toast
 * SharedFlow. Navigation, date-picker and pop-back requests go out as Event-wrapped LiveData. Date
 * overrides take two steps: one call posts the stored date and a DatePickerType, then the UI hands
 * the picked date to the setter that matches that type. Switching environment pops the screen and
 * then destroys the session.
 */
package com.soltezo.app.ui.profile.dev

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.EnvironmentRepository
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.settings.repositories.datastore.app.AppSettingsKey
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepository
import com.soltezo.app.tracker.repositories.ProjectRepository
import com.soltezo.app.work.ArmorPiercerManager
import com.smartlook.android.core.api.Smartlook
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Backs the developer options screen
 */
@HiltViewModel
class DeveloperVewModel @Inject constructor(
    val devOptions: DevOptions,
    val sessionManager: SessionManager,
    val dispatchers: CoroutineDispatchProvider,
    private val orderRepository: OrderRepository,
    private val environmentRepository: EnvironmentRepository,
    private val discoverRepository: DiscoverRepository,
    private val locationRepository: LocationRepository,
    val armorPiercerManager: ArmorPiercerManager,
    private val userRepository: UserRepository,
    private val settingsRepository: com.soltezo.app.settings.repositories.SettingsRepository,
    private val projectRepository: ProjectRepository,
    val postPurchaseProtectRepository: PostPurchaseProtectRepository,
    private val application: Application
): ViewModel(), DefaultLifecycleObserver {

    /**
     * Filled in from an IO coroutine in init, so it holds no value until that read finishes.
     */
    private val _isInStagingEnvironment = MutableLiveData<Boolean>()
    val isInStagingEnvironment: LiveData<Boolean> = _isInStagingEnvironment

    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    val _simulateEmailVerification = MutableLiveData<Boolean>()
    val simulateEmailVerification: LiveData<Boolean> = _simulateEmailVerification

    val _simulateEkeyToEmailCall = MutableLiveData<Boolean>()
    val simulateEkeyToEmailCall: LiveData<Boolean> = _simulateEkeyToEmailCall

    val _useStripeDevBaseURL = MutableLiveData(false)
    val useStripeDevBaseURL: LiveData<Boolean> = _useStripeDevBaseURL

    val _showProviderPicker = MutableLiveData<Boolean>()
    val showProviderPicker: LiveData<Boolean> = _showProviderPicker

    /**
     * Seeded once from devOptions when the ViewModel is built; nothing in this class writes to it
     * afterwards.
     */
    val _dacCheckoutPage = MutableLiveData(devOptions.loadDACCHeckoutPage)
    val dacCheckoutPage: LiveData<Boolean> = _dacCheckoutPage

    val _dacEmptyPage = MutableLiveData(devOptions.showDACEmptyScreen)
    val dacEmptyPage: LiveData<Boolean> = _dacEmptyPage

    val _dacFullPage = MutableLiveData(devOptions.showDACFullScreen)

    val _webViewDebuggable = MutableLiveData(devOptions.webViewDebuggable)
    val webViewDebuggable: LiveData<Boolean> = _webViewDebuggable

    /**
     * With replay 0, a message emitted while nothing is collecting is lost. The one-slot buffer
     * with DROP_OLDEST means tryEmit from IO never fails: if two messages arrive before the
     * collector runs, only the newer one is kept.
     */
    private val _toastMessage: MutableSharedFlow<String> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val toastMessage = _toastMessage.asSharedFlow()

    /**
     * The Date seeds the picker, and the type tells the UI whether to send the result to
     * trackingDrawerDateSet or subscriptionPaintedDoorDateSet.
     */
    private val _openDatePicker = MutableLiveData<com.soltezo.app.core.model.Event<Pair<Date, DatePickerType>>>()
    val openDatePicker: LiveData<com.soltezo.app.core.model.Event<Pair<Date, DatePickerType>>> = _openDatePicker

    enum class DatePickerType { TRACKING_DRAWER, SUBSCRIPTION_PAINTED_DOOR }

    /**
     * The stored Int is turned into a String for display; asLiveData only collects the datastore
     * flow while the LiveData is observed.
     */
    val numSubPaintedDoorViews: LiveData<String> =
        settingsRepository.userDataStore.valuesFlow(UserSettingsKey.NumberSubscriptionPaintedDoorViews.key, 0).map { it.toString() }.asLiveData()
    val isSubPaintedDoorCompleted: LiveData<String> =
        settingsRepository.userDataStore.valuesFlow(UserSettingsKey.SubscriptionPaintedDoorCompleted.key, false).map { it.toString() }.asLiveData()

    /**
     * Eagerly starts collecting as soon as the ViewModel exists, so the value reads false until
     * the settings flow emits.
     */
    val showAnalyticsInspector = settingsRepository.showAnalyticsInspector.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _popBack = MutableLiveData<com.soltezo.app.core.model.Event<Unit>>()
    val popBack: LiveData<com.soltezo.app.core.model.Event<Unit>> = _popBack

    val isSmartlookEnabled = settingsRepository.isSmartLookEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The staging flag is read on IO and published with postValue because it is set off the main
     * thread.
     */
    init {
        viewModelScope.launch(dispatchers.io) {
            _isInStagingEnvironment.postValue(environmentRepository.isStagingEnabled)
        }
        // These use value rather than postValue, which requires the ViewModel to be constructed on
        // the main thread.
        _simulateEmailVerification.value = devOptions.simulateEmailVerification
        _simulateEkeyToEmailCall.value = devOptions.simulateEkeyToEmailCall
        _showProviderPicker.value = devOptions.showProviderPicker
    }

    /**
     * The toast is emitted only after the clear call returns; if the call throws, the coroutine
     * ends and no message is shown.
     */
    fun clearAmazonCookies() {
        viewModelScope.launch(dispatchers.io) {
            sessionManager.clearAmazonCookies()
            _toastMessage.tryEmit("Amazon cookies cleared")
        }
    }

    fun clearPostPurchaseProtectClaims() {
        viewModelScope.launch(dispatchers.io) {
            postPurchaseProtectRepository.clearPostPurchaseProtectClaims()
            _toastMessage.tryEmit("Claims cleared for all PPP Records")
        }
    }

    fun clearPostPurchaseProtectData() {
        viewModelScope.launch(dispatchers.io) {
            postPurchaseProtectRepository.clearPostPurchaseProtectData()
            _toastMessage.tryEmit("Post Purchase Protect Data Deleted")
        }
    }

    fun clearPurchaseProtectPopupData() {
        viewModelScope.launch(dispatchers.io) {
            postPurchaseProtectRepository.clearPurchaseProtectPopupData()
            _toastMessage.tryEmit("Purchase Protect Popup Data Cleared")
        }
    }

    /**
     * No toast follows here, so the UI gets no confirmation that orders were deleted.
     */
    fun deleteOrders() {
        viewModelScope.launch(dispatchers.io) {
            orderRepository.deleteAllOrders()
        }
    }

    fun disconnectFromAmazon() {
        viewModelScope.launch(dispatchers.io) {
            userRepository.disconnectAmazonSession(false)
            _toastMessage.tryEmit("Amazon status set to disconnected")
        }
    }

    /**
     * Reads the stored shipping-update date on IO, then posts it with TRACKING_DRAWER so the
     * picker result goes back to trackingDrawerDateSet.
     */
    fun overrideTrackingDrawerDateClicked() {
        viewModelScope.launch(dispatchers.io) {
            _openDatePicker.postValue(com.soltezo.app.core.model.Event(settingsRepository.getMostRecentShippingUpdateDate() to DatePickerType.TRACKING_DRAWER))
        }
    }

    fun resetCarbonOffset() {
        viewModelScope.launch(dispatchers.io) {
            // The DAO may return null, which the safe call below treats as having no projects;
            // each project is then un-dismissed one update at a time.
            val projects = projectRepository.db.carbonOffsetProjectDao().getProjects()
            projects?.forEach {
                projectRepository.updateProjectDismissed(it.id, false)
            }
        }
    }

    /**
     * Clears both the cached location and the denied-access flag, so location access can be asked
     * for again.
     */
    fun resetLocation() {
        viewModelScope.launch(dispatchers.io) {
            locationRepository.clearLocalCache()
            settingsRepository.userDataStore.updateValue(UserSettingsKey.HasDeniedLocationAccess, false)
        }
    }

    fun resetOnboardingStatus() {
        viewModelScope.launch(dispatchers.io) {
            // Starts with the success text, and either failing step below replaces it. For
            // example, if the update succeeds but the fetch returns a non-Success result, the
            // toast shows the failure text and the local onboarding status stays unchanged.
            var message = application.getString(R.string.onboarding_status_reset)
            val updateResult = discoverRepository.updateOnboardingStatus(DiscoverOnboardingStatus.DEFAULT)
            if (updateResult is DataResult.Success) {
                // The status is fetched again after the update, and whatever the repository
                // returns is stored locally rather than DEFAULT itself.
                val fetchResult = discoverRepository.getOnboardingStatus()
                when (fetchResult) {
                    is DataResult.Success -> settingsRepository.updateDiscoverOnboardingStatus(fetchResult.value)
                    else -> message = application.getString(R.string.onboarding_status_reset_failed)
                }
            } else {
                message = application.getString(R.string.onboarding_status_reset_failed)
            }
            _toastMessage.tryEmit(message)
        }
    }

    fun resetPopover() {
        viewModelScope.launch(dispatchers.io) {
            discoverRepository.db.discoverPopoverRecordDao().deleteAll()
        }
    }

    fun testArmorPiercer(shouldDeleteAmazonOrderItems: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            // Both steps run in order in the same coroutine, so any deletion finishes before the
            // trigger is called.
            if (shouldDeleteAmazonOrderItems) {
                orderRepository.deleteAmazonOrdersItems()
            }
            armorPiercerManager.triggerArmorPiercerForAmazon()
        }
    }

    fun toggleAnalyticsInspector(isChecked: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            settingsRepository.appDataStore.updateValue(AppSettingsKey.ShowAnalyticsInspector, isChecked)
        }
    }

    fun toggleIsSmartlookEnabled(isChecked: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            settingsRepository.appDataStore.updateValue(AppSettingsKey.SmartLookEnabled, isChecked)
            // Smartlook is only stopped here; turning the flag on only updates the stored setting.
            if (!isChecked) {
                Smartlook.instance.stop()
            }
        }
    }

    fun toggleStageEnvironment(enable: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            // Returns early when the requested environment is already active, so neither the
            // pop-back nor the session teardown happens.
            if (enable == environmentRepository.isStagingEnabled) return@launch

            if (enable) {
                // Switches to the repository's own IO dispatcher for the change, even though this
                // coroutine already runs on this ViewModel's IO dispatcher.
                withContext(environmentRepository.dispatchers.io) { environmentRepository.changeToStaging() }
            } else {
                withContext(environmentRepository.dispatchers.io) { environmentRepository.changeToProduction() }
            }

            // Pop-back is posted before the session is destroyed; postValue delivers it on the
            // main thread later, so it may arrive after destroySession has run.
            _popBack.postValue(com.soltezo.app.core.model.Event(Unit))
            sessionManager.destroySession(false)
        }
    }

    fun trackingDrawerDateSet(date: Date?) {
        viewModelScope.launch(dispatchers.io) {
            // A null date is stored as 0L.
            settingsRepository.userDataStore.updateValue(UserSettingsKey.MostRecentShippingUpdateDate, date?.time ?: 0L)
        }
    }

    fun subscriptionPaintedDoorDateSet(date: Date?) {
        viewModelScope.launch(dispatchers.io) {
            settingsRepository.userDataStore.updateValue(UserSettingsKey.LastSeenSubscriptionPaintedDoorDate, date?.time ?: 0L)
        }
    }

    /**
     * This is a suspend function, so the caller supplies the coroutine. When no date has been
     * stored, the current time seeds the picker.
     */
    suspend fun setLastSeenSubscriptionPaintedDoorDate() {
        val date = settingsRepository.getLastSeenSubscriptionPaintedDoorDate() ?: Date()
        _openDatePicker.postValue(com.soltezo.app.core.model.Event(date to DatePickerType.SUBSCRIPTION_PAINTED_DOOR))
    }

    /**
     * This and the suspend resets below do no dispatching of their own; they write through
     * userDataStore in the caller's coroutine context.
     */
    suspend fun clearAutomaticCleanupPopupSeen() =
        settingsRepository.userDataStore.updateValue(UserSettingsKey.AutoCleanupPopupViewed, false)

    /**
     * Sets the toast-enabled flag to true, while the neighbouring resets write false or 0.
     */
    suspend fun enabledAutomaticCleanupToast() =
        settingsRepository.userDataStore.updateValue(UserSettingsKey.AutoCleanupToastEnabled, true)

    suspend fun clearSwipeEducationPopupSeen() =
        settingsRepository.userDataStore.updateValue(UserSettingsKey.SwipeEducationPopupViewed, false)

    /**
     * Passes null to the repository setter; what null means to it is decided there.
     */
    suspend fun resetNumSubscriptionPaintedDoorViews() = settingsRepository.setNumberSubscriptionPaintedDoorViews(null)

    suspend fun resetSubscriptionDeepLinkCounter() =
        settingsRepository.userDataStore.updateValue(UserSettingsKey.SubscriptionPaintedDoorDeepLinkCounter, 0)

    /**
     * Writes false to the completed flag, so isSubPaintedDoorCompleted shows "false" once the
     * datastore emits.
     */
    suspend fun setSubscriptionPaintedDoorCompletion() =
        settingsRepository.userDataStore.updateValue(UserSettingsKey.SubscriptionPaintedDoorCompleted, false)

    fun navToSubscriptionPaintedDoor() {
        // postValue lets this be called from any thread; the direction only carries the
        // destination id, with no arguments.
        _navigation.postValue(Event(ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)))
    }
}
