/*
 * Binds a perishable-item screen whose only dynamic binding is a text watcher on the details
 * EditText, which copies each edit into the view model's details. The other views are mapped by id
 * through sViewsWithIds and handed to the superclass without being bound. Dirty bit 1 marks a view
 * model change and bit 2 marks a full invalidation. executeBindings attaches the watcher only when
 * bit 2 is set.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.perishable.PerishableItemViewModel

class FragmentResolveFlowPerishableItemBindingImpl : FragmentResolveFlowPerishableItemBinding {
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mCallback240: TextViewBindingAdapter.OnTextChanged

    /**
     * Maps 6 views with no includes, using the id table to find the views that carry no binding
     * tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
            ) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
            super(
                bindingComponent,
                root,
                os[1] as EditText?,
                os[5] as TextView?,
                os[3] as RecyclerView?
            ) {
        this.mDirtyFlags = -1
        detailsEditText.setTag(null)
        val `object` = os[0] as ConstraintLayout
        `object`.tag = null
        root.setTag(R.id.dataBinding, this)
        // The watcher ignores the start, before and count arguments and passes on only the new
        // text.
        mCallback240 = TextViewBindingAdapter.OnTextChanged { text, _, _, _ -> _internalCallbackOnTextChanged(text) }
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            117 -> setViewModel(variable as com.soltezo.app.ui.resolve.perishable.PerishableItemViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Sets bit 1, but executeBindings never tests bit 1. The watcher therefore reads mViewModel on
     * each edit instead of being rebound.
     */
    override fun setViewModel(viewModel: PerishableItemViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1
        }
        this.notifyPropertyChanged(117)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        // Attached only when bit 2 is set, which happens at the first bind and after
        // invalidateAll. The before and after callbacks are left null.
        if ((dirtyFlags and 0x2) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.detailsEditText,
                null,
                mCallback240,
                null, null
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L
        }

        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Any?, `object`: Int): Boolean {
        return false
    }

    /**
     * Stores the latest text on the view model. When no view model is set, the edit is dropped.
     */
    fun _internalCallbackOnTextChanged(
        sourceId: CharSequence
    ) {
        val viewModel: PerishableItemViewModel? = this.mViewModel
        if (viewModel != null) {
            viewModel.details = sourceId
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Indexes 2 to 5 are views found by id. Index 0 is the root and index 1 the EditText,
         * matching the constructor's casts.
         */
        init {
            val viewIdValues = SparseIntArray()
            viewIdValues.put(R.id.perishableTitleTv, 2)
            viewIdValues.put(R.id.itemPhotosRv, 3)
            viewIdValues.put(R.id.divider, 4)
            viewIdValues.put(R.id.detailsTitleTv, 5)
            sViewsWithIds = viewIdValues
        }
    }
}
