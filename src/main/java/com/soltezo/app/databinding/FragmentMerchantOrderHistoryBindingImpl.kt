/*
 * Binds the merchant order-history screen to its view model. One LiveData Int supplies the
 * empty-state view's visibility, and a click on the empty-state button opens the email connection
 * flow. Changes set bits in mDirtyFlags and request a rebind: 0x1 for the LiveData, 0x2 for the
 * view model and 0x4 for a full rebind. executeBindings snapshots and clears those bits, re-reads
 * the LiveData and applies it to emptyOrderHistoryView. The button listener is set only on a full
 * rebind, which the init block triggers through invalidateAll.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.inject.HelperModule
import com.soltezo.app.ui.discover.merchant.MerchantOrderHistoryViewModel

public class FragmentMerchantOrderHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentMerchantOrderHistoryBinding(
    bindingComponent,
    root,
    bindings[2] as MaterialButton,
    bindings[1] as ConstraintLayout,
    bindings[6] as RecyclerView,
    bindings[5] as SwipeRefreshLayout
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
            7,
            null,
            sViewsWithIds
        )
    )

    /**
     * Starts with every bit set; init replaces it with 0x4 via invalidateAll. Every access is
     * guarded by synchronized(this).
     */
    @JvmField
    public var mDirtyFlags: Long = -1

    /**
     * Single click source with id 1, which is why _internalCallbackOnClick does not inspect the
     * id.
     */
    @NonNull
    @JvmField
    public val mCallback152: OnClickListener

    init {
        emptyOrderHistoryButton.tag = null
        emptyOrderHistoryView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        mCallback152 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit remains; this layout has no included bindings to ask.
     */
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
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only local id 0 is observed, namely the emptyOrdersViewVisibility LiveData registered in
        // executeBindings; other ids return false.
        when (localFieldId) {
            0 -> return onChangeViewModelEmptyOrdersViewVisibility(
                `object` as LiveData<Int?>,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelEmptyOrdersViewVisibility(
        ViewModel_emptyOrdersViewVisibility: LiveData<Int?>,
        fieldId: Int
    ): Boolean {
        // Only whole-object notifications (BR._all) set bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun setViewModel(ViewModel: MerchantOrderHistoryViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so swapping the view model, or clearing it to null,
            // re-reads the visibility on the next pass.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var emptyOrdersViewVisibilityGetValue: Int? = null
        var emptyOrdersViewVisibilityViewGONEViewVISIBLEEmptyOrdersViewVisibilityViewGONE: Int = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelEmptyOrdersViewVisibilityIsNull: Boolean = false

        // Mask 0x7 covers all three bits, so any pending change refreshes the visibility.
        if ((dirtyFlags.and(0x7L)) != 0L) {

            val viewModelEmptyOrdersViewVisibility = viewModel?.emptyOrdersViewVisibility
            // Registering under local id 0 routes later emissions to case 0 of onFieldChange; a
            // null view model registers null.
            updateLiveDataRegistration(0, viewModelEmptyOrdersViewVisibility)

            if (viewModelEmptyOrdersViewVisibility != null) {
                emptyOrdersViewVisibilityGetValue = viewModelEmptyOrdersViewVisibility.value
            }
            // A non-null value is passed to setVisibility unchanged, so the view model supplies
            // the constant itself. For example, a value of View.VISIBLE (0) shows the view.
            viewModelEmptyOrdersViewVisibilityIsNull = emptyOrdersViewVisibilityGetValue == null
            // The 0x10 and 0x8 bits only mark the chosen branch in the local flags; nothing reads
            // them afterwards.
            if ((dirtyFlags.and(0x7L)) != 0L) {
                if (viewModelEmptyOrdersViewVisibilityIsNull) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }

            // Without a value the empty view stays hidden
            emptyOrdersViewVisibilityViewGONEViewVISIBLEEmptyOrdersViewVisibilityViewGONE =
                if (viewModelEmptyOrdersViewVisibilityIsNull) View.GONE else emptyOrdersViewVisibilityGetValue!!
        }
        if ((dirtyFlags.and(0x7L)) != 0L) {
            emptyOrderHistoryView.setVisibility(emptyOrdersViewVisibilityViewGONEViewVISIBLEEmptyOrdersViewVisibilityViewGONE)
        }
        // The listener is attached only on a full rebind, since the callback object never changes.
        if ((dirtyFlags.and(0x4L)) != 0L) {
            emptyOrderHistoryButton.setOnClickListener(this.mCallback152)
        }
    }

    /**
     * Does nothing without a view model. Otherwise it posts a navigation Event for the email
     * connection graph, tagged with the EMPTY_MERCHANT_PREVIOUS_ORDERS source.
     */
    public override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel._navigation.setValue(Event(HelperModule.actionToEmailConnectionNavGraph(ConnectionSource.EMPTY_MERCHANT_PREVIOUS_ORDERS)))
        }
    }

    companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray

        init {
            // Assigns slots 3 to 6 to these ids; slots 5 and 6 become the SwipeRefreshLayout and
            // RecyclerView arguments of the primary constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.emptyOrdersTitle, 3)
            sViewsWithIds.put(R.id.emptyOrdersDescription, 4)
            sViewsWithIds.put(R.id.swipeRefresh, 5)
            sViewsWithIds.put(R.id.ordersList, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the viewModel variable is accepted; other ids return false.
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as MerchantOrderHistoryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
