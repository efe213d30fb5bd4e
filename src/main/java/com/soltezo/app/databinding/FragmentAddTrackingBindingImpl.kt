/*
 * Binds the add-tracking-number screen to AddTrackingViewModel. The edit text is two-way bound to
 * inputNumber, the clear button's visibility follows clearInputButtonVisible, and the submit
 * button's enabled state follows the submitEnabled LiveData. Each observable is registered under a
 * local slot (0, 1, 2); when one changes, onFieldChange sets its dirty bit and executeBindings
 * re-reads only the affected values. Clicks on close, clear and submit all arrive in
 * _internalCallbackOnClick, keyed by the source id each OnClickListener gets in init, while typing
 * flows back into inputNumber through the inverse listener.
 */
package com.soltezo.app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.extensions.bindVisible

class FragmentAddTrackingBindingImpl private constructor(
    _bindingComponent: androidx.databinding.DataBindingComponent?,
    _root: android.view.View,
    _bindings: Array<Any?>) : FragmentAddTrackingBinding(_bindingComponent, _root,
        _bindings[3] as android.widget.ImageView
        , _bindings[1] as android.widget.ImageView
        , _bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        , _bindings[2] as com.google.android.material.textfield.TextInputEditText
        , _bindings[4] as com.google.android.material.button.MaterialButton
        ) , com.soltezo.app.generated.callback.OnTextChanged.Listener, com.soltezo.app.generated.callback.OnClickListener.Listener {
    /**
     * This constructor is used by the underlying [DataBindingComponent] to instantiate the binding.
     *
     * @param bindingComponent reference to used for other bindings this binding depends on.
     * @param root Reference to the root view for the layout.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(
            bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds))

    /**
     * Bits: 0x1 submitEnabled, 0x2 clearInputButtonVisible, 0x4 inputNumber, 0x8 view model, 0x10
     * full rebind.
     */
    var mDirtyFlags = -1L
    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L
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

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 94 is the id this binding passes to notifyPropertyChanged for the view model; any
            // other id returns false.
            94 -> setViewModel(variable as com.soltezo.app.ui.orderInfo.addTracking.AddTrackingViewModel?)
                else -> variableSet = false
            }
        return variableSet
    }

    override fun setViewModel(ViewModel: com.soltezo.app.ui.orderInfo.addTracking.AddTrackingViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x8 is part of all three value masks (0x19, 0x1a, 0x1c). A new view model therefore
            // re-reads every value and moves the observers onto the new model's fields.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    /**
     * Only a BR._all change counts. Returning true tells the base binding to schedule a rebind.
     */
    private fun onChangeViewModelSubmitEnabled(
        ViewModelSubmitEnabled: androidx.lifecycle.LiveData<kotlin.Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            com.soltezo.app.BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelClearInputButtonVisible(
        ViewModelClearInputButtonVisible: androidx.databinding.ObservableField<kotlin.Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            com.soltezo.app.BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelInputNumber(
        ViewModelInputNumber: androidx.databinding.ObservableField<kotlin.String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            com.soltezo.app.BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
     * executeBindings: 0 is submitEnabled, 1 is clearInputButtonVisible, 2 is inputNumber.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSubmitEnabled(`object` as androidx.lifecycle.LiveData<kotlin.Boolean>?, fieldId)
            }
            1 -> {
                return onChangeViewModelClearInputButtonVisible(`object` as androidx.databinding.ObservableField<kotlin.Boolean>?, fieldId)
            }
            2 -> {
                return onChangeViewModelInputNumber(`object` as androidx.databinding.ObservableField<kotlin.String>?, fieldId)
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock keeps any change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelSubmitEnabledValue = false
        var viewModelClearInputButtonVisibleGet = false
        var viewModelInputNumberGet: String? = null
        // 0x1f is any bit, and each inner mask is that value's own bit plus 0x8 and 0x10. Example:
        // if only inputNumber changes, the flags are 0x4, so only the 0x1c block runs and only the
        // edit text is updated; the other two views are left alone.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // read viewModel.submitEnabled
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                // Re-registering slot 0 moves the observer from any previous LiveData to the
                // current one; with a null view model the slot is just cleared.
                updateLiveDataRegistration(0, viewModelSubmitEnabled)
                // read viewModel.submitEnabled.getValue()
                viewModelSubmitEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled?.value)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                // read viewModel.clearInputButtonVisible
                val viewModelClearInputButtonVisible = viewModel?.clearInputButtonVisible
                updateRegistration(1, viewModelClearInputButtonVisible)
                // read viewModel.clearInputButtonVisible.get()
                viewModelClearInputButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearInputButtonVisible?.get())
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                // read viewModel.inputNumber
                val viewModelInputNumber = viewModel?.inputNumber
                updateRegistration(2, viewModelInputNumber)
                // read viewModel.inputNumber.get()
                viewModelInputNumberGet = viewModelInputNumber?.get()
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Listeners are attached only on a full rebind. They read mViewModel when fired, so
            // they need no rewiring when the view model changes.
            this.clearButton.setOnClickListener(mCallback107)
            this.closeBtn.setOnClickListener(mCallback105)
            // Only the on-text-changed callback and the inverse listener are supplied; the before
            // and after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, mCallback106, null, inputEditTextandroidTextAttrChanged)
            this.submitButton.setOnClickListener(mCallback108)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.clearButton.bindVisible(viewModelClearInputButtonVisibleGet)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text already matches, which
            // keeps the two-way binding from looping back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelInputNumberGet)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            this.submitButton.setEnabled(viewModelSubmitEnabledValue)
        }
    }
    val mCallback106: com.soltezo.app.generated.callback.OnTextChanged
    val mCallback108: com.soltezo.app.generated.callback.OnClickListener
    val mCallback107: com.soltezo.app.generated.callback.OnClickListener
    val mCallback105: com.soltezo.app.generated.callback.OnClickListener

    /**
     * Source ids match the wiring in init: 1 is close, 3 is clear, 4 is submit. Each branch does
     * nothing when no view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        if (sourceId == 1) {
            val viewModel = mViewModel
            if (viewModel != null) {
                // postValue hands the event to observers on the main thread later, not during this
                // click.
                viewModel._popBackStack.postValue(Event(Unit))
            }
        } else if (sourceId == 3) {
            // clear the input and hide the clear button
            val viewModel = mViewModel
            if (viewModel != null) {
                // Setting inputNumber to empty rebinds the edit text through bit 0x4. The
                // resulting text change writes the same empty value back, and an ObservableField
                // set to an equal value does not notify again.
                viewModel.inputNumber.set("")
                viewModel.clearInputButtonVisible.set(false)
            }
        } else if (sourceId == 4) {
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.TRACKING_ADD_TRACKING_NUMBER_DONE, null))
                // A null inputNumber is submitted as an empty string.
                viewModel.addTrackingNumberToOrder(viewModel.inputNumber.get() ?: "")
            }
        }
    }
    init {
        this.inputEditText.setTag(null)
        this.clearButton.setTag(null)
        this.closeBtn.setTag(null)
        this.content.setTag(null)
        this.submitButton.setTag(null)
        setRootTag(_root)
        // listeners
        mCallback106 = com.soltezo.app.generated.callback.OnTextChanged(this)
        mCallback108 = com.soltezo.app.generated.callback.OnClickListener(this, 4)
        mCallback107 = com.soltezo.app.generated.callback.OnClickListener(this, 3)
        mCallback105 = com.soltezo.app.generated.callback.OnClickListener(this, 1)
        // Property initializers run in textual order, so inputEditTextandroidTextAttrChanged below
        // is assigned after this block. invalidateAll only requests a rebind here, so
        // executeBindings reads that listener later.
        invalidateAll()
    }
    // inverse binding: inputEditText text -> viewModel.inputNumber
    val inputEditTextandroidTextAttrChanged: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        @Deprecated("Deprecated in Java")
        override fun onChange() {
            // This copies whatever the edit text holds into inputNumber; with no view model the
            // text is dropped.
            val inputEditTextTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText)
            val viewModelInputNumber = mViewModel?.inputNumber
            viewModelInputNumber?.set(inputEditTextTextString)
        }
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            sIncludes = null
            // Views with ids but no binding expressions take slots 5 to 8 of the 9 passed to
            // mapBindings, after the five bound views at 0 to 4.
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds!!.put(R.id.title, 5)
            sViewsWithIds!!.put(R.id.subTitle, 6)
            sViewsWithIds!!.put(R.id.inputRootLayout, 7)
            sViewsWithIds!!.put(R.id.textInputLayout, 8)
        }
    }
}
