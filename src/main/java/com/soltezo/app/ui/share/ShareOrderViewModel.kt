/*
 * Tracks sharing of one order from an order card and tells the UI when to open a custom share
 * sheet or go back. updateShareOrderCard must run first, because onClickShareThisOrder does
 * nothing while orderId is null. A click marks a share as in progress, tracks a start event and
 * posts the order id and merchant name. On resume, handleOnResume ends the share if a "ShareType"
 * preference is present or if the clipboard holds the share message, and each of these paths posts
 * navigateBack.
 */
package com.soltezo.app.ui.share

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.analytics.events.OrderShareLocation
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareOrderViewModel @Inject constructor(
    val eventManager: EventManager
) : ViewModel() {

    /**
     * The pair carries the order id and the merchant name, with a null name sent as an empty
     * string.
     */
    val _goToCustomShareSheet = MutableLiveData<Event<Pair<String, String>>>()
    val goToCustomShareSheet: LiveData<Event<Pair<String, String>>> = _goToCustomShareSheet

    private val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = _navigateBack

    var orderId: String? = null
    var merchantName: String? = null
    /**
     * This is compared with the clipboard text, and it must be set to a non-empty value for the
     * copy path to match.
     */
    var shareOrderMessage = ""
    /**
     * Clipboard text equal to this value is not counted as a new copy; null excludes nothing.
     */
    var previouslyCopiedText: String? = null
    /**
     * Set from the click argument and cleared when either resume path sees the share as finished.
     */
    var shareInProgress: Boolean = false

    /**
     * If there is a custom share action taking place, retrieve the copied text, and
     * send share order completed tracking event if clipboard was used.
     */
    fun handleOnResume(activity: ViewComponentManager.FragmentContextWrapper?) {
        // If the activity or its application context is null, this method does nothing.
        activity?.applicationContext?.let { context ->
            val prefs = context.getSharedPreferences("ShareType", Context.MODE_PRIVATE)
            val shareType = prefs.getString("ShareType", "")
            // User action has already finished
            if (!shareType.isNullOrEmpty() && shareInProgress) {
                shareInProgress = false
                // Removing the key means a later share needs a new stored value before this branch
                // can fire again.
                with(prefs.edit()) {
                    remove("ShareType")
                    apply()
                }
                _navigateBack.postValue(Event(Unit))
                // Returning here skips the clipboard check, so one resume posts at most one
                // navigation.
                return
            }
            // Handles Clipboard use case
            getCopiedText(context)?.let { text ->
                // If the text copied is not empty and they clicked our button on our share sheet
                if (text.isNotEmpty() && (text == shareOrderMessage) && text != previouslyCopiedText) {
                    eventManager.track(
                        TrackEvent.OrderShareCompleted(
                            "Copy",
                            merchantName.orEmpty(),
                            "")
                        )
                        shareInProgress = false
                    _navigateBack.postValue(Event(Unit))
                    return
                }
            }
        }
    }

    fun updateShareOrderCard(orderInfo: OrderInfo) {
        orderId = orderInfo.order.id
        merchantName = orderInfo.merchant.name
    }

    fun onClickShareThisOrder(inProgress: Boolean) {
        val id = orderId ?: return
        shareInProgress = inProgress
        eventManager.track(TrackEvent.OrderShareStarted(merchantName.orEmpty(), OrderShareLocation.ORDER_CARD))
        _goToCustomShareSheet.postValue(Event(Pair(id, merchantName.orEmpty())))
    }

    companion object {
        /**
         * Reads the text of the primary clip's first item only on API level R and below. Newer
         * levels return null, so the clipboard path never runs there.
         */
        fun getCopiedText(context: Context): String? {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                return clipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }
            return null
        }
    }
}
