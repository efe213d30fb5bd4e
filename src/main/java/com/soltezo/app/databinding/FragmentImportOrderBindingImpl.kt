/*
 * Binds the import-order screen's layout and routes taps on its three clickable views to an
 * ImportOrderViewModel. The constructor maps eight views, wraps each clickable view in an
 * OnClickListener with id 1 to 3, then calls invalidateAll so the first executeBindings pass
 * attaches those listeners. mDirtyFlags records pending work under the object's lock. A tap
 * reaches _internalCallbackOnClick, which reads the current view model and, by source id, records
 * an analytics tap and posts a navigation event, or posts a pop-back event.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections

import com.google.android.material.button.MaterialButton
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.inject.HelperModule
import com.soltezo.app.ui.orderHistory.ImportOrderViewModel

import kotlin.Unit

class FragmentImportOrderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentImportOrderBinding(
    root,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as MaterialButton,
    bindingComponent,
), OnClickListener.Listener {
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidate; starting at -1 keeps
     * hasPendingBindings true until the init block runs invalidateAll.
     */
    var mDirtyFlags = -1L
    val mCallback72: OnClickListener?
    val mCallback70: OnClickListener?
    val mCallback71: OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds),
    )

    init {
        closeButton.setTag(null)
        emailAddress.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        trackingNumber.setTag(null)
        setRootTag(root)
        // Ids match executeBindings: 3 for closeButton, 2 for emailAddress and 1 for
        // trackingNumber.
        mCallback72 = OnClickListener(this, 3)
        mCallback70 = OnClickListener(this, 1)
        mCallback71 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending bit 1, which executeBindings ignores
            // anyway.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, changeValue: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(ViewModel: ImportOrderViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Only bit 1 is set, so executeBindings does nothing more. Click handlers read
            // mViewModel when tapped, so a new model takes effect without rebinding listeners.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits and schedules another pass.
            mDirtyFlags = 0
        }
        // Listeners are set only on a full invalidate, such as the one from init, not on every
        // view-model change.
        if (dirtyFlags and 0x2L != 0L) {
            closeButton.setOnClickListener(mCallback72)
            emailAddress.setOnClickListener(mCallback71)
            trackingNumber.setOnClickListener(mCallback70)
        }
    }

    // Listener Stub Implementations

    override fun _internalCallbackOnClick(sourceId: Int) {
        // A null view model makes every tap a no-op.
        var viewModel: ImportOrderViewModel?
        when (sourceId) {
            1 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val tapped = TrackEvent.Tapped(TappedAction.EMAIL_IMPORT_TRACKING_NUMBER, null)
                    viewModel.eventManager.track(tapped)
                    // Wrapping the destination in an Event lets an observer act on it once, not
                    // again when it re-subscribes.
                    viewModel._navigation.setValue(Event(ActionOnlyNavDirections(R.id.to_addTrackInfoNavGraph)))
                    return
                }
                return
            }
            2 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    val tapped = TrackEvent.Tapped(TappedAction.EMAIL_IMPORT_ADDITIONAL_EMAIL, null)
                    viewModel.eventManager.track(tapped)
                    viewModel._navigation.setValue(
                        Event(HelperModule.actionToEmailConnectionNavGraph(ConnectionSource.ORDER_HISTORY))
                    )
                    return
                }
                return
            }
            3 -> {
                viewModel = mViewModel
                if (viewModel != null) {
                    // Closing posts Unit to _popBack without tracking an analytics event.
                    viewModel._popBack.setValue(Event(Unit))
                    return
                }
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Indices 4 to 7 fill the rest of the eight slots passed to mapBindings. These views
            // have no bindings here.
            sViewsWithIds.put(R.id.importOrdersWith, 4)
            sViewsWithIds.put(R.id.divider0, 5)
            sViewsWithIds.put(R.id.divider1, 6)
            sViewsWithIds.put(R.id.divider2, 7)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other variable id leaves state untouched and returns false.
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as ImportOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
