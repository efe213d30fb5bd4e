/*
 * Binds the resolve-flow details EditText to an AddDetailsViewModel in one direction: text typed
 * into the field is copied into the view model's details, and nothing flows from the view model
 * back to the view. executeBindings installs the text watcher once, on a full rebind. The watcher
 * reads mViewModel on every change, so setting a new view model needs no view updates.
 */
package com.soltezo.app.databinding

import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.addDetails.AddDetailsViewModel

class FragmentResolveFlowAddDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentResolveFlowAddDetailsBinding(bindingComponent, root
    , bindings[1] as EditText
    ) {

    /**
     * 0x1 marks a new view model and 0x2 a full rebind; only 0x2 changes any view.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mCallback11: TextViewBindingAdapter.OnTextChanged


    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    init {
        this.detailsEditText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback11 = TextViewBindingAdapter.OnTextChanged { text, _, _, _ -> _internalCallbackOnTextChanged(text) }
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Any id other than 117 is rejected without touching the binding.
            117 -> setViewModel(variable as com.soltezo.app.ui.resolve.addDetails.AddDetailsViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: AddDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    /**
     * No LiveData or observable field is registered here, so no field change ever asks for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {

            // Only the on-change slot is filled; the before-change and after-change slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.detailsEditText, null, mCallback11, null, null)
        }
    }
    fun _internalCallbackOnTextChanged(text: CharSequence) {
        // viewModel
        val viewModel = mViewModel

        // Text typed while no view model is set is not stored anywhere.
        if (viewModel != null) {

            viewModel.details = text
        }
    }
}
