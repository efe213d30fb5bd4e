/*
 * Builds the profile screen's state by combining the signed-in user, followed merchants, user
 * location, stored collections and email-list editing state into one ordered list of display
 * sections. watchUser rebuilds that whole list on every change of any source. Refresh methods
 * don't return data: they sync the user, follows and collections into the stores that watchUser
 * observes, so results arrive through that flow. As a lifecycle observer, the view model polls the
 * user every 3 seconds between onResume and onPause. Email clicks are routed by their connection
 * first step into navigation events, one-shot Gmail or Microsoft triggers, or an email-connection
 * deep link.
 */
package com.soltezo.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.IOException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ConnectionFailedMessagingLocationValues
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.User
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.Collection
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.discover.repositories.CollectionRepository
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.model.STATE_ABBREVIATIONS_MAP
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.profile.accounts.ShouldShowEmailBadgeUseCase
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.discover.viewholders.SinglePlayerCollectionMerchantDisplayInfo
import com.soltezo.app.util.toCollectionDisplay
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionsProfileViewModel @Inject constructor(
    internal val sessionManager: SessionManager,
    private val collectionRepository: CollectionRepository,
    internal val dispatchers: CoroutineDispatchProvider,
    internal val loadingIndicator: LoadingIndicator,
    private val discoverFollowRepository: DiscoverFollowRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    val eventManager: EventManager,
    internal val errorManager: ErrorManager,
    private val orderRepository: OrderRepository,
    private val deepLinkManager: DeepLinkManager,
    collectionsProfileMonitoring: DefaultCollectionsProfileMonitoring,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    private val shouldShowEmailBadge: ShouldShowEmailBadgeUseCase,
    private val getEmailProvider: GetEmailProviderUseCase,
    private val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    internal val gmailConnectionUseCase: GmailConnectionUseCase,
    internal val microsoftConnectionUseCase: MicrosoftConnectionUseCase
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Exposes the injected monitoring object typed as the CollectionsProfileMonitoring interface,
     * not as the concrete default class.
     */
    internal val collectionsProfileMonitoring: CollectionsProfileMonitoring = collectionsProfileMonitoring

    /**
     * Set in onResume and cancelled in onPause, so user polling runs only while the screen is
     * resumed.
     */
    private var userRefreshFlowJob: Job? = null

    /**
     * Set to true only by onRefresh(showLoading = true); set back to false when a refresh finishes
     * and on every watchUser emission.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * One of watchUser's combine inputs, so toggling edit mode rebuilds every section, including
     * the remove and loading flags on each email row.
     */
    val isEditingEmailList = MutableStateFlow(false)
    /**
     * The email whose unlink request is in flight; its row shows loading and can't be removed
     * again. handleRemoveEmailConfirmed resets it to null on both success and failure.
     */
    val itemBeingRemovedEmailList = MutableStateFlow<Email?>(null)

    /**
     * With replay 0 and a one-slot buffer that drops the oldest value, tryEmit never suspends and
     * keeps only the newest pending event for a slow collector. An emission made while nothing is
     * collecting is lost.
     */
    private val _startGmailConnection = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startGmailConnection: SharedFlow<Intent> = _startGmailConnection.asSharedFlow()

    /**
     * Carries the address of the clicked email, not an Intent, so the collector starts the
     * Microsoft flow for that account.
     */
    private val _startMicrosoftConnection = MutableSharedFlow<String>(
        // userEmail to notify
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startMicrosoftConnection: SharedFlow<String> = _startMicrosoftConnection.asSharedFlow()

    /**
     * combine waits until every source has emitted once. Location and collections use stateIn with
     * an initial null so they don't hold back the first result, while the user source emits
     * nothing until a non-null user exists. The lambda reads the sources by array index, so the
     * argument order here must match the casts below.
     */
    val watchUser: Flow<CollectionsProfileData> = combine(
        sessionManager.userFlow.filterNotNull().run {
            // Runs on every non-null user emission, so each refreshed user that still needs the
            // badge tracks another screen-view event.
            mapLatest {
                if (shouldShowEmailBadge(it, checkSeenBadge = false)) {
                    eventManager.track(
                        TrackEvent.ViewScreen(
                            ScreenViewed.DISPATCHER_CONNECTION_FAILED_MESSAGING,
                            mutableMapOf(AdditionalEventParameters.LOCATION.value to ConnectionFailedMessagingLocationValues.SETTINGS_GEAR_ICON.value)
                        )
                    )
                }
                it
            }
        },
        discoverFollowRepository.db.discoverFollowingDao().getAllMerchants().asFlow(),
        locationRepository.observeUserLocation().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        ),
        collectionRepository.db.collectionDao().watchAllCollections().asFlow().mapLatest { collections ->
            for (collection in collections) {
                // A null productIDs list becomes empty, so the product lookup still runs and
                // assigns an empty result instead of failing.
                val collectionProductIds = if (collection.productIDs != null) {
                    collection.productIDs!!
                } else {
                    arrayListOf()
                }
                // Mutates each Collection in place so the products are attached before
                // toCollectionDisplay maps it below.
                collection.products =
                    collectionRepository.db.collectionProductDao()
                        .getAllCollectionProductsByIds(collectionProductIds)
            }
            collections
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        ),
        isEditingEmailList,
        itemBeingRemovedEmailList,
    ) { array: Array<Any?> ->
        val user = array[0] as User
        val merchants = array[1] as List<FollowMerchant>
        val location = array[2] as UserLocation?
        val collections = (array[3] as List<Collection>?)?.map { it.toCollectionDisplay() }
        val isEditingEmailList = array[4] as Boolean
        val itemBeingRemovedEmailList = array[5] as Email?

        val storeDisplay = merchants.map {
            // Keeps the first entry per merchantID, so duplicate follow rows show only one
            // merchant icon.
            SinglePlayerCollectionMerchantDisplayInfo(
                merchantID = it.id,
                iconUrl = it.storeLogo,
                merchantName = it.storeName
            )
        }.distinctBy { storeDisplay -> storeDisplay.merchantID }

        // Populate the list with all of the display values
        val collectionsDisplayList: MutableList<ProfileDisplaySection> = mutableListOf()

        // Profile Header Display

        // build the user location label
        val userLocationLabel = run {
            // Examples: city "Austin" with a state that has a non-blank abbreviation entry under
            // its lowercased name gives "Austin, " plus that entry; with no entry it gives just
            // "Austin". A blank city falls back to the full state, then the country, then "".
            var locationString = ""
            if (location != null) {
                locationString = location.city
                if (locationString.isBlank()) {
                    locationString = if (location.state.isNotBlank()) {
                        location.state
                    } else {
                        location.country ?: ""
                    }
                } else {
                    val state = STATE_ABBREVIATIONS_MAP.get(location.state.lowercase())
                        .let { if (it.isNullOrBlank()) "" else ", $it" }
                    locationString += state
                }
            }
            locationString
        }
        // The header always comes first; the last argument is false when location is still null or
        // not valid.
        collectionsDisplayList.add(
            ProfileHeaderDisplay(
                user.fullName,
                user.basicUsername,
                user.image,
                userLocationLabel,
                location != null && location.hasValidLocation
            )
        )

        // Add the Email List

        // if we are in editing mode we allow remove email
        // we allow remove for all emails that are not primary and not being removed
        val mappedEmails = user.verifiedEmails
            .map {

                // Outside edit mode no email is removable. In edit mode, the primary address and
                // the email already being removed are excluded.
                val shouldAllowRemove = if (isEditingEmailList) {
                    user.primaryEmail?.address != it.address && it != itemBeingRemovedEmailList
                } else {
                    false
                }

                val providerStatus = getEmailProviderStatus(it.provider)

                // Because && binds tighter than ||, a row loads when it is being removed, or when
                // it is pending and not removable. A pending email therefore shows loading in
                // normal mode but not when it is removable in edit mode.
                AccountListCollectionModel.EmailAccount(
                    email = it,
                    enableRemove = shouldAllowRemove,
                    shouldHideRightComponent = isEditingEmailList,
                    enableLoading = it == itemBeingRemovedEmailList || it.connection_status == EmailConnectionStatus.CONNECTION_PENDING && !shouldAllowRemove,
                    isProviderSupported = providerStatus.isSupported(),
                    isTemporarilyNotSupported = providerStatus == GetEmailProviderStatusUseCase.Status.TEMPORARILY_NOT_SUPPORTED
                )
            }
        collectionsDisplayList.add(
            EmailListDisplay(mappedEmails, isEditingEmailList)
        )

        // Add the Amazon Account Integration

        val amazonSessionEmailAddress = if (user.amazonSessionEmailAccountId.isNotBlank()) {
            user.linkedEmails?.find { it.id == user.amazonSessionEmailAccountId }?.address
        } else {
            null
        }
            ?: ""

        collectionsDisplayList.add(
            AmazonDisplay(
                AccountListCollectionModel.AmazonAccount(
                    amazonSessionEmailAddress.ifEmpty { if (user.isUserAmazonSignedIn) "Amazon" else amazonSessionEmailAddress },
                    user.isUserAmazonSignedIn
                )
            )
        )


        // only show Followed Merchants section if we follow at least one
        if (storeDisplay.isNotEmpty()) {
            // Following title
            collectionsDisplayList.add(
                ProfileSectionTitleDisplay(R.string.following)
            )
            // Followed Merchants
            collectionsDisplayList.add(
                MerchantProfileListDisplay(storeDisplay)
            )
        }

        // Your Collections Title
        collectionsDisplayList.add(
            ProfileSectionTitleDisplay(R.string.your_collections)
        )
        // Player Collections
        if (collections != null) {
            // A null list adds nothing under the title; only a loaded empty list adds the
            // empty-state view.
            if (collections.isEmpty()) {
                //Empty Collections
                collectionsDisplayList.add(EmptyViewDisplay)
            } else {
                collectionsDisplayList.addAll(collections)
            }
        }

        // Runs on every emission, which also dismisses the indicator shown in init once the first
        // combined result is built.
        loadingIndicator.hide()
        _isLoading.postValue(false)

        // The badge check is repeated here with checkSeenBadge = false, the same call the tracking
        // step uses.
        CollectionsProfileData(
            user = user,
            displaySections = collectionsDisplayList,
            showGearBadge = shouldShowEmailBadge(user, checkSeenBadge = false)
        )

    }

    /**
     * Each navigation is wrapped in an Event and posted from background coroutines, so it is
     * delivered on the main thread.
     */
    internal val _navigation = MutableLiveData<Event<CollectionsProfileNavigation>>()
    val navigation: LiveData<Event<CollectionsProfileNavigation>> = _navigation

    /**
     * Same one-slot, drop-oldest setup as the connection triggers, carrying the email the removal
     * popup asks about.
     */
    internal val _showRemoveEmailPopup = MutableSharedFlow<Email>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showRemoveEmailPopup: SharedFlow<Email> = _showRemoveEmailPopup.asSharedFlow()

    internal val _showRemoveAmazonPopup = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showRemoveAmazonPopup: SharedFlow<Unit> = _showRemoveAmazonPopup.asSharedFlow()

    /**
     * Shows the global indicator without flipping isLoading. The first watchUser emission or
     * onPause hides it.
     */
    init {
        loadingIndicator.show()
        // showLoading = false keeps the pull-to-refresh style state off during the first load.
        onRefresh(showLoading = false)
    }

    /**
     * The three syncs run one after another on the IO dispatcher. Each one writes to the session
     * or database that watchUser observes, so the UI updates from those flows, not from this
     * method.
     */
    fun onRefresh(showLoading: Boolean) {
        if (showLoading) {
            _isLoading.postValue(true)
        }
        viewModelScope.launch(dispatchers.io) {
            // Refresh user data
            sessionManager.refreshUser()

            // sync with backend on the merchants I follow
            discoverFollowRepository.getFollowedMerchants()

            // sync users collections with backend
            loadCollections()

            // Reached after all three syncs; a failure in loadCollections is handled there and
            // doesn't stop this reset.
            _isLoading.postValue(false)
        }
    }

    private suspend fun loadCollections() {
        // Success is ignored because the collection DAO flow in watchUser already picks up the
        // stored data. Failures show a message only when they aren't generic errors.
        when (val result = collectionRepository.getAllCollections()) {
            is DataResult.Success -> {}
            is DataResult.Failure -> {
                if (result.isGenericError.not()) {
                    result.showErrorMessage(false)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Called when the observed lifecycle is created, before any Microsoft connection can be
        // started from an email click.
        microsoftConnectionUseCase.checkMicrosoftMSALStatus()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A new polling job is launched on each resume, and each refreshUser can make userFlow
        // emit, which rebuilds the display list.
        userRefreshFlowJob = viewModelScope.launch(dispatchers.io) {
            // Poll the user every 3 seconds while the screen is resumed
            while (isActive) {
                sessionManager.refreshUser()
                delay(3.seconds)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops polling and clears the indicator, so leaving the screen doesn't keep the loading
        // indicator up.
        userRefreshFlowJob?.cancel()
        loadingIndicator.hide()
    }

    // profile photo picker
    fun handlePhotoPickerResult(context: Context, result: String) {
        // The result string is parsed as a content Uri, and the whole image is read into memory
        // before the upload.
        viewModelScope.launch(dispatchers.io) {
            val uri = Uri.parse(result)
            // If the stream can't be opened, the coroutine ends before any upload.
            val inputStream = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: IOException) {
                null
            } ?: return@launch

            // use closes the stream even if reading throws.
            val imageBytes = inputStream.buffered().use { it.readBytes() }

            when (val response = userRepository.updateProfilePhoto(imageBytes)) {
                is DataResult.Success -> {
                    // On success, refreshing the user makes watchUser rebuild the header with the
                    // new image.
                    eventManager.track(TrackEvent.ProfilePicAdded)
                    sessionManager.refreshUser()
                }

                is DataResult.Failure -> {
                    response.showErrorMessage(true)
                }
            }
            // Runs after both success and failure of the upload.
            loadingIndicator.hide()
        }
    }

    // ---- Location ---- //
    fun onLocationPermissionDenied() {
        viewModelScope.launch(dispatchers.io) {
            // Only stores the denied status; no location request or UI change happens here.
            locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
        }
    }

    fun updateLocation(userLocation: UserLocation) {
        viewModelScope.launch(dispatchers.io) {
            // The indicator is hidden whatever the result. A failure is shown only when permission
            // was granted, so updates without permission fail silently.
            val response = locationRepository.updateUserLocation(userLocation)
            loadingIndicator.hide()
            if (userLocation.permissionGranted) {
                when (response) {
                    is DataResult.Failure -> response.showErrorMessage(true)
                    is DataResult.Success -> {}
                }
            }
        }
    }

    // remove amazon
    fun handleRemoveAmazonConfirmed() {
        viewModelScope.launch {
            // Disconnects on the server first, then clears the local Amazon session, so the Amazon
            // row updates on the next user emission.
            userRepository.disconnectAmazonSession(clearEmailAccountId = true)
            sessionManager.clearAmazonSession()
        }
    }

    // ---- Remove Email From the List of Linked Emails ---- //
    fun handleRemoveEmailConfirmed(email: Email) {
        viewModelScope.launch {
            // The unlink request runs on viewModelScope's default dispatcher, not the IO
            // dispatcher the other network calls use.
            when (val response = userRepository.userService.unlinkEmail(email)) {
                is DataResult.Success -> {
                    // Clearing the in-flight email lets its row leave the loading state.
                    itemBeingRemovedEmailList.value = null
                    // Re-sync account if removal is successful
                    if (email.connection_status == EmailConnectionStatus.CONNECTED) {
                        // The count is updated only for emails that were connected, before
                        // refreshing the user.
                        userRepository.updateLastConnectedEmailsCount(
                            sessionManager.currentUser,
                            true
                        )
                    }
                    sessionManager.refreshUser()
                }

                is DataResult.Failure -> {
                    itemBeingRemovedEmailList.value = null
                    response.showErrorMessage(true)
                    // On failure, orders are kept and no unlink event is tracked.
                    return@launch
                }
            }

            // Runs only after a successful unlink, removing all stored orders.
            orderRepository.deleteAllOrders()

            // track account unlinked
            eventManager.track(TrackEvent.AccountUnlinked)
        }
    }

    // ---- Custom Email Parser ---- //
    fun navigateToConnectEmail(emailAddress: String) {
        // The address is URL-encoded so characters such as + or & don't break the query string.
        val deeplinkUrl =
            "route://emailConnection/?successSource=${CustomOpenedFromValues.PROFILE.value}&email=${Uri.encode(emailAddress)}&connectionSource=${ConnectionSource.PROFILE}"
        deepLinkManager.navigateToDeepLink(deeplinkUrl)
    }

    /**
     * Called when an email on the profile page is clicked
     */
    fun handleEmailClicked(email: Email) {
        viewModelScope.launch(dispatchers.io) {
            // An address with no known provider does nothing.
            getEmailProvider(email.address)?.let { provider ->
                when (getConnectionFirstStep(provider)) {
                    // The boolean argument is false here and true in the temporary case, so the
                    // same bottom sheet can tell the two apart.
                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.NOT_AVAILABLE -> {
                        _navigation.postValue(
                            Event(
                                CollectionsProfileNavigation.NavDirection(
                                    CollectionsProfileFragmentDirections.toUnknownProviderBottomSheetDialog(
                                        false,
                                        provider.displayName
                                    )
                                )
                            )
                        )
                    }

                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> {
                        _navigation.postValue(
                            Event(
                                CollectionsProfileNavigation.NavDirection(
                                    CollectionsProfileFragmentDirections.toUnknownProviderBottomSheetDialog(
                                        true,
                                        provider.displayName
                                    )
                                )
                            )
                        )
                    }

                    // Non-OAuth providers go through the email-connection deep link with the
                    // clicked address.
                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.START_NOT_OAUTH -> {
                        navigateToConnectEmail(email.address)
                    }

                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.START_GMAIL_OAUTH -> {
                        // The fragment collecting startGmailConnection launches this
                        // account-chooser Intent.
                        _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
                    }

                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.START_MICROSOFT_OAUTH -> {
                        _startMicrosoftConnection.tryEmit(email.address)
                    }

                    GetConnectionFirstStepUseCase.Companion.FirstConnectionStep.START_YAHOO_OAUTH -> {
                        // Yahoo uses the same deep-link route as non-OAuth providers instead of a
                        // dedicated trigger.
                        navigateToConnectEmail(email.address)
                    }
                }
            }
        }
    }
}
