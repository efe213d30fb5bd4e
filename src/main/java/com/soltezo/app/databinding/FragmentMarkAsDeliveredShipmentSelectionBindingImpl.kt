/*
 * Binds the shipment-selection screen for marking an order delivered to its view model. Two
 * LiveData values drive the submit button's enabled state and visibility, and two click callbacks
 * route the close and submit buttons back to the view model. Setters and LiveData notifications OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * re-reads only the values whose masks match and applies them to submitBtn. Listeners are attached
 * only on a full rebind, and clicks arrive in _internalCallbackOnClick keyed by source id.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.orderInfo.MarkAsDeliveredShipmentSelectionViewModel

public class FragmentMarkAsDeliveredShipmentSelectionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentMarkAsDeliveredShipmentSelectionBinding(
    bindingComponent,
    root,
    bindings[1] as ImageButton,
    bindings[5] as RecyclerView,
    bindings[2] as MaterialButton
), OnClickListener.Listener {

    // Maps the layout's views once and hands them to the primary constructor.
    public constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * Bits: 0x1 means submitEnabled changed, 0x2 submitVisible changed, 0x4 the view model was
     * replaced and 0x8 a full rebind. The init block replaces the initial all-ones value with 8.
     */
    @JvmField
    public var mDirtyFlags: Long = -1

    /**
     * Source id 2 belongs to submitBtn and id 1 (mCallback68) to btClose; _internalCallbackOnClick
     * branches on these ids.
     */
    @NonNull
    @JvmField
    public val mCallback69: OnClickListener

    @NonNull
    @JvmField
    public val mCallback68: OnClickListener

    init {
        btClose.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        submitBtn.tag = null
        setRootTag(root)
        mCallback69 = OnClickListener(this, 2)
        mCallback68 = OnClickListener(this, 1)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 94 is handled; any other id returns false without touching state.
        if (variableId != 94) return false
        setViewModel(variable as MarkAsDeliveredShipmentSelectionViewModel?)
        return true
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local id 0 is submitEnabled and id 1 is submitVisible, matching the registration indexes
        // used in executeBindings; unknown ids return false.
        when (localFieldId) {
            0 -> return onChangeViewModelSubmitEnabled(
                `object` as MutableLiveData<Boolean?>,
                fieldId
            )

            1 -> return onChangeViewModelSubmitVisible(
                `object` as LiveData<Boolean?>,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelSubmitEnabled(
        ViewModel_submitEnabled: MutableLiveData<Boolean?>,
        fieldId: Int
    ): Boolean {
        // Only a BR._all notification counts as a change; both change handlers follow this rule
        // and differ only in the bit they set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmitVisible(
        ViewModel_submitVisible: LiveData<Boolean?>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun setViewModel(ViewModel: MarkAsDeliveredShipmentSelectionViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so both submit states are re-read on the
            // next pass.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelSubmitVisibleViewVISIBLEViewGONE: Int
        val viewModel = mViewModel
        val viewModelSubmitEnabledGetValue: Boolean

        // Mask 0xf covers every bit, so this outer test passes whenever any work is pending; the
        // inner masks choose which value to refresh.
        if ((dirtyFlags.and(0xfL)) != 0L) {

            if ((dirtyFlags.and(0xdL)) != 0L) {
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                updateLiveDataRegistration(0, viewModelSubmitEnabled)

                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // stays disabled until the view model provides true.
                viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(
                    if (viewModelSubmitEnabled != null) {
                        viewModelSubmitEnabled.value
                    } else {
                        null
                    }
                )
            } else {
                // This false default is never applied, because the enabled setter below checks the
                // same 0xd mask.
                viewModelSubmitEnabledGetValue = false
            }
            // Mask 0xe is 0x2, 0x4 and 0x8 combined. If only submitVisible emits true, the flags
            // are 0x2: 0x2 and 0xd gives 0, so the enabled state is left alone, while 0x2 and 0xe
            // gives 2, so the button becomes VISIBLE.
            if ((dirtyFlags.and(0xeL)) != 0L) {

                val viewModelSubmitVisible = viewModel?.submitVisible
                updateLiveDataRegistration(1, viewModelSubmitVisible)

                val viewModelSubmitVisibleGetValue = ViewDataBinding.safeUnbox(
                    if (viewModelSubmitVisible != null) {
                        viewModelSubmitVisible.value
                    } else {
                        null
                    }
                )
                // The 0x20 and 0x10 bits record the chosen branch only in the local copy; no later
                // check reads them.
                if ((dirtyFlags.and(0xeL)) != 0L) {
                    if (viewModelSubmitVisibleGetValue) {
                        dirtyFlags = dirtyFlags or 0x20L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                viewModelSubmitVisibleViewVISIBLEViewGONE =
                    if (viewModelSubmitVisibleGetValue) View.VISIBLE else View.GONE
            } else {
                viewModelSubmitVisibleViewVISIBLEViewGONE = 0
            }
        } else {
            viewModelSubmitEnabledGetValue = false
            viewModelSubmitVisibleViewVISIBLEViewGONE = 0
        }
        // Both listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags.and(0x8L)) != 0L) {
            btClose.setOnClickListener(this.mCallback68)
            submitBtn.setOnClickListener(this.mCallback69)
        }
        if ((dirtyFlags.and(0xdL)) != 0L) {
            submitBtn.setEnabled(viewModelSubmitEnabledGetValue)
        }
        if ((dirtyFlags.and(0xeL)) != 0L) {
            submitBtn.setVisibility(viewModelSubmitVisibleViewVISIBLEViewGONE)
        }
    }

    /**
     * Source 1 (close) posts a fresh Event on _navClose and source 2 calls onSubmitClicked. With
     * no view model, or with any other id, nothing happens.
     */
    public override fun _internalCallbackOnClick(sourceId: Int) {
        if (sourceId == 1) {
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel._navClose.value = Event<Unit>(Unit)
            }
        } else if (sourceId == 2) {
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.onSubmitClicked()
            }
        }
    }

    companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray

        init {
            // Assigns slots 3 to 5 to these ids; slot 5 (shipmentsRv) is the RecyclerView cast in
            // the primary constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title, 3)
            sViewsWithIds.put(R.id.header_separator, 4)
            sViewsWithIds.put(R.id.shipmentsRv, 5)
        }
    }
}
