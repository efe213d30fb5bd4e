/*
 * Drives the shared screen state and user events for screens in the issue-resolution flow. Each
 * subclass describes its screen through getContent(), which seeds a LiveData that the view
 * observes, while back, close and navigation requests are posted as one-shot Event values on
 * separate LiveData streams. The back handler reads the current dialog state to choose between an
 * in-dialog step back and popping the screen. Claim-started analytics are mapped from the domain
 * claim type and sent through the EventManager.
 */
package com.soltezo.app.ui.resolve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.soltezo.app.IssueResolutionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ClaimTypeValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate.ConfirmCarrierUpdateViewModel

/**
 * Base class for view models in the resolve flow. Adds methods and liveData to help manage dialog updates and user
 * interactions.
 */
open class BaseResolveFlowViewModel(
    val eventManager: EventManager,
    val activeClaimHandler: ActiveClaimHandler
) : ViewModel() {

    /**
     * Dialog content for this screen. By default, it describes a single screen.
     */
    open fun getContent() = DialogContent()

    /**
     * Seeded by calling getContent() while the base class is being constructed, which happens
     * before any subclass property initializers run.
     */
    val _dialogContent = MutableLiveData<DialogContent>(getContent())
    val dialogContent: LiveData<DialogContent> = _dialogContent

    /**
     * Each read calls getData again. The callback it passes posts a close event rather than
     * returning a value.
     */
    val activeClaimData: ActiveClaimData
        get() = activeClaimHandler.getData { _close.postValue(Event(Unit)) }

    /**
     * postValue is used for these streams so they can be written from any thread. Observers see
     * the value later, on the main thread.
     */
    val _close = MutableLiveData<Event<Unit>>()

    val close: LiveData<Event<Unit>> = _close

    val _popBack = MutableLiveData<Event<Unit>>()

    val popBack: LiveData<Event<Unit>> = _popBack

    val _navigation = MutableLiveData<Event<NavDirections>>()

    val navigation: LiveData<Event<NavDirections>> = _navigation

    /** Called once a [navigation] event has been handled. */
    open fun onNavigationCompleted() {}

    /** Called whenever view is displayed/viewed. */
    open fun onScreenViewed(){}

    open fun handleBackButton() {
        // Steps back inside the dialog only when it is multi-step and past its first screen. For
        // example, screen 2 of 3 runs the callback, while screen 1, or a missing value, pops back
        // instead.
        if (dialogContent.value?.isMultiStepScreen == true && (dialogContent.value?.currentScreenNumber ?: 1) > 1) {
            // Takes the callback from a fresh getContent() result rather than from the stored
            // value. When that callback is null, nothing happens, and no pop-back is posted
            // either.
            getContent().multipleScreenBackClickCallback?.invoke()
        } else {
            _popBack.postValue(Event(Unit))
        }
    }

    open fun handleCloseButton() {
        // The cancel destination receives whether this is the claim-blocking flow, so it can tell
        // that case apart from the others.
        _navigation.postValue(Event(IssueResolutionNavGraphDirections.toCancelFragment(isClaimBlockingFlow)))
    }

    /**
     * Unless a subclass overrides it, this is true only for instances of
     * ConfirmCarrierUpdateViewModel or its subclasses.
     */
    internal open val isClaimBlockingFlow: Boolean
        get() = this is ConfirmCarrierUpdateViewModel
    internal fun reportClaimStartedEvent(
        merchantName: String,
        claimType: ClaimType?,
        totalPrice: Double,
        numberOfUniqueItems: Int,
        itemQuantity: Int
    ) {
        // A null claim type still produces an event, reported as UNKNOWN.
        val type = makeClaimTypeValues(claimType)
        val event = TrackEvent.ResolveCenterClaimStarted(merchantName, type, totalPrice, numberOfUniqueItems, itemQuantity)
        this.eventManager.track(event)
    }

    /**
     * The defaults describe a single-screen dialog with no primary, secondary or split buttons
     * shown and empty-string text. Each Pair holds the first and second split-button values in
     * order, or the two loading-animation flags.
     */
    data class DialogContent(
        val isMultiStepScreen: Boolean = false,
        val currentScreenNumber: Int = 1,
        val numberOfScreens: Int = 1,
        val hideBackButton: Boolean = false,
        val screenTitle: Int = R.string.empty_string,
        val showPrimaryButton: Boolean = false,
        val primaryButtonText: Int = R.string.empty_string,
        val primaryButtonTextForSmallScreen: Int? = null,
        val primaryButtonCallback: (() -> Unit)? = null,
        val splitButtonsShown: Boolean = false,
        val splitButtonsEnabled: Pair<Boolean, Boolean> = Pair(false, false),
        val splitButtonsText: Pair<Int, Int> = Pair(R.string.empty_string, R.string.empty_string),
        val splitButtonsDrawable: Pair<Int, Int> = Pair(R.drawable.route_checkbox_empty, R.drawable.route_checkbox_empty),
        val splitButtonsCallback: Pair<(() -> Unit)?, (() -> Unit)?> = Pair(null, null),
        val isPrimaryButtonEnabled: Boolean = true,
        val showSecondaryButton: Boolean = false,
        val secondaryButtonText: Int = R.string.empty_string,
        val secondaryButtonCallback: (() -> Unit)? = null,
        val showCloseButton: Boolean = false,
        val hasTransparentBackground: Boolean = false,
        val multipleScreenBackClickCallback: (() -> Unit)? = null,
        val hideHeader: Boolean = false,
        val reversePrimaryButtonBackground: Boolean = false,
        val isEditQuantityVisible: Boolean = false,
        val backButtonRes: Int = R.drawable.ic_back_rounded,
        val showErrorWarning: Boolean = false,
        val editQuantityClickCallback: () -> Unit = {},
        val titleSubText: Int = R.string.empty_string,
        val titleIcon: Int? = null,
        val titleStateMessageResId: Int? = null,
        val body: Int? = null,
        val image: Int? = null,
        val closeButtonIcon: Int? = null,
        val loadingAnimationFlags: Pair<Boolean, Boolean> = Pair(false, false),
        val hide: Int = 0,
        val shouldShowTitleSubTextView: Boolean = false,
        val shouldDisablePrimaryLoadingButton: Boolean = false,
        val showInputFields: Boolean = false,
        val hideKeyboardOnDismiss: Boolean = false,
        val claimReportedIssueComplete: Boolean = false,
        val shippingAddressVisible: Boolean = false,
        val changeIssueVisible: Boolean = false,
        val resolutionChoiceVisible: Boolean = false,
        val isAffidavitChecked: Boolean = false,
        val shouldFinishActivity: Boolean = false,
        val shouldCloseFragment: Boolean = false,
        val isDetachedSet: Boolean = false,
        val showCheckmark: Boolean = false,
        val hideLogo: Boolean = false,
        val showFreeOfCharge: Boolean = false,
        val isDetailsInputVisible: Boolean = false,
        val showMenu: Boolean = false,
        val shouldShowToolbar: Boolean = false,
        val isBottomSheet: Boolean = false,
        val isResolveCardVisible: Boolean = false,
        val showDialog: Boolean = false
    )

    companion object {
        fun makeClaimTypeValues(type: ClaimType?): ClaimTypeValues {
            // This when is used as an expression, so it must cover every ClaimType constant plus
            // null. Adding a constant to the enum will not compile until it is mapped here.
            return when (type) {
                ClaimType.DAMAGED -> ClaimTypeValues.DAMAGED
                ClaimType.LOST -> ClaimTypeValues.LOST
                ClaimType.STOLEN -> ClaimTypeValues.STOLEN
                null -> ClaimTypeValues.UNKNOWN
            }
        }
    }
}
