/*
 * Binds the feedback list screen to a FeedbackListViewModel and routes its two button taps. The
 * submit button's enabled, clickable and activated states follow the view model's
 * submitButtonEnabled ObservableBoolean, and the list shows the view model's adapter. Change
 * sources set bits in mDirtyFlags and request a rebind, and executeBindings applies only the
 * updates whose mask those bits hit. The close tap posts a pop-back-stack event. The submit tap
 * reads feedbackType, the selected feedbackOptions and the order's shipments, then posts either a
 * navigation event or a submit event.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.orderInfo.feedback.FeedbackAdapter
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.ui.orderInfo.feedback.FeedbackListViewModel
import com.soltezo.app.util.isAnyOtherItemSelected
import com.soltezo.app.util.isItemSelected
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Unit
import kotlin.collections.firstOrNull

/**
 * Slots 4 and 7 come from the ids in sViewsWithIds. Slots 0 to 3 are the views whose tags init
 * clears, with slot 0 being the root layout.
 */
class FragmentFeedbackListBindingImpl private constructor(
  bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentFeedbackListBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[2] as RecyclerView,
    bindings[4] as TextView,
    bindings[7] as TextView,
    bindings[3] as MaterialButton
),
    OnClickListener.Listener {
    val mCallback146: OnClickListener
    val mCallback147: OnClickListener
    /**
     * Bit 1 means submitButtonEnabled changed, 2 means a new view model and 4 means a full rebind.
     * The starting -1 is replaced by 4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    init {
        this.closeIv.setTag(null)
        this.feedbackItemsRv.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.submitFeedbackBtn.setTag(null)
        setRootTag(root)
        // Id 1 is the close icon and id 2 the submit button, matching the branches of
        // _internalCallbackOnClick.
        mCallback146 = OnClickListener(this, 1)
        mCallback147 = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * If no view model is set, either tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel: FeedbackListViewModel? = this.mViewModel
                val boolViewModelNotNull: Boolean = viewModel != null
                if (boolViewModelNotNull) {
                    viewModel!!._popBackStack.postValue(Event(Unit))
                }
            }

            2 -> {
                val viewModel2: FeedbackListViewModel? = this.mViewModel
                val boolViewModelNotNull2: Boolean = viewModel2 != null

                if (boolViewModelNotNull2) {
                    // label2 and label map feedbackType to a pair of string resources, and any
                    // other type gets empty_string. Only the merchant-name branch below sends them
                    // on.
                    val label2: Int = when (viewModel2!!.feedbackType) {
                        FeedbackEnum.MERCHANT_NAME_IS_WRONG -> R.string.merchant_name_is_wrong
                        FeedbackEnum.ANY_OTHER_NOTES -> R.string.any_other_notes
                        FeedbackEnum.OTHER -> R.string.other
                        else -> R.string.empty_string
                    }

                    val label: Int = when (viewModel2.feedbackType) {
                        FeedbackEnum.MERCHANT_NAME_IS_WRONG -> R.string.type_the_correct_name
                        FeedbackEnum.ANY_OTHER_NOTES -> R.string.add_a_comment
                        FeedbackEnum.OTHER -> R.string.add_description
                        else -> R.string.empty_string
                    }


                    // The early return means none of the later checks run and no submit event is
                    // posted for this case.
                    if (viewModel2.feedbackType === FeedbackEnum.MERCHANT_NAME_IS_WRONG && isItemSelected(
                            R.string.merchant_name, viewModel2.feedbackOptions.orEmpty()
                        )
                    ) {
                        viewModel2._navToFormFragment.postValue(
                            Event(
                                Pair(
                                    label2, label
                                )
                            )
                        )
                        return
                    }
                    run {
                        // A null orderInfo or shipments list gives null here. The first check then
                        // fails outright, and the second treats null as 0.
                        val shipmentSize: Int? = viewModel2.orderInfo?.shipments?.size
                        // Each check only applies while no earlier one has picked a destination
                        var navDirections: ActionOnlyNavDirections? = null
                        if (shipmentSize != null && shipmentSize >= 2 && viewModel2.feedbackType === FeedbackEnum.TRACKING_IS_WRONG) {
                            val isIncorrectTrackingNumber: Boolean = isItemSelected(
                                R.string.incorrect_tracking_number, viewModel2.feedbackOptions.orEmpty()
                            )

                            val hasOtherSelections: Boolean = isAnyOtherItemSelected(
                                R.string.incorrect_tracking_number, viewModel2.feedbackOptions.orEmpty()
                            )

                            // The result depends only on hasOtherSelections. For example, when
                            // only incorrect_tracking_number is selected, isAnyOtherItemSelected
                            // is false, this is null, and the tap can still reach a later check or
                            // submit.
                            val isShipmentSelected =
                                if ((hasOtherSelections || isIncorrectTrackingNumber) && hasOtherSelections) ActionOnlyNavDirections(
                                    R.id.action_feedbackListFragment_to_feedbackShipmentSelectFragment
                                )
                                else null

                            navDirections = isShipmentSelected
                        }
                        // This check runs only while navDirections is null, so it cannot override
                        // a destination already chosen.
                        if (navDirections == null && (shipmentSize ?: 0) >= 2 && viewModel2.feedbackType === FeedbackEnum.ITEMS_IMAGES_ARE_WRONG) {
                            val hasMissingItem: Boolean = isItemSelected(
                                R.string.missing_item, viewModel2.feedbackOptions.orEmpty()
                            )

                            val hasOtherSelections2: Boolean =
                                isAnyOtherItemSelected(
                                    R.string.missing_item, viewModel2.feedbackOptions.orEmpty()
                                )

                            // As above, the outcome is decided by hasOtherSelections2 alone,
                            // whatever hasMissingItem is.
                            val isMissingItemsSelected =
                                if (hasOtherSelections2 || hasMissingItem && hasOtherSelections2) ActionOnlyNavDirections(
                                    R.id.action_feedbackListFragment_to_feedbackListItemsFragment
                                )
                                else null

                            navDirections = isMissingItemsSelected
                        }
                        // Unlike the two checks above, this one needs no minimum shipment count.
                        if (navDirections == null && viewModel2.feedbackType === FeedbackEnum.TRACKING_IS_WRONG && isItemSelected(
                                R.string.carrier_is_wrong, viewModel2.feedbackOptions.orEmpty()
                            )
                        ) {
                            // Only the first shipment is checked. A missing orderInfo, an empty
                            // list or an empty tracking number all give null, so the tap falls
                            // through to submitting.
                            navDirections = if (!viewModel2.orderInfo?.shipments?.firstOrNull()?.trackingNumber.isNullOrEmpty()) ActionOnlyNavDirections(
                                R.id.action_feedbackListFragment_to_feedbackCarrierOverrideFragment
                            ) else null
                        }

                        // Each submit tap posts exactly one event. For example, TRACKING_IS_WRONG
                        // with one shipment, carrier_is_wrong selected and a non-empty first
                        // tracking number posts the carrier override navigation, not a submit.
                        if (navDirections != null) {
                            viewModel2._navigation.postValue(Event(navDirections))
                            return
                        } else {
                            viewModel2._submitFeedback.postValue(Event(Unit))
                            return
                        }
                    }

                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModelSubmitButtonEnabled: ObservableBoolean?
        val viewModel: FeedbackListViewModel? = this.mViewModel
        var feedBackAdapter: FeedbackAdapter? = null
        var vmSubmitButtonEnabled = false
        // 7 is 4|2|1, so any change reaches this block. With no view model, the observable is
        // unregistered as null and the button state reads false.
        if (dirtyFlags and 7 != 0L) {
            if (viewModel != null) {
                viewModelSubmitButtonEnabled = viewModel.submitButtonEnabled
            } else {
                viewModelSubmitButtonEnabled = null
            }
            updateRegistration(0, viewModelSubmitButtonEnabled)
            val boolViewModelSubmitButtonEnabledGet = (if (viewModelSubmitButtonEnabled != null) viewModelSubmitButtonEnabled.get() else false)
            // The adapter is read only for bits 2 or 4. When only bit 1 is set it stays null, but
            // setAdapter is skipped too because 1 and 6 share no bit.
            if (dirtyFlags and 6 != 0L) {
                feedBackAdapter = viewModel?.feedBackAdapter
            }
            vmSubmitButtonEnabled = boolViewModelSubmitButtonEnabledGet
        }

        // Only bit 4 from invalidateAll attaches the close listener. setViewModel's bit 2 misses
        // this mask, so the listener is not set again.
        if (dirtyFlags and 4 != 0L) {
            this.closeIv.setOnClickListener(mCallback146)
        }
        if (dirtyFlags and 6 != 0L) {
            this.feedbackItemsRv.setAdapter(feedBackAdapter)
        }
        if (dirtyFlags and 7 != 0L) {
            // Enabled, clickable and activated all take the same observable value, and the submit
            // listener is re-attached on every pass.
            this.submitFeedbackBtn.setEnabled(vmSubmitButtonEnabled)
            this.submitFeedbackBtn.setOnClickListener(mCallback147)
            this.submitFeedbackBtn.setClickable(vmSubmitButtonEnabled)
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.submitFeedbackBtn.setActivated(vmSubmitButtonEnabled)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 is enough because bit 4 is part of masks 4, 6 and 7, so every block
            // runs.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 94 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not taken.
        if (variableId != 94) return false
        setViewModel(variable as FeedbackListViewModel?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSubmitButtonEnabled(`object` as ObservableBoolean?, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0 sets bit 1, which hits mask 7 alone, so just the submit button is updated.
     */
    private fun onChangeViewModelSubmitButtonEnabled(submitButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 hits masks 6 and 7, rebinding the adapter and the button, but not mask 4.
     */
    override fun setViewModel(ViewModel: FeedbackListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Each value is the bindings slot for that view id. The 8 passed to mapBindings covers
            // slots 0 to 7.
            sViewsWithIds.put(R.id.reportIncorrectInfoTv, 4)
            sViewsWithIds.put(R.id.header_separator, 5)
            sViewsWithIds.put(R.id.submitCard, 6)
            sViewsWithIds.put(R.id.routePermissionToInvestigateTv, 7)
        }
    }
}
