/*
 * Drives the onboarding welcome screen: it chooses between a generic, a personalized and a
 * personalized-fallback welcome, starts the sign-in flow for the chosen email provider, and keeps
 * a live "packages tracked" counter. At creation, init merges the navigation args with any saved
 * personalized onboarding info and may fetch order data. Those results go into one of two
 * handleOrderInfoEmailAndProviderResults overloads, which write welcomeType, merchant and email
 * into _uiState. Tap handlers are guarded by the HANDLING_ACTION page state and publish their
 * outcome as an onboardingAction, or as a one-shot OAuth start field that oAuthStarted clears. As
 * a lifecycle observer, the class logs a screen view on each resume and starts or stops the
 * one-second counter job.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.CryptographyManager
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.StringProvider
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PersonalizedOnboardingInfo
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.extensions.getOptionalInt
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.extensions.isoToDate
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.feature.email.connection.YahooConnectionUseCase
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.R
import com.soltezo.app.analytics.events.WelcomeCarouselScreenName
import com.soltezo.app.ui.onboarding.carousel.CarouselItem
import com.soltezo.app.ui.onboarding.carousel.CarouselPosition
import com.soltezo.app.ui.onboarding.simpleWelcome.UseSimplifiedWelcomeUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects the class; the SavedStateHandle supplies the fragment navigation arguments that
 * args reads.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    val dispatchers: CoroutineDispatchProvider,
    val userRepository: UserRepository,
    val connectEmailRepository: ConnectEmailRepository,
    val orderRepository: OrderRepository,
    val onboardingRepository: OnboardingRepository,
    val handleGoogleOAuth: HandleGoogleOAuthUseCase,
    val sessionManager: SessionManager,
    val checkForAccountCreation: CheckForAccountCreationUseCase,
    val onboardingMonitoring: OnboardingMonitoring,
    val eventManager: EventManager,
    val featureFlagManager: FeatureFlagManager,
    private val cryptographyManager: CryptographyManager,
    val devOptions: DevOptions,
    private val stringProvider: StringProvider,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val yahooConnectionUseCase: YahooConnectionUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Sent as the source label of the EmailConnectionRequested event after the Gmail route
     * connection succeeds.
     */
    val emailSuccessSource = "Welcome"
    /**
     * Both asset paths feed the single TRACK carousel entry below.
     */
    val trackAnimationImagesFolder = "lottie-animations/welcome_track/images"
    val trackAnimationFile = "lottie-animations/welcome_track/welcome_track_lottie.json"

    // SSO Functionality
    var signupProvider: String? = null

    /**
     * Parsed from the handle on first access only; the personalization lookup, Google sign-in and
     * continue-with-email all read emailKey from it.
     */
    val args: WelcomeFragmentArgs by lazy { WelcomeFragmentArgs.fromSavedStateHandle(handle) }

    // Social Proof variables
    private var baseDate: Date? = null
    /**
     * These three fields are set together only when getPackagesTrackedSocialProofBaseInfo parses
     * all of them, and setNumPackagesTracked returns early while any of them is null.
     */
    private var baseNumberPackagesTracked: Long? = null
    private var packagesPerSecond: Int? = null
    /**
     * Holds at most one running counter job; startPackagesTrackedIncrementJob replaces it and
     * onPause cancels it.
     */
    private var packagesTrackedIncrementJob: Job? = null

    /**
     * The only state holder for the screen; every branch below writes to it through update, so
     * concurrent writers from io coroutines don't lose fields.
     */
    val _uiState: MutableStateFlow<WelcomeUiState> = MutableStateFlow(WelcomeUiState())
    val uiState: StateFlow<WelcomeUiState> = _uiState.asStateFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails; a newer action
     * replaces one still buffered, and because replay is zero, emissions made with no collector
     * are discarded.
     */
    val _onboardingAction = MutableSharedFlow<OnboardingAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onboardingAction = _onboardingAction.asSharedFlow()
    /**
     * Built here from the injected feature flag manager rather than injected itself.
     */
    val useSimplifiedWelcomeUseCase = UseSimplifiedWelcomeUseCase(featureFlagManager)
    /**
     * Only the TRACK page is listed, so carousel positions beyond TRACK have no item here.
     */
    val carouselItems = listOf(
        CarouselItem(CarouselPosition.TRACK, R.string.welcome_track_title, R.string.welcome_track_description, R.drawable.ic_welcome_logo, trackAnimationImagesFolder, trackAnimationFile),
    )

    /**
     * Three independent io coroutines, so the personalization lookup, the user observer and the
     * credential clearing do not wait for one another.
     */
    init {
        viewModelScope.launch(dispatchers.io) {
            checkForPersonalizedInfo()
        }
        viewModelScope.launch(dispatchers.io) {
            // Each non-null user with no connected and verified email clears any pending
            // onboardingAction and returns the page to WAITING_FOR_USER, which discards a
            // completion set earlier.
            sessionManager.userFlow.filterNotNull().filter { !it.connectedAndVerifiedEmails().any() }.collect {
                _uiState.update { state -> state.copy(onboardingAction = null, pageState = WelcomePageState.WAITING_FOR_USER) }
            }
        }
        // Runs on every creation of this view model, before any sign-in starts.
        viewModelScope.launch(dispatchers.io) { cryptographyManager.clearSavedAmazonCredentials() }
    }

    /**
     * Navigation args win over the saved record field by field: a blank arg falls back to the
     * saved value, and the merged values pick the branch.
     */
    private suspend fun checkForPersonalizedInfo() {
        val action = onboardingRepository.checkForPersonalizedOnboardingInfo(args.emailKey)
        // No saved record for this email key, so the args alone decide the outcome.
        if (action == null) {
            // The merchant name arrives URL-encoded; for example "Acme%20Co" decodes to "Acme Co",
            // and a plus sign also decodes to a space.
            val merchantName = URLDecoder.decode(args.merchantName, StandardCharsets.UTF_8.toString())
            handlePersonalizedCallsAsync(args.emailKey, args.orderId, merchantName)
            return
        }
        val emailKey = args.emailKey.ifBlank { action.emailKey }
        val orderId = args.orderId.ifBlank { action.orderId }
        // A blank decoded name falls back to the saved merchant name, which may itself be null.
        val merchantName = URLDecoder.decode(args.merchantName, StandardCharsets.UTF_8.toString()).takeUnless { it.isNullOrBlank() } ?: action.merchantName
        val email = action.email
        val provider = action.emailProvider
        // A saved record with no email and an unknown provider adds nothing beyond the merged ids,
        // so it takes the same path as having no record.
        if (email.isBlank() && provider == EmailProvider.UNKNOWN) {
            handlePersonalizedCallsAsync(emailKey, orderId, merchantName)
        } else if (merchantName.isNullOrBlank()) {
            // With no merchant name and no order id, nothing is updated, and welcomeType keeps
            // whatever WelcomeUiState starts with.
            if (orderId == null) return
            // Without a merchant name, the unauthenticated order lookup supplies it; the saved
            // email and provider ride along to the five-argument overload.
            val result = orderRepository.fetchUnauthedOrderFromServer(orderId)
            handleOrderInfoEmailAndProviderResults(emailKey, orderId, result, action.email, action.emailProvider)
        } else {
            // The merchant is already known, so no network call is made.
            handleOrderInfoEmailAndProviderResults(emailKey, merchantName, email, provider)
        }
    }

    /**
     * Returns at once in the generic case; otherwise it does the order lookups in a coroutine and
     * returns before they finish.
     */
    private fun handlePersonalizedCallsAsync(emailKey: String?, orderId: String?, merchantName: String?) {
        // with neither an order id nor a merchant name, or without an email key, there is nothing to personalize
        // the welcome with, so we can directly show generic welcome
        if (((orderId.isNullOrBlank() && (merchantName.isNullOrBlank())) || emailKey.isNullOrBlank())
        ) {
            showGenericWelcome()
            return
        }
        // we have an orderId or a merchant name to use, so we can try to fetch info from server in background
        viewModelScope.launch(dispatchers.io) {
            // Merchant name only: look for a matching order already held locally instead of asking
            // the server by id.
            if (orderId.isNullOrBlank() && !merchantName.isNullOrBlank()) {
                // Picks the most recent matching-merchant order that has items.
                val validOrderFromMerchant = orderRepository.getMapOrders()
                    .filter { it.merchant.name == merchantName }
                    .sortedByDescending { it.order.orderDate }
                    .find { it.order.items.any() }
                // No local order from this merchant has any items.
                if (validOrderFromMerchant == null) {
                    showGenericWelcome()
                    return@launch
                }
                // Finds which of the user's linked emails owns that order, through the order's
                // emailAccountId.
                val orderEmail = sessionManager.currentUser?.linkedEmails?.find { it.id == validOrderFromMerchant.order.emailAccountId }
                if (orderEmail == null || orderEmail.address != userRepository.getEmailFromEkey(emailKey)
                ) { // this verifies that the email key we got at the start matches the email key the order belongs to
                    showGenericWelcome()
                    return@launch
                }

                // A non-success fetch is not told apart from a missing merchant: both give an
                // empty name, which the four-argument overload turns into the generic welcome.
                val fetchedOrderInfo = (orderRepository.fetchOrderFromServer(validOrderFromMerchant.order.id) as? DataResult.Success<OrderInfo>)?.value
                handleOrderInfoEmailAndProviderResults(
                    emailKey,
                    fetchedOrderInfo?.merchant?.name.orEmpty(),
                    orderEmail.address,
                    orderEmail.provider,
                )
            } else {
                // The guard above makes orderId non-blank here; orEmpty only satisfies the type.
                // Passing null email and provider means this path can end in the fallback or
                // generic welcome, never the full personalized one.
                val fetchedOrder = orderRepository.fetchUnauthedOrderFromServer(orderId.orEmpty())
                handleOrderInfoEmailAndProviderResults(
                    emailKey,
                    orderId,
                    fetchedOrder,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Outcome by case: no response or a missing merchant id or name gives generic; an unusable
     * email or provider gives fallback; otherwise personalized.
     */
    fun handleOrderInfoEmailAndProviderResults(
        emailKey: String?,
        orderId: String?,
        response: WebTrackingDetailsResponse?,
        email: String?,
        provider: EmailProvider?,
    ) {
        val merchantName = response?.merchant?.name
        val merchantId = response?.merchant?.id
        // Takes the shipment status that sorts last in its own type's ordering, or null when there
        // are no shipments.
        val latestShipmentStatus = response?.order?.shipments?.sortedBy { it.status }?.lastOrNull()?.status
        // If there was an issue loading server data, no order was found, or it has an invalid merchant,
        // show the generic welcome
        if (response == null || merchantName.isNullOrBlank() || merchantId.isNullOrBlank()) {
            showGenericWelcome()
        } else if (email == null || provider == null || provider == EmailProvider.UNKNOWN || !getEmailProviderStatus(provider).isSupported()) {
            // no valid email or provider provided to use personalized email template even though order info was successfully
            // retrieved, so we should fall back to checking the fallback experiment variant just to show the fallback welcome
            checkForFallbackPersonalizedWelcome(emailKey, orderId, email, provider, merchantId, merchantName)
        } else { // everything looks good! use the passed email & provider to show the personalized email template
            // The Yahoo check runs in its own coroutine, so isYahooOAuthAvailable may arrive after
            // the state update below.
            if (provider == EmailProvider.YAHOO) {
                checkYahooOAuthFlag()
            }
            // The experiment's treatment becomes the event label, falling back to the welcome
            // type's treatmentName when the flag has none.
            val featureFlag = featureFlagManager.get(FeatureFlagType.ExperimentV2PersonalizedOnboarding)
            val welcomeType = WelcomeType.PERSONALIZED
            onboardingMonitoring.trackPersonalizedWelcomeScreenViewed(
                featureFlag.treatment ?: welcomeType.treatmentName,
                provider.toEventProvider(),
                merchantId,
                merchantName,
                latestShipmentStatus?.let { stringProvider.getFormattedString(it.title) }.orEmpty(),
            )
            // Does nothing unless the flag properties carry baseDate, baseNumber and
            // packagesPerSecond.
            getPackagesTrackedSocialProofBaseInfo(featureFlag) // chance to apply social proof for this experimental design

            // altText example: a "text" property of "Track your {merchant} order" with merchant
            // "Acme" becomes "Track your Acme order"; it is null when there are no properties or
            // no "text" key.
            _uiState.update {
                it.copy(
                    emailAddress = email,
                    welcomeType = welcomeType,
                    altText = featureFlag.properties?.getOptionalString("text")?.replace("{merchant}", merchantName),
                    merchant = merchantName,
                    emailProvider = provider,
                )
            }
        }
    }

    /**
     * This overload has no order response, so no merchant id and no shipment status are known.
     */
    fun handleOrderInfoEmailAndProviderResults(
        emailKey: String?,
        merchantName: String?,
        email: String?,
        provider: EmailProvider?,
    ) {
        if (merchantName.isNullOrBlank()) {
            showGenericWelcome()
        } else if (email == null || provider == null || provider == EmailProvider.UNKNOWN || !getEmailProviderStatus(provider).isSupported()) {
            // no usable email or provider, so only the fallback welcome can be shown
            checkForFallbackPersonalizedWelcome(emailKey, null, email, provider, null, merchantName)
        } else {
            if (provider == EmailProvider.YAHOO) {
                checkYahooOAuthFlag()
            }
            val featureFlag = featureFlagManager.get(FeatureFlagType.ExperimentV2PersonalizedOnboarding)
            val welcomeType = WelcomeType.PERSONALIZED
            // The missing merchant id and shipment status are reported as empty strings.
            onboardingMonitoring.trackPersonalizedWelcomeScreenViewed(
                featureFlag.treatment ?: welcomeType.treatmentName,
                provider.toEventProvider(),
                "",
                merchantName,
                "",
            )
            getPackagesTrackedSocialProofBaseInfo(featureFlag)

            _uiState.update {
                it.copy(
                    emailAddress = email,
                    welcomeType = welcomeType,
                    altText = featureFlag.properties?.getOptionalString("text")?.replace("{merchant}", merchantName),
                    merchant = merchantName,
                    emailProvider = provider,
                )
            }
        }
    }

    /**
     * Called for every generic and fallback outcome, and for personalized only when the provider
     * is Yahoo; the result lands asynchronously in isYahooOAuthAvailable.
     */
    private fun checkYahooOAuthFlag() {
        viewModelScope.launch(dispatchers.io) {
            featureFlagManager[FeatureFlagType.ShowYahooOAuth].let {
                _uiState.update { state -> state.copy(isYahooOAuthAvailable = it.isEnabled) }
            }
        }
    }

    /**
     * Shows the fallback welcome only when its experiment flag is on, and routes to the generic
     * welcome otherwise.
     */
    private fun checkForFallbackPersonalizedWelcome(
        emailKey: String?,
        orderId: String?,
        email: String?,
        provider: EmailProvider?,
        merchantId: String?,
        merchantName: String?,
    ) {
        val flag = featureFlagManager.get(FeatureFlagType.ExperimentPersonalizedOnboardingFallback)
        if (flag.isDisabled) { // if this flag is *NOT* enabled, we should default to the generic welcome screen
            showGenericWelcome()
            return
        }
        // Reached only when the fallback flag is enabled; the disabled path gets the same check
        // through showGenericWelcome.
        checkYahooOAuthFlag()
        if (email.isNullOrBlank()) { // if no email result is available, save the unauthed onboarding info
            // The record is keyed by emailKey, the same key checkForPersonalizedInfo passes when
            // it looks records up; timeSaved is epoch milliseconds.
            onboardingRepository.savePersonalizedOnboardingInfo(
                PersonalizedOnboardingInfo(
                    emailKey = emailKey.orEmpty(),
                    orderId = orderId,
                    merchantName = merchantName,
                    email = email.orEmpty(),
                    emailProvider = provider ?: EmailProvider.UNKNOWN,
                    timeSaved = Date().time,
                ),
            )
        }

        // The provider is reported as UNKNOWN even when one was passed in.
        onboardingMonitoring.trackPersonalizedWelcomeScreenViewed(
            WelcomeType.PERSONALIZED_FALLBACK.treatmentName,
            EventProvider.UNKNOWN,
            merchantId.orEmpty(),
            merchantName.orEmpty(),
            "",
        )
        // Email is cleared and the provider is set to UNKNOWN whatever came in, so a later
        // onContinue falls through to email sign-up.
        _uiState.update {
            it.copy(
                emailAddress = "",
                welcomeType = WelcomeType.PERSONALIZED_FALLBACK,
                merchant = merchantName.orEmpty(),
                emailProvider = EmailProvider.UNKNOWN,
            )
        }
    }

    /**
     * Leaves merchant and emailAddress as they were and changes only the welcome type and
     * provider.
     */
    private fun showGenericWelcome() {
        checkYahooOAuthFlag()
        _uiState.update { it.copy(welcomeType = WelcomeType.GENERIC, emailProvider = EmailProvider.UNKNOWN) }
    }

    /**
     * Each property is required; if any is missing or unparsable, the method returns without
     * touching the stored fields or the counter.
     */
    fun getPackagesTrackedSocialProofBaseInfo(featureFlag: FeatureFlag) {
        featureFlag.properties?.let {
            val baseDate = it.getOptionalString("baseDate")?.takeUnless(String::isBlank)?.isoToDate("yyyy-MM-dd") ?: return
            val baseNumberPackagesTracked = try {
                // getLong throws JSONException when the key is missing or not numeric, and the
                // catch turns that into the early return below.
                it.getLong("baseNumber")
            } catch (_: JSONException) {
                null
            } ?: return
            val packagesPerSecond = it.getOptionalInt("packagesPerSecond") ?: return

            this.baseDate = baseDate
            this.baseNumberPackagesTracked = baseNumberPackagesTracked
            this.packagesPerSecond = packagesPerSecond
            // Sets the counter from the wall clock and also starts the increment job.
            setNumPackagesTracked()
        }
    }

    /**
     * Without a server auth code, or when the Gmail route connection fails, the user moves on
     * without mail access; on success the action marks the email connected and the flow as
     * finished.
     */
    suspend fun startGoogleDispatcherConnection(result: GoogleSignInAccount?, emailKey: String?) {
        val serverAuthCode = result?.serverAuthCode
        if (serverAuthCode == null) {
            navigateForwardForNoReadonly(emailKey)
            return
        }

        // Exchanges the one-time server auth code for the Gmail route connection.
        val emailRegisterResult = connectEmailRepository.enableGmailRouteBot(serverAuthCode)
        if (emailRegisterResult !is DataResult.Success) {
            navigateForwardForNoReadonly(emailKey)
            return
        }
        // The session user is refreshed before the completion action is published.
        sessionManager.refreshUser()
        eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.GMAIL.eventName, emailSuccessSource))
        _uiState.update { state ->
            state.copy(
                pageState = WelcomePageState.WAITING_FOR_USER,
                onboardingAction = OnboardingAction.WelcomeComplete.SuccessfulOAuth(
                    emailKey.orEmpty(),
                    connectedEmail = true,
                    authMethod = OnboardingAction.AuthMethod.GOOGLE,
                    finalScreen = true,
                ),
            )
        }
    }

    /**
     * Runs in an io coroutine; a failure shows an error dialog and re-enables the buttons, and a
     * success goes on to the Gmail connection.
     */
    fun handleGoogleSignInResult(result: GoogleSignInResult?) {
        viewModelScope.launch(dispatchers.io) {
            when (val sessionTokenResult = handleGoogleOAuth(result, AuthenticationSource.COMBINED_WELCOME)) {
                is DataResult.Failure -> {
                    sessionTokenResult.showErrorMessage(showDialog = true)
                    handleOAuthDoneAndNoNavigation()
                }
                is DataResult.Success -> {
                    // signupProvider is set only after the OAuth call succeeds.
                    signupProvider = EventProvider.GOOGLE.value
                    startGoogleDispatcherConnection(result?.signInAccount, args.emailKey)
                }
            }
        }
    }

    /**
     * connectedEmail is true only if the current user has any connected and verified email, and
     * false when there is no user; finalScreen is false, unlike the Gmail success path.
     */
    fun navigateForwardForNoReadonly(emailKey: String?) {
        _uiState.update { state ->
            state.copy(
                pageState = WelcomePageState.WAITING_FOR_USER,
                onboardingAction = OnboardingAction.WelcomeComplete.SuccessfulOAuth(
                    emailKey.orEmpty(),
                    connectedEmail = sessionManager.currentUser?.connectedAndVerifiedEmails()?.any() ?: false,
                    authMethod = OnboardingAction.AuthMethod.GOOGLE,
                    finalScreen = false,
                ),
            )
        }
    }

    /**
     * Signing up
     */
    fun startEmailSignUp(emailKey: String?) {
        // Marks email as the sign-up provider and hands navigation to the screen through
        // onboardingAction.
        signupProvider = EventProvider.EMAIL.value
        _uiState.update { state ->
            state.copy(
                pageState = WelcomePageState.WAITING_FOR_USER,
                onboardingAction = OnboardingAction.WelcomeComplete.LaunchSignUpWithEmail(emailKey.orEmpty()),
            )
        }
    }

    /**
     * Publishes the permission intent as a one-shot request; the page stays in HANDLING_ACTION
     * until an OAuth result or a reset arrives.
     */
    fun startGoogleSSO() {
        _uiState.update { state ->
            state.copy(startGoogleOAuth = gmailConnectionUseCase.getGooglePermissionIntent("", true, true))
        }
    }

    /**
     * Clears all three OAuth start requests so later state emissions don't carry them, and flags
     * onboarding as in progress in the session.
     */
    fun oAuthStarted() {
        sessionManager.setOnboardingInProgress(true)
        _uiState.update { state ->
            state.copy(startGoogleOAuth = null, startMicrosoftOAuth = false, startYahooOAuth = null)
        }
    }

    /**
     * Cancellation and failure are tracked as separate statuses, and only a failure carries the
     * error text; both then re-enable the buttons.
     */
    fun handleResultNotOkay(cancelled: Boolean, errorMessage: String?, eventProvider: EventProvider) {
        if (cancelled) {
            onboardingMonitoring.trackSignInUpCompleted(
                screenName = OnboardingScreenName.WELCOME,
                eventProvider,
                status = EventState.CANCELLED,
            )
        } else {
            onboardingMonitoring.trackSignInUpCompleted(
                screenName = OnboardingScreenName.WELCOME,
                eventProvider,
                status = EventState.FAILED,
                errorDesc = errorMessage,
            )
        }
        handleOAuthDoneAndNoNavigation()
    }

    /**
     * Going back to WAITING_FOR_USER lifts the HANDLING_ACTION guard that the tap handlers check.
     */
    fun handleOAuthDoneAndNoNavigation() {
        _uiState.update { state -> state.copy(pageState = WelcomePageState.WAITING_FOR_USER) }
        sessionManager.setOnboardingInProgress(false)
    }

    /**
     * Lifecycle Management
     */
    override fun onCreate(owner: LifecycleOwner) {
        // handleOAuthDoneAndNoNavigation is the callback passed to the MSAL status check.
        microsoftConnectionUseCase.checkMicrosoftMSALStatus {
            handleOAuthDoneAndNoNavigation()
        }
    }

    /**
     * Every resume logs a welcome screen view, including returns from OAuth screens.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onboardingMonitoring.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.WELCOME, mapOf(AdditionalEventParameters.VERSION.value to "Combined Full")))
        // A non-null count means the base info has already been loaded; recomputing from the clock
        // makes the counter reflect time spent paused before the job resumes.
        if (_uiState.value.numPackagesTracked != null) {
            setNumPackagesTracked()
            startPackagesTrackedIncrementJob()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The counter stops between pause and resume; onResume recomputes it rather than catching
        // up tick by tick.
        packagesTrackedIncrementJob?.cancel()
    }

    /**
     * The count is derived from elapsed wall-clock time rather than accumulated, so it stays the
     * same across restarts.
     */
    private fun setNumPackagesTracked() {
        val packagesPerSecond = this.packagesPerSecond ?: return
        val baseDate = this.baseDate ?: return
        val baseNumberPackagesTracked = this.baseNumberPackagesTracked ?: return
        // The elapsed milliseconds are converted to whole seconds, truncating; a current time
        // before baseDate gives a negative value.
        val numSecondsSinceBaseDate = TimeUnit.SECONDS.convert(Date().time - baseDate.time, TimeUnit.MILLISECONDS)
        // Example: baseNumber 1,000,000, packagesPerSecond 3 and 600 seconds elapsed give
        // 1,000,000 + 3 × 600 = 1,001,800.
        val currentNumberOfPackagesTracked = baseNumberPackagesTracked + packagesPerSecond * numSecondsSinceBaseDate
        _uiState.update { state -> state.copy(numPackagesTracked = currentNumberOfPackagesTracked) }
        startPackagesTrackedIncrementJob()
    }

    private fun startPackagesTrackedIncrementJob() {
        // Cancelling first keeps a single ticker, so repeated calls don't add packagesPerSecond
        // more than once per second.
        packagesTrackedIncrementJob?.cancel()
        packagesTrackedIncrementJob = viewModelScope.launch(dispatchers.io) {
            while (true) {
                delay(1000L)
                // A null count or rate skips this tick but keeps the loop alive until
                // cancellation.
                val packagesTracked = uiState.value.numPackagesTracked
                    ?: continue
                val numberPerSecond = packagesPerSecond ?: continue
                _uiState.update { it.copy(numPackagesTracked = packagesTracked + numberPerSecond) }
            }
        }
    }

    /** Tap on the provider sign-in button; repeat taps are dropped while an action is handled. */
    fun onContinue(state: WelcomeUiState) {
        // Ignores taps while an earlier one is still being handled.
        if (uiState.value.pageState == WelcomePageState.HANDLING_ACTION) return
        setUserActionBeingProcessed()
        onboardingMonitoring.trackSignInUpTapped(
            OnboardingScreenName.WELCOME,
            state.emailProvider.toEventProvider(),
            state.isMicrosoftOAuthAvailable,
            state.isYahooOAuthAvailable,
            _uiState.value.welcomeType,
        )
        when (state.emailProvider) {
            EmailProvider.GMAIL -> startGoogleSSO()
            // All Microsoft-family providers use Microsoft OAuth when it is available, and
            // otherwise email sign-up with the shown address.
            EmailProvider.EXCHANGE, EmailProvider.OUTLOOK, EmailProvider.HOTMAIL, EmailProvider.MICROSOFT ->
                if (state.isMicrosoftOAuthAvailable) _uiState.update { it.copy(startMicrosoftOAuth = true) } else startEmailSignUp(_uiState.value.emailAddress)
            // Yahoo SSO runs in a main-scope coroutine only when Yahoo OAuth is available.
            EmailProvider.YAHOO -> if (state.isYahooOAuthAvailable) viewModelScope.launch { startYahooSSO() } else startEmailSignUp(_uiState.value.emailAddress)
            else -> startEmailSignUp(_uiState.value.emailAddress)
        }
    }

    /** Tap on one of the sign-in provider buttons; Microsoft OAuth availability is reported as false here. */
    fun onSignUpOptionChosen(state: WelcomeUiState, provider: EventProvider) {
        if (uiState.value.pageState == WelcomePageState.HANDLING_ACTION) return
        setUserActionBeingProcessed()
        // Microsoft providers fall to the else branch here and go to email sign-up.
        onboardingMonitoring.trackSignInUpTapped(OnboardingScreenName.WELCOME, provider, false, state.isYahooOAuthAvailable, _uiState.value.welcomeType)
        when (provider) {
            EventProvider.GOOGLE -> startGoogleSSO()
            EventProvider.YAHOO -> if (state.isYahooOAuthAvailable) viewModelScope.launch { startYahooSSO() } else startEmailSignUp(_uiState.value.emailAddress)
            else -> startEmailSignUp(_uiState.value.emailAddress)
        }
    }

    /** Whether a thousands separator goes left of the digit at [index] of a number [length] digits long. */
    fun needsCommaFirst(length: Int, index: Int): Boolean = index > 0 && (length - index) % 3 == 0

    fun handleSignUpTapped() {
        // Goes out through the shared action flow rather than uiState, with an empty email key and
        // no HANDLING_ACTION guard.
        _onboardingAction.tryEmit(OnboardingAction.WelcomeComplete.LaunchSignUpWithEmail(""))
    }

    fun handleSignInTapped() {
        // Sign-in is launched with every field empty.
        _onboardingAction.tryEmit(OnboardingAction.SignUpFormComplete.LaunchSignIn("", "", "", ""))
    }

    fun logCarouselItemShown(screenName: OnboardingScreenName, position: CarouselPosition) {
        // Maps the carousel position to a screen name by ordinal, so both enums must list their
        // entries in the same order and WelcomeCarouselScreenName needs at least as many entries.
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.WELCOME, mapOf("carousel_page" to WelcomeCarouselScreenName.entries[position.ordinal].value, "screen_name" to screenName.value)))
    }

    fun handleContinueWithEmailTapped(position: Int) {
        if (uiState.value.pageState == WelcomePageState.HANDLING_ACTION) return
        setUserActionBeingProcessed()
        // The carousel page index travels as customerIntentCarouselIndex.
        onboardingMonitoring.trackSignInUpTapped(OnboardingScreenName.WELCOME, EventProvider.EMAIL, uiState.value.isMicrosoftOAuthAvailable, uiState.value.isYahooOAuthAvailable, customerIntentCarouselIndex = position)
        // Uses the navigation email key, not the personalized email address shown in the state.
        startEmailSignUp(args.emailKey)
    }

    /**
     * Entering HANDLING_ACTION makes the tap handlers ignore further taps until something sets
     * WAITING_FOR_USER again.
     */
    fun setUserActionBeingProcessed() {
        _uiState.update { it.copy(pageState = WelcomePageState.HANDLING_ACTION) }
    }
}
