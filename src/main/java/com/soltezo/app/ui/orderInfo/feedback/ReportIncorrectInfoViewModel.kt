/*
 * Backs the report-incorrect-info screen with a fixed set of options, each pairing header and
 * sub-header string resources with a click handler. A tap goes through handleOptionClicked, which
 * tracks an analytics event through EventManager and posts Event-wrapped values to LiveData
 * streams that the screen observes. For the options defined here, each tap posts a color update
 * and the feedback type, then exactly one of a navigation to the feedback list or a submit
 * request.
 */
package com.soltezo.app.ui.orderInfo.feedback

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.CANCELLED_ORDER
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.DUPLICATED_ORDER
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.ITEMS_IMAGES_ARE_WRONG
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.MERCHANT_NAME_IS_WRONG
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.NOTHING_IS_BEING_MAILED
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.NOTHING_IS_BEING_SHIPPED
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum.TRACKING_IS_WRONG

@HiltViewModel
class ReportIncorrectInfoViewModel @Inject constructor(private val eventManager: EventManager) : ViewModel() {
    /**
     * One selectable row: header and subHeader are string resource ids, and clickListener is the
     * action the row triggers.
     */
    data class IncorrectInfoOption(@StringRes val header: Int, @StringRes val subHeader: Int, val clickListener: () -> Unit)

    /**
     * Values are set with postValue, so if several are posted to one stream before the main thread
     * runs, observers see only the last.
     */
    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    private val _updateFeedbackType = MutableLiveData<Event<FeedbackEnum>>()
    val updateFeedbackType: LiveData<Event<FeedbackEnum>> = _updateFeedbackType

    private val _submitFeedback = MutableLiveData<Event<Unit>>()
    val submitFeedback: LiveData<Event<Unit>> = _submitFeedback

    private val _updateColorsAndEnable = MutableLiveData<Event<FeedbackEnum>>()
    val updateColorsAndEnable: LiveData<Event<FeedbackEnum>> = _updateColorsAndEnable

    val _popBackStack = MutableLiveData<Event<Unit>>()
    val popBackStack: LiveData<Event<Unit>> = _popBackStack

    /**
     * Each option pairs a TappedAction sent to analytics with the FeedbackEnum that decides
     * colors, navigation and submission.
     */
    val merchantIsWrongOption = IncorrectInfoOption(
            R.string.merchant_is_wrong,
            R.string.merchant_is_wrong_sub_header,
            { handleOptionClicked(TappedAction.MERCHANT_NAME_IS_WRONG, MERCHANT_NAME_IS_WRONG) })

    val nothingBeingMailedOption = IncorrectInfoOption(
            R.string.nothing_is_being_mailed,
            R.string.nothing_is_being_mailed_sub_header,
            { handleOptionClicked(TappedAction.NOTHING_IS_BEING_SHIPPED, NOTHING_IS_BEING_MAILED) })

    val trackingIsWrongOption = IncorrectInfoOption(
            R.string.tracking_is_wrong,
            R.string.tracking_is_wrong_sub_header,
            { handleOptionClicked(TappedAction.TRACKING_IS_WRONG, TRACKING_IS_WRONG) })

    val duplicateOrderOption = IncorrectInfoOption(
            R.string.duplicate_order,
            R.string.duplicate_order_sub_header,
            { handleOptionClicked(TappedAction.DUPLICATE_ORDER, DUPLICATED_ORDER) })

    val itemOrImagesWrongOption = IncorrectInfoOption(
        R.string.items_or_images_wrong,
        R.string.items_or_images_wrong_sub_header,
        { handleOptionClicked(TappedAction.ITEMS_OR_IMAGES_ARE_WRONG, ITEMS_IMAGES_ARE_WRONG) })

    val canceledOrder = IncorrectInfoOption(
        R.string.cancelled_order,
        R.string.cancelled_order_sub_header,
        { handleOptionClicked(TappedAction.CANCELLED_ORDER, CANCELLED_ORDER) })

    /**
     * Posts the color update first and the feedback type next, then navigation or submit, and the
     * analytics call happens whichever branch is taken.
     */
    fun handleOptionClicked(tappedAction: TappedAction, feedbackEnum: FeedbackEnum) {
        _updateColorsAndEnable.postValue(Event(feedbackEnum))
        // Only these four types lead to the feedback list, passing the type as listType; any other
        // type yields null. Example: TRACKING_IS_WRONG builds the action, CANCELLED_ORDER gives
        // null.
        val navAction = when (feedbackEnum) {
            MERCHANT_NAME_IS_WRONG,
            TRACKING_IS_WRONG,
            ITEMS_IMAGES_ARE_WRONG,
            NOTHING_IS_BEING_MAILED -> ReportIncorrectInfoFragmentDirections.ActionReportIncorrectInfoFragmentToFeedbackListFragment(feedbackEnum)
            else -> {
                null
            }
        }
        eventManager.track(TrackEvent.Tapped(action = tappedAction))
        _updateFeedbackType.postValue(Event(feedbackEnum))
        // Navigation is posted only when an action was built above.
        navAction?.let {
            _navigation.postValue(Event(it))
        }
        // These three types skip the list screen and ask for submission directly; for example,
        // duplicateOrderOption posts submitFeedback and no navigation.
        if (feedbackEnum == DUPLICATED_ORDER || feedbackEnum == NOTHING_IS_BEING_SHIPPED || feedbackEnum == FeedbackEnum.CANCELLED_ORDER) {
            _submitFeedback.postValue(Event(Unit))
        }
    }
}
