/*
 * Turns deep-link URLs and app actions into navigation requests and publishes them on a replaying
 * shared flow for a navigation host to collect. URLs come in from the observer's results,
 * notifications and in-app messages. Each becomes an AppAction through appActionFactory and goes
 * through safelyNavigateToAppAction, which tracks analytics and then maps the action to a route
 * URI with urlForAppAction. Some actions fetch data on the IO dispatcher and emit their route
 * later instead of returning one. When the session is not fully signed in, most actions are parked
 * in deferredDeeplink until navigateToDeferredDeeplink is called. processingNotificationDeepLink
 * and mostRecentDeeplink are shared between the observer collector and the public entry points.
 */
package com.soltezo.app.deeplinks

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.DeepLinkType
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.deeplinks.model.DeepLinkResult
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

/**
 * Starts collecting observer results as soon as it is constructed, so it is meant to live as long
 * as applicationScope.
 */
class DeepLinkManager(
    private val sessionManager: SessionManager,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val eventManager: EventManager,
    featureFlagManager: FeatureFlagManager,
    private val appActionFactory: AppActionFactory,
    private val deepLinkObserver: DeepLinkObserver?,
    private val logger: Logger,
) {

    /**
     * Set to true only while a ShareOrder permission request is running, and back to false before
     * its route is emitted.
     */
    private val _showLoadingIndicator = MutableStateFlow(false)
    val showLoadingIndicator: StateFlow<Boolean> = _showLoadingIndicator.asStateFlow()

    /**
     * Holds 1 replayed value plus 10 extra slots, 11 in all. With DROP_OLDEST, tryEmit never
     * fails: the oldest pending request is dropped once 11 are waiting. A collector that
     * subscribes late still receives the last request.
     */
    private val _deepLinks = MutableSharedFlow<Pair<NavDeepLinkRequest, NavOptions?>>(
        replay = 1,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * When a collector's collection ends, for example when it is cancelled, the replay cache is
     * cleared. This stops the next collector from replaying a link that was already delivered.
     */
    val deepLinks = _deepLinks.asSharedFlow().onCompletion { _deepLinks.resetReplayCache() }

    /**
     * Holds an action that could not run in a partial session (not authenticated, anonymous or
     * onboarding). navigateToDeferredDeeplink runs it and then clears it.
     */
    var deferredDeeplink: AppAction? = null
    /**
     * In this class it is only assigned by the observer collector. It lets that collector skip an
     * action equal to the previous one.
     */
    var mostRecentDeeplink: AppAction? = null

    /* Deep link currently handled from a notification; compared against incoming deep link results. */
    var processingNotificationDeepLink = ""

    /**
     * The collector runs for the lifetime of applicationScope and handles one result at a time. A
     * null observer means nothing is collected.
     */
    init {
        applicationScope.launch {
            // Null results are filtered out, and handleDeepLinkResultConsumed is called before any
            // processing, so it also runs when the action is later skipped as a duplicate.
            deepLinkObserver?.result
                ?.filterNotNull()
                ?.collect { result: DeepLinkResult ->
                    deepLinkObserver?.handleDeepLinkResultConsumed()

                    val deepLink = result.deepLink
                    val fireEvent: Boolean
                    val fireNotificationTappedEvent: Boolean
                    // A deep link matching the notification being processed fires the push-tapped event instead
                    if (result.fireEventDependingOnNotificationUrl) {
                        // Example: after handleAppLinkFromNotification("x"), a result for "x"
                        // gives fireEvent=false and fireNotificationTappedEvent=true. A result for
                        // "y" gives the reverse.
                        fireEvent = deepLink != processingNotificationDeepLink
                        fireNotificationTappedEvent = deepLink == processingNotificationDeepLink
                    } else {
                        fireEvent = result.fireEvent
                        // This result is not tied to a notification, so the push-tapped event never fires.
                        fireNotificationTappedEvent = false
                    }

                    // result.orderId is passed alongside the URL so the factory can attach it to
                    // the created action.
                    val contentDomainAction = appActionFactory.create(
                        deepLink,
                        result.orderId
                    )
                    // For an order-details action that has an order id, resetLastPiercedAt is
                    // called for that order before the duplicate check. So it runs even when
                    // navigation is then skipped.
                    if (contentDomainAction is OrderDetails) {
                        contentDomainAction.orderIdentifier?.let { orderId ->
                            Timber.d("armor piercer: deeplink reset orderId:$orderId")
                            orderRepository.resetLastPiercedAt(orderId)
                        }
                    }

                    // The check relies on AppAction equality. Two equal actions in a row navigate
                    // once, but an equal action coming after a different one navigates again.
                    if (contentDomainAction == mostRecentDeeplink) {
                        logger.info("Skipping duplicate AppAction $contentDomainAction")
                    } else {
                        mostRecentDeeplink = contentDomainAction
                        safelyNavigateToAppAction(
                            contentDomainAction,
                            fireEvent,
                            fireNotificationTappedEvent,
                            result.eventValue
                        )
                    }

                    // The clear comes after navigation has started, so later results compare
                    // against an empty string and fire the normal deep-link event.
                    if (result.clearNotificationDeeplink) {
                        processingNotificationDeepLink = ""
                    }
                }
        }
    }

    /**
     * A call with only a URL resolves to this overload rather than the defaulted one below. It
     * therefore emits a default-built NavOptions instead of null.
     */
    fun navigateToDeepLink(url: String) {
        val navOptions = NavOptions.Builder().build()
        url.toUri().let { navigateToDeepLinkURL(it, navOptions) }
    }

    fun navigateToDeepLink(url: String, navOptions: NavOptions? = null) {
        url.toUri().let { navigateToDeepLinkURL(it, navOptions) }
    }

    /**
     * Builds a request with the VIEW intent action and no MIME type, then emits it without
     * suspending. Every route produced in this class ends up here.
     */
    fun navigateToDeepLinkURL(uri: Uri, navOptions: NavOptions?) {
        val deepLinkRequest =
            NavDeepLinkRequest(uri, "android.intent.action.VIEW", null)
        _deepLinks.tryEmit(Pair(deepLinkRequest, navOptions))
    }

    /**
     * Returns false when nothing is deferred. Otherwise it navigates with both event flags false,
     * so no analytics fire, then clears the slot and returns true.
     */
    suspend fun navigateToDeferredDeeplink(): Boolean {
        return deferredDeeplink?.let {
            safelyNavigateToAppAction(it, false, false, "")
            deferredDeeplink = null
            true
        } ?: false
    }

    companion object {
        @JvmStatic
        fun getMapOrderDeepLink(
            orderId: String,
            isSubscriptionUpsellBlocked: Boolean
        ): String {
            return "route://map/shipments/order/$orderId?isSubscriptionUpsellBlocked=${isSubscriptionUpsellBlocked}"
        }
    }

    /**
     * Returns the route string to navigate to, or null when there is nothing to navigate to now.
     * Null covers four cases: missing identifiers, unhandled types, deferral, or a coroutine that
     * emits the route itself later.
     */
    private suspend fun urlForAppAction(contentDomainAction: AppAction): String? {
        // Full-session branch: the user is authenticated, not anonymous and not onboarding. Every
        // other case falls through to the reduced mapping after this block.
        if (sessionManager.isAuthenticated() && !sessionManager.isAnonymousSession() && !sessionManager.isOnboardingInProgress()) {
            return when (contentDomainAction) {
                is ShareOrder -> {
                    // The loading indicator is shown and the tap is tracked right away. The
                    // permission request itself runs on the IO dispatcher, so this branch returns
                    // null at once.
                    _showLoadingIndicator.value = true
                    eventManager.track(TrackEvent.Tapped(TappedAction.ORDER_SHARE_LINK, null))
                    applicationScope.launch(dispatchers.io) {
                        val sharedOrderGid = contentDomainAction.shareOrderIdentifier
                            ?.let {
                                if (it.isNotEmpty()) {
                                    val shareOrderResponse =
                                        orderRepository.requestSharedOrderPermissions(it)
                                    // On success the response value is used as the shared order
                                    // id. On failure the error message is shown and an empty id is
                                    // used, which sends the user to the map instead.
                                    when (shareOrderResponse) {
                                        is DataResult.Success -> {
                                            shareOrderResponse.value
                                        }
                                        is DataResult.Failure -> {
                                            shareOrderResponse.showErrorMessage(false)
                                            ""
                                        }
                                    }
                                } else {
                                    ""
                                }
                            } ?: ""
                        // The indicator is cleared before emitting, on both the success and
                        // fallback paths.
                        _showLoadingIndicator.value = false
                        navigateToDeepLinkURL(
                            if (sharedOrderGid.isNotEmpty()) {
                                val orderGid = "route://orderHistory/orders/$sharedOrderGid"
                                orderGid.toUri()
                            } else {
                                val mapDeepLink = "route://map"
                                mapDeepLink.toUri()
                            },
                            null,
                        )
                    }
                    null
                }
                is VerifyEmail -> {
                    "route://verifyEmail/nylas?code=${contentDomainAction.code}&eid=${contentDomainAction.emailId}&connectionSource=${ConnectionSource.MAGIC_LINK}"
                }
                is VariableOnboarding -> {
                    "route://variableOnboarding"
                }
                is OpenPoweredByRouteQR -> {
                    // The popup fields are read with safe calls, so a missing popupInfo still
                    // yields a route.
                    val info = contentDomainAction.popupInfo
                    "route://map/poweredbyroute?browserUrl=${contentDomainAction.browserUrl}&popupHeader=${info?.popupHeader}&popupTitle=${info?.popupTitle}&popupDescription=${info?.popupDescription}&popupButtonText=${info?.popupButtonText}"
                }
                is OpenPoweredByRouteDialog -> {
                    null
                }
                is PersonalizedWelcome -> {
                    // With no email key the map-order route with upsell blocked is returned
                    // directly. With a key, the e-mail is looked up on IO and the route is emitted
                    // from there, so null is returned.
                    val emailKey = contentDomainAction.emailKey
                    if (emailKey.isEmpty()) {
                        getMapOrderDeepLink(contentDomainAction.orderId, true)
                    } else {
                        applicationScope.launch(dispatchers.io) {
                            val fallback = {
                                getMapOrderDeepLink(
                                    contentDomainAction.orderId,
                                    true
                                )
                            }
                            val emailAddress = userRepository.getEmailFromEkey(emailKey)
                            // This goes to the e-mail connection screen unless the looked-up
                            // address is already linked, verified and connected. In that case, or
                            // when the lookup gives null, the map-order fallback is used.
                            val deepLinkString = checkEmailStatusDestination(
                                emailAddress,
                                fallback
                            )
                            navigateToDeepLinkURL(deepLinkString.toUri(), null)
                        }
                        null
                    }
                }
                is PersonalizedWelcomeMerchantName -> {
                    // Same flow as PersonalizedWelcome, but the fallback is the open map drawer
                    // with upsell blocked.
                    val emailKey = contentDomainAction.emailKey
                    if (emailKey.isEmpty()) {
                        "route://map/drawer?isOpenDrawer=true&isSubscriptionUpsellBlocked=true"
                    } else {
                        applicationScope.launch(dispatchers.io) {
                            val fallback = {
                                "route://map/drawer?isOpenDrawer=true&isSubscriptionUpsellBlocked=true"
                            }
                            val emailAddress = userRepository.getEmailFromEkey(emailKey)
                            val deepLinkString = checkEmailStatusDestination(
                                emailAddress,
                                fallback
                            )
                            navigateToDeepLinkURL(deepLinkString.toUri(), null)
                        }
                        null
                    }
                }
                is Default -> {
                    "route://map"
                }
                is ConnectEmail -> {
                    "route://connectedEmails/addEmail"
                }
                is ConnectedEmails -> {
                    "route://connectedEmails"
                }
                is Settings -> {
                    "route://settings"
                }
                is OrderHistory -> {
                    "route://orderHistory"
                }
                is ArmorPiercer -> {
                    "route://armorPiercer"
                }
                is DiscoverFeed -> {
                    if (contentDomainAction.header.isNotEmpty()) {
                        "route://discover/feed/${contentDomainAction.header}"
                    } else {
                        "route://discover/feed"
                    }
                }
                is DiscoverMerchants -> {
                    if (contentDomainAction.merchantIdentifier.isNotEmpty()) {
                        "route://discover/merchants/${contentDomainAction.merchantIdentifier}"
                    } else {
                        null
                    }
                }
                is DiscoverProducts -> {
                    if (contentDomainAction.productIdentifier.isNotEmpty()) {
                        "route://discover/products/${contentDomainAction.productIdentifier}"
                    } else {
                        null
                    }
                }
                is DiscoverFeaturedCollection -> {
                    if (contentDomainAction.collectionIdentifier.isNotEmpty()) {
                        "route://discover/featured-collection/${contentDomainAction.collectionIdentifier}"
                    } else {
                        null
                    }
                }
                is DiscoverMerchantCollection -> {
                    if (contentDomainAction.collectionIdentifier.isNotEmpty()) {
                        "route://discover/merchant-collection/${contentDomainAction.collectionIdentifier}"
                    } else {
                        null
                    }
                }
                is DiscoverStories -> {
                    if (contentDomainAction.storyIdentifier.isNotEmpty()) {
                        "route://discover/stories/${contentDomainAction.storyIdentifier}"
                    } else {
                        null
                    }
                }
                is MapDrawer -> {
                    "route://map/drawer?isOpenDrawer=true&isSubscriptionUpsellBlocked=false"
                }
                is MapShipment -> {
                    // A missing order id becomes an empty string, so a shipment route can carry an
                    // empty orderId query value.
                    val shipmentId = contentDomainAction.shipmentIdentifier
                    val contentOrderId = contentDomainAction.orderIdentifier ?: ""
                    // Example: shipment "" with order "9" falls back to getMapOrderDeepLink("9",
                    // false). Shipment "" with no order id gives null.
                    if (shipmentId.isNotEmpty()) {
                        "route://map/shipments/$shipmentId?orderId=$contentOrderId"
                    } else {
                        if (contentOrderId.isNotEmpty()) {
                            getMapOrderDeepLink(contentOrderId, false)
                        } else {
                            null
                        }
                    }
                }
                is OrderDetails -> {
                    if (contentDomainAction.orderIdentifier.isNotEmpty()) {
                        "route://orderHistory/orders/${contentDomainAction.orderIdentifier}"
                    } else {
                        null
                    }
                }
                is OrderPackages -> {
                    if (contentDomainAction.orderIdentifier.isNotEmpty() && contentDomainAction.shipmentIdentifier.isNotEmpty()) {
                        "route://orderHistory/orders/${contentDomainAction.orderIdentifier}/shipment/${contentDomainAction.shipmentIdentifier}"
                    } else {
                        null
                    }
                }
                is CarbonOffsetsMap -> {
                    if (contentDomainAction.projectId.isNotEmpty()) {
                        "route://map/projects/?projectId=${contentDomainAction.projectId}"
                    } else {
                        null
                    }
                }
                is CarbonOffsetsDetails -> {
                    if (contentDomainAction.projectId.isNotEmpty()) {
                        "route://map/projects/?projectId=${contentDomainAction.projectId}&details=true"
                    } else {
                        null
                    }
                }
                is PostPurchaseProtect -> {
                    val orderId = contentDomainAction.orderId
                    if (orderId.isNotEmpty()) {
                        "route://map?postPurchaseProtectOrderId=$orderId"
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
        // Partial-session mapping. Only the four listed types can produce or trigger anything
        // here; all others are deferred.
        return when (contentDomainAction) {
            is ShareOrder -> {
                val shareOrderIdentifier = contentDomainAction.shareOrderIdentifier
                // No route is produced. Only replaceSharedOrderIdInDatabase is launched on IO with
                // the share identifier.
                applicationScope.launch(dispatchers.io) {
                    orderRepository.replaceSharedOrderIdInDatabase(shareOrderIdentifier)
                }
                null
            }
            is VerifyEmail -> {
                // Unauthenticated or anonymous users get the sign-up verification route. Reaching
                // the else branch means the user is authenticated, not anonymous and onboarding,
                // so the action is deferred.
                if (!sessionManager.isAuthenticated() || sessionManager.isAnonymousSession()) {
                    "route://verifyEmail/signUp?code=${contentDomainAction.code}&eid=${contentDomainAction.emailId}"
                } else {
                    deferredDeeplink = contentDomainAction
                    null
                }
            }
            is PersonalizedWelcome -> {
                // During onboarding, welcome actions return null and are not deferred, unlike the
                // else branch below.
                if (!sessionManager.isOnboardingInProgress()) {
                    "route://welcome?orderId=${contentDomainAction.orderId}&emailKey=${contentDomainAction.emailKey}"
                } else {
                    null
                }
            }
            is PersonalizedWelcomeMerchantName -> {
                if (!sessionManager.isOnboardingInProgress()) {
                    "route://welcome?merchantName=${contentDomainAction.merchantName}&emailKey=${contentDomainAction.emailKey}"
                } else {
                    null
                }
            }
            else -> {
                // Overwrites any action already deferred, so only the latest one is kept.
                deferredDeeplink = contentDomainAction
                null
            }
        }
    }

    /**
     * The fallback is a lambda, so its route is only built when it is actually chosen.
     */
    private suspend fun checkEmailStatusDestination(
        emailAddress: String?,
        fallback: () -> String
    ): String {
        return if (emailAddress != null) {
            // A match needs the same address and isVerified. A null current user or null
            // linked-email list means no match.
            val foundEmail = sessionManager.currentUser?.linkedEmails?.find {
                it.address == emailAddress && it.isVerified
            }
            // The encoded address goes into the email query parameter. The same ConnectionSource
            // is used both as successSource (through .value) and as connectionSource (through its
            // string form).
            if (foundEmail == null || foundEmail.connection_status != EmailConnectionStatus.CONNECTED) {
                val successSource = ConnectionSource.AUTHED_PERSONALIZED_ONBOARDING_DEEP_LINK
                "route://emailConnection/?successSource=${successSource.value}&email=${Uri.encode(emailAddress)}&connectionSource=$successSource"
            } else {
                fallback()
            }
        } else {
            fallback()
        }
    }

    /**
     * Converts the route from urlForAppAction to a Uri. Null passes through unchanged.
     */
    suspend fun determineUriForAppAction(contentDomainAction: AppAction): Uri? {
        return urlForAppAction(
            contentDomainAction
        )?.toUri()
    }

    /**
     * Events are tracked first, before the session check. The deferred, in-app and session-wait
     * paths call this with both flags false, so they track nothing.
     */
    suspend fun safelyNavigateToAppAction(
        contentDomainAction: AppAction,
        postEvent: Boolean,
        postGrowthEvent: Boolean,
        rawDeepLinkUrl: String,
    ) {
        if (postEvent) {
            // valueOf throws IllegalArgumentException unless the action's typeEventValue name
            // matches a DeepLinkType constant.
            val type = DeepLinkType.valueOf(contentDomainAction.typeEventValue.name)
            // Sets isOneLink when the raw URL's host is one of two fixed hosts. A blank raw URL
            // has no host and gives false.
            val isBlinkApp = rawDeepLinkUrl.toUri().host == "links.app.example" || rawDeepLinkUrl.toUri().host == "get.app.example"
            val isLoggedIn = sessionManager.isAuthenticated()
            // A blank raw URL falls back to the action's own urlString for the tracked url.
            val deepLinkValue = rawDeepLinkUrl.ifBlank { contentDomainAction.urlString }
            eventManager.track(
                TrackEvent.DeepLink(
                    type = type,
                    isOneLink = isBlinkApp,
                    isAuthenticated = isLoggedIn,
                    url = deepLinkValue
                )
            )
        }
        // This is the push-tapped event. The observer path sets it only for a result matching
        // processingNotificationDeepLink, and handleAppLinkFromNotification always sets it.
        if (postGrowthEvent) {
            val type =
                DeepLinkType.valueOf(contentDomainAction.typeEventValue.name)
            val isLoggedIn = sessionManager.isAuthenticated()
            val deepLinkValue = rawDeepLinkUrl.ifBlank { contentDomainAction.urlString }
            eventManager.track(
                TrackEvent.GrowthNotificationsPushNotificationTapped(
                    type = type,
                    isUserAuthenticated = isLoggedIn,
                    url = deepLinkValue
                )
            )
        }
        // While the session is loading, navigation is handed to the polling coroutine, and this
        // call returns without emitting anything.
        if (sessionManager.isLoading()) {
            waitForSessionManager(contentDomainAction)
        } else {
            logger.info("Processing AppAction=$contentDomainAction")
            determineUriForAppAction(contentDomainAction)?.let {
                navigateToDeepLinkURL(it, null)
            }
        }
    }

    /**
     * Launches a coroutine on IO that polls every 100 ms until loading ends. It then re-runs
     * safelyNavigateToAppAction with both event flags false, so events are not tracked twice.
     */
    suspend fun waitForSessionManager(contentDomainAction: AppAction) {
        if (sessionManager.isLoading()) {
            applicationScope.launch(dispatchers.io) {
                while (sessionManager.isLoading()) {
                    delay(100.milliseconds)
                }
                safelyNavigateToAppAction(contentDomainAction, false, false, "")
            }
        }
    }

    /**
     * Runs on applicationScope with no events tracked. The url is passed as the raw deep-link
     * value.
     */
    fun handleInAppMessageDeepLink(url: String) {
        applicationScope.launch {
            val contentDomainAction = appActionFactory.create(url, null)
            safelyNavigateToAppAction(contentDomainAction, false, false, url)
        }
    }

    fun handleAppLinkFromNotification(url: String) {
        applicationScope.launch {
            // Stored before the action is created, so observer results that arrive afterwards can
            // be matched against this URL.
            processingNotificationDeepLink = url
            logger.info("handleAppLinkFromNotification: $url")
            val contentDomainAction = appActionFactory.create(url, null)
            // Only the push-tapped event is requested here, with a blank raw URL, so the tracked
            // url comes from the action's urlString.
            safelyNavigateToAppAction(contentDomainAction, false, true, "")
        }
    }
}
